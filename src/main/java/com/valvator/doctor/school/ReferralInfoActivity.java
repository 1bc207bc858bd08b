/*
 * Collects a referral appointment for one student and submits it through ReferInfoPresenter. The
 * student arrives as JSON under the INFO extra and is parsed in init to fill the read-only fields.
 * The doctor and the visit time come back from ReferralDoctorActivity and ReferralTimeActivity
 * through onActivityResult. Submitting takes two server steps: virifiction checks the form and
 * asks the presenter for the child's services, then the getChildService callback builds
 * outpatientTypes and calls upData. The appointmentZgx callback either opens the success screen or
 * shows why the booking failed.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.DateUtils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChildDiagnosisResp;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.ReferralStatusResp;
import com.valvator.doctor.bean.RelatedDoctorResp;
import com.valvator.doctor.event.FeedEvent;
import com.valvator.doctor.presenter.ReferInfoPresenter;
import com.valvator.doctor.presenter.ReferralInfoView;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.IdCardVerification;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信息填写页面
 */

public class ReferralInfoActivity extends CommonActivity implements NineGridView.onItemClickListener, ReferralInfoView {
    /**
     * Intent extra key that start writes and init reads for the student JSON.
     */
    private static final String INFO = "INFO";
    @BindView(R.id.referral_info_title)
    TitleBarLayout referralInfoTitle;
    @BindView(R.id.referral_info_name)
    TextView referralInfoName;
    @BindView(R.id.referral_info_class)
    TextView referralInfoClass;
    @BindView(R.id.referral_info_idCard)
    EditText referralInfoIdCard;
    @BindView(R.id.referral_info_phone)
    TextView referralInfoPhone;
    @BindView(R.id.referral_info_teacher)
    TextView referralInfoTeacher;
    @BindView(R.id.referral_info_doctor)
    TextView referralInfoDoctor;
    @BindView(R.id.referral_info_time)
    TextView referralInfoTime;
    @BindView(R.id.referral_info_submit)
    TextView referralInfoSubmit;
    /**
     * workDay and time are set only by the time picker's result, and an empty workDay stops
     * submission in virifiction.
     */
    String workDay = null;
    String time = null;
    @BindView(R.id.referral_info_idCard_layout)
    LinearLayout referralInfoIdCardLayout;
    /**
     * Picked photos: refilled from the album result and shrunk by grid deletions, and upImg reads
     * them by the index in total.
     */
    private List<NineGridBean> resultList = new ArrayList<>();
    private StringBuilder strS = null;
    private UpLoadImg upLoadImg = null;
    /**
     * Index of the photo that upImg uploads next. upImg lowers it after each put, and feedEventBus
     * uploads again while it is zero or more and otherwise sends the form.
     */
    private int total = 0;
    /**
     * Comma-joined outpatient types from getChildService. It is reset to null before each lookup,
     * so a child with no services sends no outpatientTypes key.
     */
    String outpatientTypes;
    MailChildResp studentResp;
    Map<String, Object> map;
    /**
     * Doctor picked in ReferralDoctorActivity. It is null until then, and both the time picker and
     * submission require it.
     */
    RelatedDoctorResp resp;
    String info;
    ReferInfoPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_referral_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        referralInfoTitle.setTitle("信息填写");
        referralInfoTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        info = getIntent().getStringExtra(INFO);
        // If the extra is missing or is not valid JSON, the catch logs the error and the fields
        // stay blank, so the screen still opens.
        try {
            studentResp = new Gson().fromJson(info, MailChildResp.class);
            referralInfoName.setText(studentResp.getStudentName());
            referralInfoClass.setText(studentResp.getClassName());
            referralInfoIdCard.setText(studentResp.getIdcard());
            // The teacher field shows the signed-in user's name, not a value from the student
            // JSON.
            referralInfoTeacher.setText(App.getUserName());
            referralInfoPhone.setText(studentResp.getMobile());
        } catch (Exception e) {
            Log.e("init: ", e.toString());
        }
        upLoadImg = new UpLoadImg();
        presenter = new ReferInfoPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Making the container focusable and clearing the id-card field's focus keeps focus from
        // landing on that field each time the screen resumes.
        referralInfoIdCardLayout.setFocusable(true);
        referralInfoIdCardLayout.setFocusableInTouchMode(true);
        referralInfoIdCard.clearFocus();
    }

    @Override
    public void showLoading(String tipMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String message) {
        // Errors from either presenter call close the loading dialog that virifiction opened
        // before the message is shown.
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }

    @Override
    public void setPresenter(ReferralInfoView presenter) {

    }

    @Override
    public void onNineGirdAddMoreClick(int maxSize) {
        choicePhoto();
    }

    /**
     * Opens the album picker for up to nine photos. The result returns to onActivityResult under
     * request code 100 and replaces resultList.
     */
    private void choicePhoto() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(9)
                .start(100);
    }

    @Override
    public void onNineGirdItemDeleted(int position, NineGridBean deletedBean, NineGirdImageContainer mNineGirdImageContainer) {
        // Removes the same position so resultList stays aligned with the grid.
        resultList.remove(position);
    }

    @Override
    public void onNineGirdItemClick(int position, NineGridBean nineGridBean, NineGirdImageContainer mNineGirdImageContainer) {

    }

    @OnClick({R.id.referral_info_doctor, R.id.referral_info_time, R.id.referral_info_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.referral_info_doctor:
                ReferralDoctorActivity.start(this);
                break;
            case R.id.referral_info_time:
                // The time picker needs the chosen doctor's id and station id, so it is refused
                // until a doctor has been picked.
                if (resp != null) {
                    ReferralTimeActivity.start(this, resp.getDoctorId(), resp.getStationId());
                } else {
                    SystemToast.makeTextShow("请先选择转诊医生");
                }

                break;
            case R.id.referral_info_submit:
                virifiction();
                break;
        }
    }

    /**
     * Checks the form in order: id card present, id card accepted by IdCardVerification, doctor
     * chosen, work day chosen. The first failure shows a toast and stops; only when all pass does
     * it open the loading dialog and request the child's services by child id and doctor id.
     */
    private void virifiction() {
        if (TextUtils.isEmpty(referralInfoIdCard.getText().toString())) {
            SystemToast.makeTextShow("请输入就诊人正确身份证号");
            return;
        }
        boolean idCardValid = false;
        try {
            idCardValid = IdCardVerification.IDCardValidate(referralInfoIdCard.getText().toString());
        } catch (ParseException e) {
            // an unparsable birth date counts as an invalid id card
        }
        if (!idCardValid) {
            SystemToast.makeTextShow("请输入就诊人正确身份证号");
        } else if (resp == null) {
            SystemToast.makeTextShow("请选择转诊医生");
        } else if (TextUtils.isEmpty(workDay)) {
            SystemToast.makeTextShow("请选择门诊时间");
        } else {
            // Cleared so that a list from an earlier attempt is not sent if this lookup returns
            // nothing.
            outpatientTypes = null;
            showLoadingMsg("");
            presenter.getChildService(studentResp.getChildId(), resp.getDoctorId());
        }
    }

    private void submit() {
        upData();
    }

    /**
     * Rebuilds the request in one reused HashMap. clear() stops keys from a previous attempt, such
     * as outpatientTypes, from carrying over.
     */
    private void upData() {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        if (!TextUtils.isEmpty(outpatientTypes)) {
            map.put("outpatientTypes", outpatientTypes);
        }
        // Appending "" turns the child id and the station id into strings whatever their declared
        // types.
        map.put("childId", studentResp.getChildId() + "");
        map.put("idcard", referralInfoIdCard.getText().toString());
        map.put("userId", studentResp.getUserId());
        // serviceCode and cardType are fixed values for every request from this screen.
        map.put("serviceCode", "zgxdiagnose");
        map.put("workDay", workDay);
        map.put("time", time);
        map.put("serviceStationId", resp.getStationId() + "");
        map.put("doctorId", resp.getDoctorId());
        map.put("mobile", studentResp.getMobile());
        map.put("cardType", "1");
        map.put("classId", studentResp.getClassId());
        presenter.appointmentZgx(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedEventBus(FeedEvent feedEvent) {
        if (feedEvent.isSuccess()) {
            if (total >= 0) {
                upImg(false);
            } else {
                upData();
            }
        } else {
            SystemToast.makeTextShow("上传失败");
            hideLoadingMsg();
        }
    }

    /**
     * Builds a key of the form app/<today>/<random UUID>.jpg, appends its prefixed URL to strS
     * (with a leading comma unless isfist), and starts an async put of resultList at index total.
     * For example, with total 1 the second photo uploads and total drops to 0, so the next success
     * event uploads the first photo.
     */
    private void upImg(boolean isfist) {
        StringBuilder sb = new StringBuilder();
        sb.append("app/").append(DateUtils.formatToday()).append("/").append(UUID.randomUUID().toString()).append(".jpg");
        if (isfist) {
            strS.append("http://cdn.example/").append(sb.toString());
        } else {
            strS.append(",").append("http://cdn.example/").append(sb.toString());
        }
        upLoadImg.asyncPutImage(sb.toString(), resultList.get(total).getOriginUrl());
        total--;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo picker is handled on RESULT_OK. The doctor picker (899) and the time
        // picker (897) are read on any other result code, so they must finish with a different
        // code and put their data in the intent.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 100) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                resultList.clear();
                for (Photo p : resultPhotos) {
                    NineGridBean bean = new NineGridBean(p.path, p.path, null);
                    resultList.add(bean);
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (requestCode == 899) {
                if (data != null) {
                    // The REFERRAL extra carries the chosen doctor as JSON, parsed with Gson in
                    // the same way as the student.
                    resp = new Gson().fromJson(data.getStringExtra("REFERRAL"), RelatedDoctorResp.class);
                    referralInfoDoctor.setText(resp.getDoctorName());
                }
            } else if (requestCode == 897) {
                if (data != null) {
                    workDay = data.getStringExtra("TIMEDAY");
                    time = data.getStringExtra("TIME");
                    referralInfoTime.setText(workDay + "    " + time);
                }
            }
        }
    }

    /**
     * Opens this screen. info must be the JSON of a MailChildResp, because init parses it with
     * Gson.
     */
    public static void start(Context ctx, String info) {
        Intent intent = new Intent(ctx, ReferralInfoActivity.class);
        intent.putExtra(INFO, info);
        ctx.startActivity(intent);
    }

    @Override
    public void getChildService(BBDPageListEntity<ChildDiagnosisResp> resp) {
        if (resp.getData() != null && resp.getData().size() > 0) {
            outpatientTypes = "";
            for (int i = 0; i < resp.getData().size(); i++) {
                if (i == 0) {
                    outpatientTypes = outpatientTypes + resp.getData().get(i).getExt().getOutpatientType();
                } else {
                    outpatientTypes = outpatientTypes + "," + resp.getData().get(i).getExt().getOutpatientType();
                }
            }
        }
        submit();
    }

    @Override
    public void appointmentZgx(ReferralStatusResp resp) {
        hideLoadingMsg();
        if (resp.getStatus() == 1) {
            ReferralSucesseActivity.start(this, studentResp.getStudentName(), resp.getOrderId());
            finish();
        } else if (resp.getStatus() == 2) {
            SystemToast.makeTextShow("存在未完成的预约");
        } else {
            SystemToast.makeTextShow("预约失败");
        }
    }
}
