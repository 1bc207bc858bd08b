/*
 * Shows the doctor's schedule list and a switch that turns schedule syncing on or off. On start
 * the presenter reads the current sync flag, and on each resume it reloads the schedule list.
 * Tapping the switch asks the presenter to store the opposite of the cached flag. The success
 * callback flips the cached flag, and the error callback puts the switch back to the cached value,
 * so the switch always ends up showing the cached flag.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ReservationScheduleResp;
import com.valvator.doctor.bean.SchedulingResp;
import com.valvator.doctor.presenter.SchedulPresenter;
import com.valvator.doctor.presenter.SchedulingView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.SchedulAdpter;

import java.util.ArrayList;
import java.util.List;

public class PatientSchedulingActivity extends CommonActivity implements SchedulingView {
    @BindView(R.id.scheduling_title)
    TitleBarLayout schedulingTitle;
    @BindView(R.id.scheduling_recycle)
    RecyclerView schedulingRecycle;
    @BindView(R.id.scheduling_tips)
    TextView schedulingTips;
    @BindView(R.id.opening_btn)
    SwitchCompat compat;
    SchedulAdpter adpter = null;
    List<SchedulingResp> datas = new ArrayList<>();
    SchedulPresenter presenter = null;
    /**
     * Cached sync flag: 1 means on, and any other value is treated as off. It starts at 0 until
     * getIsReservationSchedule returns.
     */
    int isReservationSchedule;

    @Override
    protected void init(Bundle savedInstanceState) {
        schedulingTitle.setTitle("排班表");
        schedulingTips.setText("是否同步建档排班表");
        compat.setVisibility(View.VISIBLE);
        schedulingTitle.setLeftImage(R.mipmap.ic_back, (view) -> {
            finish();
        });
        // The edit button is added only when the stored DIAGNOSIS preference equals 1; otherwise
        // the schedule can be viewed but not edited here.
        if (AppSharedPreferences.getInt("DIAGNOSIS", 0) == 1) {
            schedulingTitle.setRightText("编辑排班", (view) -> {
                SchedulingActivity.start(PatientSchedulingActivity.this);
            });
        }
        adpter = new SchedulAdpter(this, datas);
        schedulingRecycle.setLayoutManager(new LinearLayoutManager(this));
        schedulingRecycle.setAdapter(adpter);
        presenter = new SchedulPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.getIsReservationSchedule();
        // The switch flips its own checked state on tap, but the cached flag only changes once the
        // request succeeds. For example, with a cached 0 the request sends 1, and the field
        // becomes 1 in the success callback.
        compat.setOnClickListener((view) -> {
            showLoadingMsg("", false);
            if (isReservationSchedule == 0) {
                presenter.setIsReservationSchedule(1);
            } else {
                presenter.setIsReservationSchedule(0);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_scheduling;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made in the edit screen show up on
        // return.
        presenter.getScheduleList();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PatientSchedulingActivity.class));
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(SchedulingView presenter) {

    }

    @Override
    public void getScheduleList(BBDPageListEntity<SchedulingResp> list) {
        // The whole list is replaced, not appended to.
        datas.clear();
        datas.addAll(list.getData());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void setIsReservationSchedule(Object object) {


        // The response body is not read. The new value is taken to be the opposite of the cached
        // one, which matches what the click handler sent.
        if (isReservationSchedule == 0) {
            isReservationSchedule = 1;
        } else {
            isReservationSchedule = 0;
        }
        setReservationStatus();
        hideLoadingMsg();
    }

    @Override
    public void getIsReservationSchedule(ReservationScheduleResp object) {
        isReservationSchedule = object.getIsReservationSchedule();
        setReservationStatus();
    }

    private void setReservationStatus() {
        if (isReservationSchedule == 1) {
            compat.setChecked(true);
        } else {
            compat.setChecked(false);
        }
    }

    @Override
    public void error(String message) {
        hideLoadingMsg();
        // Resets the switch to the cached flag, undoing the tap after a failed request.
        setReservationStatus();
        SystemToast.makeTextShow(message);
    }

    @Override
    public void updateSchedul(Object object) {

    }
}
