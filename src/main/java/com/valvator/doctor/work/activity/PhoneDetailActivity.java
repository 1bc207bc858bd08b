/*
 * Shows one phone-consultation order and lets the doctor act on it: each onResume asks
 * ConsulDetailsPresenter for the order by id, and getPhoneDetail renders the response as status,
 * patient line, question, photos, call records, summary and prescription state. Action buttons are
 * hidden and then re-shown according to the order status. Clicks either call the presenter, whose
 * callbacks (call, endOrder, createPrescriptionResp, error) hide the loading indicator and then
 * show a dialog, reload or navigate, or open other screens directly. Two timers run separately:
 * mCountDownTimer shows the time left on the consultation, and mDownTimer runs a 30-second
 * cooldown on the call button after a call request. Open the screen with start() so the ID extra
 * that init reads is set.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ConsulDetailsResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.PhoneDetailResp;
import com.valvator.doctor.patients.BigImageScanActivity;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.presenter.ConsulDetailsPresenter;
import com.valvator.doctor.presenter.ConsulDetailsView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.PhoneDetailAdpter;
import com.valvator.doctor.work.adapter.PhoneDetailPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhoneDetailActivity extends CommonActivity implements ConsulDetailsView {
    @BindView(R.id.rel_question)
    RelativeLayout relQuestion;
    @BindView(R.id.phone_detail_title)
    TitleBarLayout phoneDetailTitle;
    @BindView(R.id.phone_detail_status)
    TextView phoneDetailStatus;
    @BindView(R.id.phone_detail_time)
    TextView phoneDetailTime;
    @BindView(R.id.phone_detail_time_desc)
    TextView phoneDetailTimeDesc;
    @BindView(R.id.phone_detail_info)
    TextView phoneDetailInfo;
    @BindView(R.id.patient_question)
    TextView tvPatientQuestion;
    @BindView(R.id.lin_photo)
    LinearLayout linPhoto;
    @BindView(R.id.recyclerView_photo)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.phone_detail_recycle)
    RecyclerView phoneDetailRecycle;
    @BindView(R.id.phone_detail_order_time)
    TextView phoneDetailOrderTime;
    @BindView(R.id.phone_call_txt)
    TextView phoneCallTxt;
    @BindView(R.id.phone_detail_call)
    TextView call;
    @BindView(R.id.phone_detail_call_layout)
    LinearLayout phoneDetailCallLayout;
    @BindView(R.id.phone_detail_symptom_layout)
    LinearLayout symptomLayout;
    @BindView(R.id.phone_detail_symptom)
    TextView phoneDetailSymptom;
    @BindView(R.id.phone_detail_suggest_layout)
    LinearLayout suggestLayout;
    @BindView(R.id.phone_detail_suggest)
    TextView phoneDetailSuggest;
    @BindView(R.id.phone_detail_end_call)
    TextView endCall;
    @BindView(R.id.phone_detail_over_layout)
    LinearLayout phoneDetailOverLayout;
    @BindView(R.id.phone_detail_record)
    TextView phoneDetailrecord;
    @BindView(R.id.lin_detail_record)
    LinearLayout lin_detail_record;
    @BindView(R.id.lin_chufang)
    LinearLayout linChufang;
    @BindView(R.id.phone_detail_chufang)
    TextView tv_chufang;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Intent extra key, written by start() and read back in init.
     */
    private final static String ID = "ID";

    private String id = null;
    private PhoneDetailAdpter detailAdpter = null;
    /**
     * Owned here and handed to PhoneDetailAdpter, so it is cleared and refilled in place on each
     * load and never replaced, keeping the adapter pointed at the same list.
     */
    private final List<PhoneDetailResp.RecordDetailBean> datas = new ArrayList<>();
    /**
     * Shared with the photo adapter and passed to BigImageScanActivity; the cast to ArrayList
     * there works because this field is built as an ArrayList.
     */
    private final List<String> images = new ArrayList<>();
    private PhoneDetailPhotoAdapter phoneDetailPhotoAdapter;
    /**
     * Stays null until the first response arrives; onViewClicked ignores every click while it is
     * null.
     */
    private PhoneDetailResp detailsResp = null;
    private ConsulDetailsPresenter presenter = null;
    private CommonDialog dialog = null;
    private CommonDialog endDialog = null;
    /**
     * Remaining consultation time in milliseconds, set from the server's remainder in seconds just
     * before countTime builds the timer.
     */
    private long mMillisInFuture;
    private long mCountDownInterval = 1000;
    private MyCountDownTimer mCountDownTimer;
    /**
     * Length of the call-button cooldown in milliseconds (30 s), ticking once per
     * mCountDownInterval.
     */
    private long mMillis = 30 * 1000;
    /**
     * Each tick disables the call button and shows whole seconds left, e.g. 29500 ms shows 29s;
     * onFinish re-enables it and restores the dial label.
     */
    private MyCountDownTimer mDownTimer=new MyCountDownTimer(mMillis, mCountDownInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setVailCodeButtonEnable(false);
            setVailCodeButtonText("正在联系用户（" + (millisUntilFinished / 1000) + "s）");

        }

        @Override
        public void onFinish() {
            super.onFinish();
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("拨打电话");
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        phoneDetailTitle.setTitle("电话咨询详情");
        phoneDetailTitle.setLeftImage(R.mipmap.ic_back, view -> finish());

        // May be null if the screen was opened without start(); it is passed to the presenter
        // unchanged.
        id = getIntent().getStringExtra(ID);
        presenter = new ConsulDetailsPresenter(this);
        // Registered as a lifecycle observer so the presenter follows this activity's lifecycle.
        getLifecycle().addObserver(presenter);

        phoneDetailRecycle.setLayoutManager(new LinearLayoutManager(this));
        detailAdpter = new PhoneDetailAdpter(this, datas);
        phoneDetailRecycle.setAdapter(detailAdpter);

        phoneDetailPhotoAdapter = new PhoneDetailPhotoAdapter(this, images);
        // Tapping photo i opens the full-screen viewer on the whole list, starting at that index.
        phoneDetailPhotoAdapter.setOnItemClickListener((view, holder, o, i) -> BigImageScanActivity.Start(PhoneDetailActivity.this, (ArrayList<String>) images,i));
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewPhoto.setAdapter(phoneDetailPhotoAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on screens opened from here, such as the
        // consultation record, show up on return.
        presenter.getPhoneDetail(id);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PhoneDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_detail;
    }

    @Override
    public void setPresenter(ConsulDetailsView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getPhoneDetail(PhoneDetailResp resp) {
        this.detailsResp = resp;
        // Maps status codes to labels; 3 and 10 both read as ended, and a code not listed leaves
        // the label from the previous load.
        switch (resp.getStatus()) {
            case 1:
                phoneDetailStatus.setText("待拨打");
                break;
            case 2:
                phoneDetailStatus.setText("咨询中");
                break;
            case 3:
                phoneDetailStatus.setText("已结束");
                break;
            case 9:
                phoneDetailStatus.setText("已取消");
                break;
            case 10:
                phoneDetailStatus.setText("已结束");
                break;
        }
        // The remaining-time row only makes sense while the order is waiting or in progress
        // (status 1 or 2).
        if (resp.getStatus() == 1 || resp.getStatus()== 2) {
            phoneDetailTime.setVisibility(View.VISIBLE);
            phoneDetailTimeDesc.setVisibility(View.VISIBLE);
        } else {
            phoneDetailTime.setVisibility(View.GONE);
            phoneDetailTimeDesc.setVisibility(View.GONE);
        }
        if (resp.getStatus() == 2) {
            phoneDetailStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            phoneDetailStatus.setTextColor(getResources().getColor(R.color.txt_gray));
        }
        // Gender 1 shows as male and any other value as female; the age is printed as returned.
        phoneDetailInfo.setText(String.format("%s(%s、%s)", resp.getUserName(), resp.getGender() == 1 ? "男" : "女", resp.getAge()));
        if (resp.getRemainder() > 0) {
            // Remainder is in seconds, so 90 becomes 90000 ms. countTime builds a timer only when
            // none exists, and onPause discards it, so a new resume builds one from the new
            // remainder.
            mMillisInFuture = resp.getRemainder() * 1000;
            countTime();
            mCountDownTimer.start();
        }


        if (!StringUtil.isEmpty(resp.getQuestions())) {
            relQuestion.setVisibility(View.VISIBLE);
            tvPatientQuestion.setText(resp.getQuestions());
      
        } else {
            relQuestion.setVisibility(View.GONE);
        }
        if (resp.getAttachments() != null && resp.getAttachments().size() > 0) {
            linPhoto.setVisibility(View.VISIBLE);
            // Cleared first so a reload replaces the photos instead of appending duplicates.
            images.clear();
            images.addAll(resp.getAttachments());
            phoneDetailPhotoAdapter.notifyDataSetChanged();

        } else {
            linPhoto.setVisibility(View.GONE);
        }
        phoneDetailOrderTime.setText(resp.getCreatedTimeStr());

        // The call-records header is hidden when the list is null or empty.
        if (resp.getRecordDetail() == null || resp.getRecordDetail().size() == 0) {
            phoneCallTxt.setVisibility(View.GONE);
        } else {
            phoneCallTxt.setVisibility(View.VISIBLE);
        }
        datas.clear();
        // A null record list leaves datas empty, so the adapter shows no rows.
        if (resp.getRecordDetail() != null) {
            datas.addAll(resp.getRecordDetail());
        }
        detailAdpter.notifyDataSetChanged();

        // Every action view is reset to hidden first, so a button shown by an earlier load cannot
        // stay visible after the status changes; the checks below then turn on only what applies.
        phoneDetailCallLayout.setVisibility(View.GONE);
        call.setVisibility(View.GONE);
        tv_chufang.setVisibility(View.GONE);
        endCall.setVisibility(View.GONE);
        if (resp.getStatus() == 1 || resp.getStatus() == 2) {
            phoneDetailCallLayout.setVisibility(View.VISIBLE);
            call.setVisibility(View.VISIBLE);
        }
        // Ending the call is offered only while the consultation is in progress (status 2).
        if (resp.getStatus() ==2) {
            phoneDetailCallLayout.setVisibility(View.VISIBLE);
            endCall.setVisibility(View.VISIBLE);
        }
        if(resp.getIsPrescribe()==1){
            phoneDetailCallLayout.setVisibility(View.VISIBLE);
            tv_chufang.setVisibility(View.VISIBLE);
        }
        // For status 10 the call button is reused to open the suggestion form: any cooldown is
        // cancelled, the button is re-enabled and relabelled, and onViewClicked sends status 10 to
        // the record screens.
        if (resp.getStatus() == 10) {
            phoneDetailCallLayout.setVisibility(View.VISIBLE);
            if (mDownTimer != null) {
                mDownTimer.cancel();
            }
            setVailCodeButtonEnable(true);
            call.setText("填写咨询建议");
            call.setVisibility(View.VISIBLE);
        }
        // The summary section is hidden only when symptom, suggestion, record and prescription id
        // are all empty; any one of them shows it.
        if (StringUtil.isEmpty(resp.getSymptom())&&StringUtil.isEmpty(resp.getSuggest())&&StringUtil.isEmpty(resp.getDetailrecord())&&StringUtil.isEmpty(resp.getRecipeId())){
            phoneDetailOverLayout.setVisibility(View.GONE);
        }else {
            phoneDetailOverLayout.setVisibility(View.VISIBLE);
        }

        //显示处方状态
        if (!StringUtil.isEmpty(resp.getRecipeId())) {
            linChufang.setVisibility(View.VISIBLE);
            // Prescription states 1 to 4 get labels; any other value keeps whatever text tvStatus
            // already had.
            switch (resp.getPrescriptionStatus()) {
                case 1:
                    tvStatus.setText("审核中");
                    break;
                case 2:
                    tvStatus.setText("已通过");
                    break;
                case 3:
                    tvStatus.setText("已拒绝");
                    break;
                case 4:
                    tvStatus.setText("已撤销");
                    break;
            }
        } else {
            linChufang.setVisibility(View.GONE);
        }


        if (!StringUtil.isEmpty(resp.getSymptom())) {
            symptomLayout.setVisibility(View.VISIBLE);
            phoneDetailSymptom.setText(resp.getSymptom());
        } else {
            symptomLayout.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(resp.getSuggest())) {
            suggestLayout.setVisibility(View.VISIBLE);
            phoneDetailSuggest.setText(resp.getSuggest());
        } else {
            suggestLayout.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(resp.getDetailrecord())){
            lin_detail_record.setVisibility(View.VISIBLE);
            phoneDetailrecord.setText(resp.getDetailrecord());
        }else {
            lin_detail_record.setVisibility(View.GONE);
        }
    }

    @Override
    public void getconsultDetail(ConsulDetailsResp resp) {
    }

    /**
     * Reloads the order once the presenter reports the end, so the status and buttons reflect the
     * ended consultation.
     */
    @Override
    public void endOrder(Object msg) {
        hideLoadingMsg();
        presenter.getPhoneDetail(id);
    }

    @Override
    public void call(Object msg) {
        hideLoadingMsg();
        // The dialog is built once and reused on later calls; the positive button only dismisses
        // it.
        if (dialog == null) {
            dialog = new CommonDialog(this)
                    .setMessage("正在为您联系患者...")
                    .setSingle(true)
                    .setPositive("知道了")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        dialog.show();

    }

    @Override
    public void createPrescriptionResp(CreatePrescriptionResp resp) {
        hideLoadingMsg();
        // When the response carries drugs, they are serialised to JSON with Gson and passed on so
        // the prescription screen can prefill them; otherwise the three-argument start is used.
        if (resp.getDrugs()!=null&&resp.getDrugs().size()>0){
            PrescriptionActivity.start(PhoneDetailActivity.this, resp.getChildId(), resp.getOrderId(), new Gson().toJson(resp.getDrugs()));
        }else{
            PrescriptionActivity.start(PhoneDetailActivity.this, resp.getChildId(), resp.getOrderId());
        }

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        // Every presenter failure ends here: the loading indicator is hidden and the message is
        // shown as a toast.
        SystemToast.makeTextShow(msg);
    }


    @OnClick({R.id.phone_detail_call, R.id.phone_detail_end_call, R.id.rel_patient_info,R.id.tv_detail,R.id.phone_detail_chufang})
    public void onViewClicked(View view) {
        // Ignores clicks until the first detail has loaded, since every branch below reads
        // detailsResp.
        if (detailsResp == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_detail:
                if (!StringUtil.isEmpty(detailsResp.getRecipeId())){
                    PrescriptionDetailsActivity.start(PhoneDetailActivity.this,detailsResp.getRecipeId());
                }
                break;
            case R.id.rel_patient_info:
                // Guarded by the order id being non-empty, but it opens the health record for the
                // response's child id.
                if (!StringUtil.isEmpty(id)) {
                    HeathRecordActivity.start(this, detailsResp.getChildId());
                }
                break;
            case R.id.phone_detail_call:
                if (detailsResp.getStatus() == 1 || detailsResp.getStatus()==2) {
                    // The cooldown starts before the request is sent, so the button is disabled at
                    // once and cannot fire repeated call requests during the 30 s.
                    mDownTimer.start();
                    presenter.call(id);
                } else if (detailsResp.getStatus() == 10) {
                    String info = detailsResp.getUserName() + "   " +
                            (detailsResp.getGender() == 1 ? "男" : "女") + "    "
                            + detailsResp.getAge();
                        // The department flag picks the record screen: 0 opens
                        // ConsulRecordActivity, 1 opens ConsulRecordNursingActivity, and any other
                        // value does nothing.
                        if (App.getInstance().getIsOtherDept()==0){
                            ConsulRecordActivity.start(PhoneDetailActivity.this, info,
                                    detailsResp.getCreatedTime(), 1, id, "", "", "", 0);
                        }else if (App.getInstance().getIsOtherDept()==1){
                            ConsulRecordNursingActivity.start(PhoneDetailActivity.this, info,
                                    detailsResp.getCreatedTime(), 1, id + "", "", 0);
                        }

                }
                break;
            case R.id.phone_detail_chufang:
                // The loading shown here is hidden in createPrescriptionResp or error, whichever
                // the presenter calls back.
                showLoadingMsg("");
                presenter.createPrescription(id);
                break;
            case R.id.phone_detail_end_call:
                endPhoneOrder();
                break;

        }
    }

    /**
     * Asks for confirmation before ending; the dialog is built once and reused on later taps.
     */
    private void endPhoneOrder() {
        if (endDialog == null) {
            endDialog = new CommonDialog(this)
                    .setMessage("是否结束本次电话咨询？")
                    .setNegtive("取消")
                    .setPositive("结束")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Shows loading after sending the request; endOrder or error hides it
                            // again.
                            presenter.endOrder(id);
                            showLoadingMsg("");
                            endDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            endDialog.dismiss();
                        }
                    });
        }
        endDialog.show();
    }

    /**
     * Builds the remaining-time timer only when none exists, so callers must set mMillisInFuture
     * first and call start() afterwards.
     */
    private void countTime() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    super.onTick(millisUntilFinished);
                    StringBuilder pastTime = new StringBuilder();
                    // Splits the milliseconds into zero-padded hours, minutes and seconds, e.g.
                    // 3725000 ms gives 01小时02分05秒; hours are not capped, so 100 or more hours
                    // print three digits.
                    long temp = millisUntilFinished / (1000 * 3600);
                    if (temp < 10) {
                        pastTime.append(0);
                        pastTime.append(temp);
                    } else {
                        pastTime.append(temp);
                    }
                    pastTime.append("小时");
                    temp = millisUntilFinished % (1000 * 3600) / (1000 * 60);
                    if (temp < 10) {
                        pastTime.append(0);
                        pastTime.append(temp);
                    } else {
                        pastTime.append(temp);
                    }
                    pastTime.append("分");
                    temp = millisUntilFinished % (1000 * 60) / 1000;
                    if (temp < 10) {
                        pastTime.append(0);
                        pastTime.append(temp);
                    } else {
                        pastTime.append(temp);
                    }
                    pastTime.append("秒");
                    phoneDetailTime.setText(pastTime.toString());
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }
            };

        }
    }

    /**
     * Empty text is ignored, so the button keeps its current label.
     */
    private void setVailCodeButtonText(String content) {
        if (!TextUtils.isEmpty(content)) {
            call.setText(content);
        }
    }

    private void setVailCodeButtonEnable(boolean enable) {
        // No-op once the activity is finishing, which covers the manual onFinish call made in
        // onDestroy.
        if (isFinishing()) {
            return;
        }
        // Changes the enabled state only when it actually differs from the current one.
        if (call.isEnabled() != enable) {
            call.setEnabled(enable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the remaining-time timer from ticking while hidden; nulling it lets the next load
        // in onResume build a fresh one from the server's remainder.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer=null;
        }
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            // onFinish is called by hand before cancel; for mDownTimer this restores the dial
            // label, while the enable change is skipped because the activity is finishing.
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer=null;
        }
        if (mDownTimer!=null){
            mDownTimer.onFinish();
            mDownTimer.cancel();
            mDownTimer=null;
        }
        super.onDestroy();
    }
}
