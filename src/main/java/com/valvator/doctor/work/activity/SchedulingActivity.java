/*
 * Lists the doctor's schedule through SchedulingAdpter and lets a row confirm a change for one day
 * and period. The data comes from SchedulPresenter: getScheduleList runs on every resume and
 * replaces the whole list, and after a successful updateSchedul the list is fetched again so the
 * rows match the server. The loading dialog shown in init is closed by the first list result or by
 * an error.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ReservationScheduleResp;
import com.valvator.doctor.bean.SchedulCancelReq;
import com.valvator.doctor.bean.SchedulReq;
import com.valvator.doctor.bean.SchedulingResp;
import com.valvator.doctor.presenter.SchedulPresenter;
import com.valvator.doctor.presenter.SchedulingView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.SchedulingAdpter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulingActivity extends CommonActivity implements SchedulingView {

    @BindView(R.id.scheduling_title)
    TitleBarLayout schedulingTitle;
    @BindView(R.id.scheduling_recycle)
    RecyclerView schedulingRecycle;
    @BindView(R.id.scheduling_tips)
    TextView schedulingTips;
    SchedulingAdpter adpter = null;
    /**
     * Shared with the adapter by reference; each refresh clears and refills it in place.
     */
    List<SchedulingResp> datas = new ArrayList<>();
    SchedulPresenter presenter = null;
    List<SchedulCancelReq> cancelReqList;
    List<SchedulReq> reqList;
    Map<String, Object> map = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_scheduling;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        schedulingTitle.setTitle("排班设置");
        schedulingTips.setText("门诊预约，建档排班表");
        schedulingTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adpter = new SchedulingAdpter(this, datas);
        // Created once and reused by the confirm callback, which clears them before each request.
        cancelReqList = new ArrayList<>();
        reqList = new ArrayList<>();
        map = new HashMap<>();
        adpter.setCallBack(new SchedulingAdpter.SchedulingCallBack() {
            @Override
            public void onSureClick(SchedulingResp resp, int ap) {
                // Clearing both the list and the map makes each confirm send only this one entry
                // under fdScheduals. For example, a day written as yyyy-MM-dd becomes yyyyMMdd and
                // is sent with the adapter's period and 1 as the third value.
                cancelReqList.clear();
                map.clear();
                String time = resp.getSortDay().replace("-", "");
                SchedulCancelReq cancelReq = new SchedulCancelReq(time, ap, 1);
                cancelReqList.add(cancelReq);
                map.put("fdScheduals", new Gson().toJson(cancelReqList));
                presenter.updateSchedul(map);
            }
        });
        schedulingRecycle.setLayoutManager(new LinearLayoutManager(this));
        schedulingRecycle.setAdapter(adpter);
        // The presenter is created after the callback is set; this works because the callback
        // reads the field only when a row is confirmed.
        presenter = new SchedulPresenter(this);
        getLifecycle().addObserver(presenter);
        showLoadingMsg("");
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in init also reloads the schedule whenever the screen comes
        // back to the front.
        super.onResume();
        presenter.getScheduleList();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SchedulingActivity.class));
    }


    @Override
    public void setPresenter(SchedulingView presenter) {

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getScheduleList(BBDPageListEntity<SchedulingResp> entity) {
        hideLoadingMsg();
        datas.clear();
        datas.addAll(entity.getData());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void getIsReservationSchedule(ReservationScheduleResp resp) {

    }

    @Override
    public void updateSchedul(Object result) {
        // No loading dialog is shown for this refresh.
        presenter.getScheduleList();
    }

    @Override
    public void setIsReservationSchedule(Object result) {

    }

    @Override
    public void error(String desc) {
        hideLoadingMsg();
        SystemToast.makeTextShow(desc);
    }
}
