/*
 * Shows one temperature report. init reads a record id and a patient id from the intent and asks
 * TempPresenter for the record. The presenter replies through tempinfo, which fills the status,
 * profile, chart, drug and note views. Tapping the phone view sends the patient id to
 * presenter.phoneCall. A success reply starts a 90-second countdown that locks that view and shows
 * the seconds left, and onFinish unlocks it.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.TempDetailsResp;
import com.valvator.doctor.presenter.TempDetailsView;
import com.valvator.doctor.presenter.TempPresenter;
import com.valvator.doctor.widght.ChartView;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.PointData;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.VerticalView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  体温报告
 */
public class TemperatureReportActivity extends CommonActivity implements TempDetailsView {

    @BindView(R.id.temp_details_title)
    TitleBarLayout tempDetailsTitle;
    @BindView(R.id.temp_details_temp)
    TextView tempDetailsTemp;
    @BindView(R.id.temp_details_vertical)
    VerticalView verticalView;
    @BindView(R.id.temp_details_chart)
    ChartView studyHomeChart;
    @BindView(R.id.temp_details_status)
    TextView tempDetailsStatus;
    @BindView(R.id.temp_details_name)
    TextView tempDetailsName;
    @BindView(R.id.temp_details_weight)
    TextView tempDetailsWeight;
    @BindView(R.id.temp_details_sex)
    TextView tempDetailsSex;
    @BindView(R.id.temp_details_height)
    TextView tempDetailsHeight;
    @BindView(R.id.temp_details_site)
    TextView tempDetailsSite;
    @BindView(R.id.temp_details_time_len)
    TextView tempDetailsTimeLen;
    @BindView(R.id.temp_details_time)
    TextView tempDetailsTime;
    @BindView(R.id.temp_details_medical_layout)
    LinearLayout tempDetailsMedicalLayout;
    @BindView(R.id.temp_details_cooling)
    LabelsView tempDetailsCooling;
    @BindView(R.id.temp_details_physical_condition)
    LabelsView tempDetailsPhysicalCondition;
    @BindView(R.id.temp_details_note)
    TextView tempDetailsNote;
    @BindView(R.id.temp_details_drugs_name)
    TextView tempDetailsDrugsName;
    @BindView(R.id.temp_details_drugs_time)
    TextView tempDetailsDrugsTime;
    @BindView(R.id.temp_details_phone)
    TextView tempDetailsPhone;
    TempPresenter presenter;
    /**
     * Intent extra keys that start writes and init reads; the record id is used only for the first
     * request.
     */
    private static final String RECORDID="RECORDID";
    private static final String ID="ID";

    /**
     * Patient id sent with the call request; 0 when the extra is missing.
     */
    int id;
    /**
     * Chart points, cleared and rebuilt on each non-empty series.
     */
    private List<PointData> dataList1 = new ArrayList<PointData>();

    @Override
    protected void init(Bundle savedInstanceState) {
        tempDetailsTitle.setTitle("体温报告");
        tempDetailsTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter=new TempPresenter(this);
        getLifecycle().addObserver(presenter);
        id=getIntent().getIntExtra(ID,0);
        int recoidId=getIntent().getIntExtra(RECORDID,0);
       presenter.tempinfo(recoidId);
    }

    @Override
    public void tempinfo(TempDetailsResp res) {
        // Maps warning levels 0 to 3 to a label: 0 gets the green background and 1 to 3 share the
        // orange one; any other value leaves the status view unchanged.
        if (res.getMaxWarningLevel()==0){
            tempDetailsStatus.setText("正常");
            tempDetailsStatus.setBackgroundResource(R.drawable.bg_btn_green_22_h);
        }else if (res.getMaxWarningLevel()==1){
            tempDetailsStatus.setText("低热");
            tempDetailsStatus.setBackgroundResource(R.drawable.bg_btn_oringe_h_22);
        }else if (res.getMaxWarningLevel()==2){
            tempDetailsStatus.setText("中热");
            tempDetailsStatus.setBackgroundResource(R.drawable.bg_btn_oringe_h_22);
        }else if (res.getMaxWarningLevel()==3){
            tempDetailsStatus.setText("高热");
            tempDetailsStatus.setBackgroundResource(R.drawable.bg_btn_oringe_h_22);
        }
        tempDetailsTemp.setText("最高体温"+res.getMaxTemperature()+"℃");
        tempDetailsName.setText("测试者："+res.getChildName());
        tempDetailsWeight.setText("体重："+res.getWeight()+"kg");
        // Gender 1 shows male, and every other value shows female.
        if (res.getGender()==1){
            tempDetailsSex.setText("性别：男");
        }else {
            tempDetailsSex.setText("性别：女");
        }
        tempDetailsHeight.setText("身高："+res.getHeight()+"cm");
        tempDetailsSite.setText("测试部位："+res.getSite());
        tempDetailsTimeLen.setText("测试时长："+res.getLongTime());
        tempDetailsTime.setText("测试时间："+res.getStartTime());
        // The chart is only replaced when the series has points; an empty or null series leaves
        // the previous chart in place.
        if (res.getTime_temp()!=null&&res.getTime_temp().size()>0){
            // An exception stops the loop, but points added before it stay in the list and are
            // still passed to the chart below.
            try {
                dataList1.clear();
                for (int i=0;i<res.getTime_temp().size();i++){
                    PointData data;
                    // Splits each time string on a newline: "a\nb" gives labels "a" and "b", while
                    // "a" or "a\n" gives "a" and null, because split drops trailing empty parts.
                    String[] ss =res.getTime_temp().get(i).getTime().split("\n");
                    if (ss.length==1||TextUtils.isEmpty(ss[1])){
                         data = new PointData(res.getTime_temp().get(i).getTemp(),ss[0],null);
                    }else {
                         data = new PointData(res.getTime_temp().get(i).getTemp(),ss[0],ss[1]);
                    }
                    dataList1.add(data);
                }
            }catch (Exception e){
                Log.e("TemperatureReport", "Failed to read temperature series", e);

            }
            studyHomeChart.setData(dataList1);
            // Redraws the companion vertical view after the chart data changes.
            verticalView.invalidate();
        }
        // A missing drug shows the placeholder text in both drug fields.
        if (res.getInfoMap().getDrug()!=null){
            tempDetailsDrugsName.setText(res.getInfoMap().getDrug().getName());
            tempDetailsDrugsTime.setText(res.getInfoMap().getDrug().getDate());
        }else {
            tempDetailsDrugsName.setText("无");
            tempDetailsDrugsTime.setText("无");
        }
        tempDetailsCooling.setLabels(res.getInfoMap().getMeasure());
        tempDetailsPhysicalCondition.setLabels(res.getInfoMap().getCondition());
        // A null or empty remark shows the placeholder instead.
        if (!TextUtils.isEmpty(res.getInfoMap().getRemark())){
            tempDetailsNote.setText(res.getInfoMap().getRemark());
        }else {
            tempDetailsNote.setText("无");
        }
    }

    @Override
    public void phoneCall(Object res) {
        // The call request succeeded, so the loading dialog is hidden and the countdown locks the
        // button.
        hideLoadingMsg();
        mCountDownTimer.start();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    public static void start(Context context,int recoidId,int id){
        Intent intent=new Intent(context,TemperatureReportActivity.class);
        intent.putExtra(RECORDID,recoidId);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }
    /**
     * 90 000 ms in all, ticking each 1000 ms; the label truncates l / 1000, so 89 500 ms left
     * shows 89s.
     */
    private long mMillisInFuture = 1000L * 90;
    private long mCountDownInterval = 1000;
    /**
     * Built with the activity, so the same timer serves every tap until onDestroy clears it.
     */
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
        @Override
        public void onTick(long l) {
            super.onTick(l);
            // Runs on every tick, but setVailCodeButtonEnable returns early once the view is
            // already disabled.
            setVailCodeButtonEnable(false);
            setVailCodeButtonText("正在发起随访…(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Restores the enabled state and the original label.
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("联系用户");
        }
    };

    @OnClick(R.id.temp_details_phone)
    public void onViewClicked() {
        // The loading dialog stays until phoneCall or error hides it.
        showLoadingMsg("");
        presenter.phoneCall(id);
    }


    private void setVailCodeButtonText(String text) {
        // Empty text is ignored, so the current label stays.
        if (!TextUtils.isEmpty(text)) {
            tempDetailsPhone.setText(text);
        }
    }
    private void setVailCodeButtonEnable(boolean isEnable) {
        // Skips the change while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (tempDetailsPhone.isEnabled() == isEnable) {
            return;
        }
        tempDetailsPhone.setEnabled(isEnable);
    }



    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            // onFinish is called directly so the label is restored before the timer is cancelled;
            // the field is then nulled, and the null check keeps a second pass from touching it.
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();    }

    @Override
    protected int getContentView() {
        return R.layout.activity_temperature_report;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void setPresenter(TempDetailsView presenter) {

    }
}
