/*
 * Shows a read-only appointment detail built from an OrderResp passed as a JSON string in the
 * intent. Callers pass the JSON under the INFO key through start. init parses it with Gson, maps
 * the status code to a label and an optional end-time row, and maps the gender code to the name
 * suffix. It then copies the time, station and outpatient type into text views.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.OrderResp;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 预约详情页
 */
public class AppointDetailActivity extends CommonActivity {

    @BindView(R.id.appoint_detail_title)
    TitleBarLayout appointDetailTitle;

    @BindView(R.id.appoint_detail_status)
    TextView appointDetailStatus;

    @BindView(R.id.appoint_detail_name)
    TextView appointDetailName;
    @BindView(R.id.appoint_detail_time)
    TextView appointDetailTime;
    @BindView(R.id.appoint_detail_hos)
    TextView appointDetailHos;
    @BindView(R.id.appoint_detail_type)
    TextView appointDetailType;

    @BindView(R.id.appoint_detail_end_status)
    TextView appointDetailEndStatus;
    @BindView(R.id.appoint_detail_end_time)
    TextView appointDetailEndTime;

    /**
     * Shown for every status except 2.
     */
    @BindView(R.id.appoint_detail_end_layout)
    LinearLayout appointDetailEndLayout;

    /**
     * Intent extra key shared by start and init.
     */
    private static final String INFO = "INFO";

    OrderResp orderResp = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_appoint_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        appointDetailTitle.setTitle("门诊详情");
        appointDetailTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives a null string, which Gson parses to null, so the views keep their
        // layout defaults.
        String msg = getIntent().getStringExtra(INFO);
        orderResp = new Gson().fromJson(msg, OrderResp.class);

        if(orderResp != null){
            // Status 2 gets a red label and no end row. Statuses 0 and 10 show updateDate as the
            // cancel or expiry time. Any other value, for example 5, is treated as completed, with
            // updateDate as the completion time.
            if(orderResp.getStatus() == 2){
                appointDetailStatus.setText("未就诊");
                appointDetailStatus.setTextColor(getResources().getColor(R.color.red));
            } else if(orderResp.getStatus() == 0){
                appointDetailStatus.setText("已取消");
                appointDetailEndStatus.setText("取消时间：");
                appointDetailEndTime.setText(orderResp.getUpdateDate());
                appointDetailEndLayout.setVisibility(View.VISIBLE);
            } else if(orderResp.getStatus() == 10){
                appointDetailStatus.setText("已过期");
                appointDetailEndStatus.setText("过期时间：");
                appointDetailEndTime.setText(orderResp.getUpdateDate());
                appointDetailEndLayout.setVisibility(View.VISIBLE);
            } else {
                appointDetailStatus.setText("已就诊");
                appointDetailEndStatus.setText("已完成：");
                appointDetailEndTime.setText(orderResp.getUpdateDate());
                appointDetailEndLayout.setVisibility(View.VISIBLE);
            }
            // Gender 1 selects the first suffix; any other value, including 0, selects the second.
            // The age comes from getChildAge.
            if(orderResp.getGender() == 1){
                appointDetailName.setText(orderResp.getUserName() + "(男、" + orderResp.getChildAge() + ")");
            } else {
                appointDetailName.setText(orderResp.getUserName() + "(女、" + orderResp.getChildAge() + ")");
            }
            appointDetailTime.setText(orderResp.getDateTime());
            appointDetailHos.setText(orderResp.getStationName());
            appointDetailType.setText(orderResp.getOutpatientType());
        }

    }

    /**
     * info is expected to be the JSON form of an OrderResp.
     */
    public static void start(Context context, String info){
        Intent starter = new Intent(context, AppointDetailActivity.class);
        starter.putExtra(INFO, info);
        context.startActivity(starter);
    }

}
