/*
 * Shows one prescription for review and lets the reviewer pass or refuse it. On start the
 * presenter loads the record by the id extra, and recipeInfo fills the header fields, the drug
 * list and the doctor's stamp image. Refusing needs a note and goes straight to
 * presenter.recipeCheck with checkedStatus 2. Passing first asks the presenter for a unique id
 * through synRecipe, then walks the BJCASDK chain of certificate download or expiry check,
 * renewal, stamp drawing and PIN exemption, and signs that id before upResult sends checkedStatus
 * 1. Each SDK step counts only status "0" as success; any other status hides the loading message,
 * shows the SDK message and ends the chain.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.utils.ImageUtils;

import com.quamevik.baselibrary.util.DateUtils;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.PresciptionUnique;
import com.valvator.doctor.bean.RecipeResp;
import com.valvator.doctor.bean.YWXResp;
import com.valvator.doctor.presenter.PrescriptionCheckPresenter;
import com.valvator.doctor.presenter.PrescriptionCheckView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.PrescriptionMedicalDetailsAdpter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter calls back recipeInfo, synRecipe, recipeCheck and error; between synRecipe and
 * recipeCheck the activity runs the signing steps itself through BJCASDK callbacks.
 */
public class PrescriptionCheckActivity extends CommonActivity implements PrescriptionCheckView {

    /**
     * Intent extra keys written by start and read back in init; both values are sent in every
     * review request.
     */
    private static final String RECIPEID = "RECIPEID";

    private static final String ID = "ID";
    @BindView(R.id.prescription_check_title)
    TitleBarLayout prescriptionCheckTitle;
    @BindView(R.id.prescription_type)
    TextView prescriptionType;
    @BindView(R.id.prescription_number_tips)
    TextView prescriptionNumberTips;
    @BindView(R.id.prescription_details_id)
    TextView prescriptionDetailsId;
    @BindView(R.id.prescription_details_charge_type_tips)
    TextView prescriptionDetailsChargeTypeTips;
    @BindView(R.id.prescription_details_charge_type)
    TextView prescriptionDetailsChargeType;
    @BindView(R.id.prescription_details_type)
    TextView prescriptionDetailsType;
    @BindView(R.id.prescription_details_name_tips)
    TextView prescriptionDetailsNameTips;
    @BindView(R.id.prescription_details_name)
    TextView prescriptionDetailsName;
    @BindView(R.id.prescription_details_sex_tips)
    TextView prescriptionDetailsSexTips;
    @BindView(R.id.prescription_details_sex)
    TextView prescriptionDetailsSex;
    @BindView(R.id.prescription_details_age)
    TextView prescriptionDetailsAge;
    @BindView(R.id.prescription_details_bed_number_tips)
    TextView prescriptionDetailsBedNumberTips;
    @BindView(R.id.prescription_details_bed_number)
    TextView prescriptionDetailsBedNumber;
    @BindView(R.id.prescription_details_time_tips)
    TextView prescriptionDetailsTimeTips;
    @BindView(R.id.prescription_details_time)
    TextView prescriptionDetailsTime;
    @BindView(R.id.prescription_details_diagnosis_tips)
    TextView prescriptionDetailsDiagnosisTips;
    @BindView(R.id.prescription_details_diagnosis)
    TextView prescriptionDetailsDiagnosis;
    @BindView(R.id.prescription_details_diagnosis_rp)
    TextView prescriptionDetailsDiagnosisRp;
    @BindView(R.id.prescription_details_rp_recycle)
    RecyclerView prescriptionDetailsRpRecycle;
    @BindView(R.id.tips_doctor)
    TextView tipsDoctor;
    @BindView(R.id.prescription_details_doctor_img)
    ImageView prescriptionDetailsDoctorImg;
    @BindView(R.id.prescription_details_remarks)
    TextView prescriptionDetailsRemarks;
    @BindView(R.id.prescription_check_diagnosis_note)
    EditText prescriptionCheckDiagnosisNote;
    @BindView(R.id.prescription_scroll)
    ScrollView scroll;
    /**
     * Backing list for the drug adapter; recipeInfo appends to it and then notifies the adapter.
     */
    List<RecipeResp.DetailListBean> beanList = new ArrayList();
    PrescriptionMedicalDetailsAdpter medicalDetailsAdpter = null;
    PrescriptionCheckPresenter presenter = null;
    /**
     * Request body shared by upResult and refuseSubmit; each one clears it first so no key from an
     * earlier submit carries over, for example a checkedNote left from a note that is now empty.
     */
    Map<String,Object> map = null;
    /**
     * Holds the ids passed to sign; synRecipe clears it and adds exactly one unique id, so each
     * signature covers one entry.
     */
    List<String> stringList = null;
    String recipeId,id;
    /**
     * Set in recipeInfo and sent as registerId; it is still null if a submit happens before the
     * record has loaded.
     */
    String registerId;

    /**
     * Built on first use and reused on later clicks; each listener dismisses its dialog before
     * acting.
     */
    CommonDialog refuseDialog = null;
    CommonDialog sureDialog = null;
    @Override
    protected int getContentView() {
        return R.layout.activity_prescription_check;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        prescriptionCheckTitle.setTitle("处方详情");
        prescriptionCheckTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        presenter = new PrescriptionCheckPresenter(this);
        getLifecycle().addObserver(presenter);
        medicalDetailsAdpter = new PrescriptionMedicalDetailsAdpter(this, beanList);
        prescriptionDetailsRpRecycle.setLayoutManager(new LinearLayoutManager(this));
        prescriptionDetailsRpRecycle.setAdapter(medicalDetailsAdpter);
        // recipeId is what synRecipe and the review body use; the record itself is fetched by id
        // below.
        recipeId = getIntent().getStringExtra(RECIPEID);
        id = getIntent().getStringExtra(ID);
        prescriptionCheckDiagnosisNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns: every change that leaves more than 200 characters shows the toast
                // again, and the text stays as typed.
                if (prescriptionCheckDiagnosisNote.getText().toString().length()>200){
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        prescriptionDetailsRpRecycle.setNestedScrollingEnabled(false);
        prescriptionDetailsRpRecycle.setNestedScrollingEnabled(false);
        // The loading message stays up until recipeInfo or error hides it.
        showLoadingMsg("");
        presenter.recipeInfo(id);
    }

    /**
     * Launcher for this screen; init reads both ids back from the extras under the same keys.
     */
    public static void start(Context context, String recipeId,String id) {
        Intent starter = new Intent(context, PrescriptionCheckActivity.class);
        starter.putExtra(RECIPEID, recipeId);
        starter.putExtra(ID, id);
        context.startActivity(starter);
    }

    /**
     * Left empty; this screen shows and hides loading through showLoadingMsg and hideLoadingMsg
     * instead.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(PrescriptionCheckView presenter) {

    }

    /**
     * 展示处方详情
     */
    @Override
    public void recipeInfo(RecipeResp data) {
        // Type 1 gets the pediatric label and a tinted scroll background; any other value gets the
        // general label and leaves the background unchanged.
        if (data.getRecipe().getRecipeType()==1){
            prescriptionDetailsType.setText("儿科");
            prescriptionType.setText("儿科");
            scroll.setBackgroundColor(Color.parseColor("#F4FFF2"));
        }else{
            prescriptionDetailsType.setText("普通");
            prescriptionType.setText("普通");
        }
        // Overwritten further down by the reg object's registerId, so that later value is the one
        // submitted.
        registerId =data.getRecipe().getRegisterId();
        // Appends rather than replaces, so the adapter shows every detail received so far.
        beanList.addAll(data.getDetailList());
        prescriptionDetailsId.setText(data.getReg().getOutpatientNum());
        prescriptionDetailsDiagnosis.setText(data.getRecipe().getAllDiseaseName());
        prescriptionDetailsChargeType.setText(data.getReg().getCommercialInsuranceName());
        medicalDetailsAdpter.notifyDataSetChanged();
        prescriptionDetailsName.setText(data.getReg().getPatientName());
        prescriptionDetailsBedNumber.setText(data.getReg().getDeptName());
        prescriptionDetailsRemarks.setText(data.getRemarks());
        // Only 1 maps to the male label; every other value, 0 included, shows the female label.
        if (data.getReg().getSex()==1){
            prescriptionDetailsSex.setText("男");
        }else{
            prescriptionDetailsSex.setText("女");
        }
        prescriptionDetailsAge.setText(data.getReg().getAge());
        prescriptionDetailsTime.setText(data.getRecipe().getCreateTime());
        // The stamp arrives as Base64 image data; when it is empty the ImageView keeps whatever it
        // already showed.
        if (!TextUtils.isEmpty(data.getDoctorCaStamp())){
            prescriptionDetailsDoctorImg.setImageBitmap(ImageUtils.base64ToBitmap(data.getDoctorCaStamp()));
        }
        registerId = data.getReg().getRegisterId();
        hideLoadingMsg();
    }

    @Override
    public void recipeCheck(Object data) {
        hideLoadingMsg();
        SystemToast.makeTextShow("审核提交成功");
        finish();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void synRecipe(PresciptionUnique data) {
        if (stringList==null){
            stringList = new ArrayList<>();
        }
        stringList.clear();
        stringList.add(data.getUniqueId());
        if (BJCASDK.getInstance().existsCert(this)) {
            //证书存在
            isCertExpire();
        } else {
            //证书不存在
            downLoadCert();
        }
    }

    private void downLoadCert() {
        // Downloads a certificate for the logged-in phone number; on success it goes on to the
        // same expiry check used when a certificate was already present.
        BJCASDK.getInstance().certDown(this, "YOUR_BJCA_CLIENT_ID", App.getInstance().getPhone(), response -> {
            YWXResp resp = new Gson().fromJson(response, YWXResp.class);

            if (resp.getStatus().equals("0")) {
                isCertExpire();
            } else {
                hideLoadingMsg();
                SystemToast.makeTextShow(resp.getMessage());
            }
        });
    }


    private void isCertExpire() {
        // Compares the server's current time with the certificate end time; expiry means now >=
        // end, so equal times, for example nowTime equal to endTime, go to certUpdate.
        BJCASDK.getInstance().getUserInfo(PrescriptionCheckActivity.this, "YOUR_BJCA_CLIENT_ID", s -> {
            YWXResp newUserResp = new Gson().fromJson(s, YWXResp.class);
            if (newUserResp.getStatus().equals("0")) {
                if (DateUtils.parseDateTimeToMillis(newUserResp.getNowTime()) >= DateUtils.parseDateTimeToMillis(newUserResp.getEndTime())) {
                    // 证书过期
                    certUpdate();
                } else {
                    // 证书未过期
                    judgeCertStatus();
                }
            } else {
                hideLoadingMsg();
                SystemToast.makeTextShow(newUserResp.getMessage());
            }
        });
    }

    private void certUpdate() {
        // Renews the certificate and, on success, moves on to the stamp and PIN checks.
        BJCASDK.getInstance().certUpdate(PrescriptionCheckActivity.this, "YOUR_BJCA_CLIENT_ID", response -> {
            YWXResp reps = new Gson().fromJson(response, YWXResp.class);
            if (reps.getStatus().equals("0")) {
                judgeCertStatus();
            } else {
                hideLoadingMsg();
                SystemToast.makeTextShow(reps.getMessage());
            }
        });
    }

    /**
     * Re-entered after each successful setup step so the checks run again in order: no stamp leads
     * to drawStamp, a stamp without PIN exemption leads to keepPin, and only a stamp with
     * exemption reaches goSigin.
     */
    private void judgeCertStatus() {
        // 判断印章
        if (TextUtils.isEmpty(BJCASDK.getInstance().getStampPic(PrescriptionCheckActivity.this))) {
            // 印章不存在
            //生成印章图片
            BJCASDK.getInstance().drawStamp(PrescriptionCheckActivity.this, "YOUR_BJCA_CLIENT_ID", response -> {
                // A successful draw recurses; if the SDK still reports no stamp picture, the draw
                // is requested again.
                YWXResp respPin = new Gson().fromJson(response, YWXResp.class);
                if (respPin.getStatus().equals("0")) {
                    judgeCertStatus();
                } else {
                    hideLoadingMsg();
                    SystemToast.makeTextShow(respPin.getMessage());

                }
            });
        } else {
            // 印章存在
            if (!BJCASDK.getInstance().isPinExempt(PrescriptionCheckActivity.this)) {
                // 未免密：开通免密，超时 60
                try {
                    // Requests PIN exemption with a 60 argument, described above as the timeout;
                    // success recurses so exemption is checked again before signing.
                    BJCASDK.getInstance().keepPin(PrescriptionCheckActivity.this, "YOUR_BJCA_CLIENT_ID", 60, s -> {
                        YWXResp respPin = new Gson().fromJson(s, YWXResp.class);
                        if (respPin.getStatus().equals("0")) {
                            judgeCertStatus();
                        } else {
                            hideLoadingMsg();
                            SystemToast.makeTextShow(respPin.getMessage());

                        }
                    });
                } catch (Exception e) {
                    // This failure path hides loading and shows a message.
                    hideLoadingMsg();
                    // Covers exceptions thrown while starting keepPin; failures reported through
                    // its callback go to the else branch above instead.
                    SystemToast.makeTextShow("开通免密失败");
                }
            } else {
                //【免密】直接签名
                goSigin();
            }
        }
    }
    /**
     * Signs the ids in stringList, which synRecipe filled with one unique id; only a successful
     * signature leads on to the review submit.
     */
    private void goSigin() {
        BJCASDK.getInstance().sign(PrescriptionCheckActivity.this, "YOUR_BJCA_CLIENT_ID", stringList, s -> {
            YWXResp signResp = new Gson().fromJson(s,YWXResp.class);
            if (signResp.getStatus().equals("0")){
                upResult();
            }else{
                hideLoadingMsg();
                SystemToast.makeTextShow(signResp.getMessage());
            }
        });
    }

    /**
     * 处方审核
     */
    private void upResult() {
        // Submits the pass with checkedStatus 1 and the same keys as refuseSubmit; the loading
        // message from sureSubmit is hidden by the recipeCheck or error callback.
        if (map==null){
            map = new HashMap<>();
        }
        map.clear();
        map.put("recipeId",recipeId);
        map.put("id",id);
        map.put("registerId",registerId);
        map.put("checkedStatus",1);
        if (!TextUtils.isEmpty(prescriptionCheckDiagnosisNote.getText().toString())){
            // Escapes % before + so the new %2B is not escaped again: "5%+1" becomes "5%25+1",
            // then "5%25%2B1"; the other order would give "5%25%252B1".
            map.put("checkedNote",prescriptionCheckDiagnosisNote.getText().toString().replace("%","%25").replace("+","%2B"));
        }
        presenter.recipeCheck(map);
    }

    @OnClick({R.id.prescription_check_diagnosis_refuse, R.id.prescription_check_diagnosis_sure})
    public void onViewClicked(View view) {
        // Both buttons are bound to this one handler, which chooses the action by view ID.
        switch (view.getId()) {
            case R.id.prescription_check_diagnosis_refuse:
                // Refusing needs a note, which is sent as checkedNote; passing does not require
                // one.
                if (TextUtils.isEmpty(prescriptionCheckDiagnosisNote.getText().toString())){
                    SystemToast.makeTextShow("请备注拒绝原因");
                }else{
                    showRefuseDialog();
                }
                break;
            case R.id.prescription_check_diagnosis_sure:
                showSureDialog();
                break;
        }
    }

    /**
     * 拒绝处方弹窗
     */
    private void showRefuseDialog() {
        if (refuseDialog == null) {
            refuseDialog = new CommonDialog(this).setMessage("是否拒绝该处方？")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            refuseDialog.dismiss();
                            refuseSubmit();

                        }

                        @Override
                        public void onNegtiveClick() {
                            refuseDialog.dismiss();
                        }
                    });
        }
        refuseDialog.show();
    }

    /**
     * 通过处方弹窗
     */
    private void showSureDialog() {
        if (sureDialog == null) {
            sureDialog = new CommonDialog(this)
                    .setMessage("请确认是否通过该处方？")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            sureDialog.dismiss();
                            sureSubmit();
                        }

                        @Override
                        public void onNegtiveClick() {
                            sureDialog.dismiss();

                        }
                    });
        }
        sureDialog.show();
    }

    /**
     * 处方通过
     */
    private void sureSubmit(){
        // The loading message shown here stays up for the whole signing chain; each failure branch
        // and recipeCheck hide it.
        showLoadingMsg("",false);
        // This only fetches the unique id; signing starts when the presenter calls synRecipe back.
        presenter.synRecipe(recipeId);
    }
    /**
     * 处方拒绝
     */
    private void refuseSubmit() {
        showLoadingMsg("",false);
        if (map==null){
            map = new HashMap<>();
        }
        map.clear();
        map.put("recipeId",recipeId);
        map.put("id",id);
        map.put("registerId",registerId);
        // checkedStatus 2 marks a refusal, and the request goes straight to recipeCheck without
        // any signing.
        map.put("checkedStatus",2);
        if (!TextUtils.isEmpty(prescriptionCheckDiagnosisNote.getText().toString())){
            map.put("checkedNote",prescriptionCheckDiagnosisNote.getText().toString().replace("%","%25").replace("+","%2B"));
        }
        presenter.recipeCheck(map);
    }
}
