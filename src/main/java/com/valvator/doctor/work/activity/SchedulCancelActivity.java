/*
 * Shows the appointments booked for one day and period of the doctor's schedule, lets the user
 * tick some of them, and submits a cancellation of that period together with the ticked
 * appointments. Callers open it through start, which packs the day, period code and week label
 * into the intent; init reads them back, builds the header and asks AppointListPresenter for the
 * day's records. The presenter answers through the AppointListView callbacks: getAppointmentList
 * fills the list behind the adapter, updateSchedul closes the screen and error shows a toast.
 */
package com.valvator.doctor.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseTransFullScreenActivity;
import com.valvator.doctor.bean.AppointmentResp;
import com.valvator.doctor.bean.SchedulCancelReq;
import com.valvator.doctor.bean.SchedulReq;
import com.valvator.doctor.presenter.AppointListPresenter;
import com.valvator.doctor.presenter.AppointListView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.SchedulingCancelAdpter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulCancelActivity extends BaseTransFullScreenActivity implements AppointListView {

    @BindView(R.id.cancel_time)
    TextView cancelTime;
    @BindView(R.id.cancel_tips)
    TextView cancelTips;
    @BindView(R.id.cancel_all)
    CheckBox all;
    @BindView(R.id.cancel_cancel)
    TextView cancelCancel;
    @BindView(R.id.cancel_recycle)
    RecyclerView cancelRecycle;


    /**
     * Intent extra keys shared by start and init; both sides must use these same constants.
     */
    private static final String DAY = "DAY";
    private static final String AP = "AP";
    private static final String WEEK = "WEEK";
    AppointListPresenter presenter = null;
    /**
     * Handed to the adapter by reference, so rows are changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<AppointmentResp> list = new ArrayList<>();
    SchedulingCancelAdpter adpter = null;
    Map<String, Object> map = null;
    /**
     * Period code from the intent, 0 when absent; it picks the header label and is sent both to
     * the records query and to the cancel request.
     */
    int ap;
    String day;
    String week;
    List<SchedulCancelReq> cancelReqList;
    List<SchedulReq> reqList;

    @Override
    protected int getContentView() {
        return R.layout.activity_schedul_cancle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adpter = new SchedulingCancelAdpter(this, list);
        cancelRecycle.setLayoutManager(new LinearLayoutManager(this));
        cancelRecycle.setAdapter(adpter);
        adpter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // After the tapped row is toggled, every row is rechecked. For example, with three
                // rows of which two are selected, selecting the third checks the box, and
                // deselecting any row clears it. setChecked does not fire the click listener, so
                // this does not re-enter onViewClicked.
                if (null != list && list.size() > 0) {
                    list.get(position).toggleSelect();
                    adpter.notifyDataSetChanged();
                    boolean isAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isSelect()) {
                            isAll = false;
                        }
                    }
                    if (isAll) {
                        all.setChecked(true);
                    } else {
                        all.setChecked(false);
                    }
                }

            }
        });
        presenter = new AppointListPresenter(this);
        getLifecycle().addObserver(presenter);
        ap = getIntent().getIntExtra(AP, 0);
        day = getIntent().getStringExtra(DAY);
        week = getIntent().getStringExtra(WEEK);
        // 2 gives the morning label, 3 the afternoon label, and any other value, including the
        // default 0, the evening label.
        if (ap == 2) {
            cancelTime.setText(day + "上午（" + week + ")排班");
        } else if (ap == 3) {
            cancelTime.setText(day + "下午（" + week + ")排班");
        } else {
            cancelTime.setText(day + "晚上（" + week + ")排班");
        }
        cancelTips.setText(Html.fromHtml("注：以下用户为当日门诊或建档用户，<font color='#F8542F'>请勾选不需要取消的预约</font>，未选择患者会通过短信告知患者门诊已取消"));
        // Dashes are stripped, so a day written as yyyy-MM-dd is sent as yyyyMMdd; the DAY extra
        // must be present or replace fails.
        String time = day.replace("-", "");
        presenter.recordsList(App.getDoctorId(), time, ap);
    }

    @OnClick({R.id.cancel_all, R.id.cancel_cancel, R.id.cancel_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_all:
                // A CheckBox flips its state before the click listener runs, so isChecked is the
                // state just chosen, and every row is set to match it.
                if (all.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adpter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adpter.notifyDataSetChanged();
                }
                break;
            case R.id.cancel_cancel:
                finish();
                break;
            case R.id.cancel_submit:
                // The loading dialog is hidden only by updateSchedul or error, so one of them must
                // follow each submit.
                showLoadingMsg("");
                submit();
                break;
        }
    }

    private void submit() {
        if (null == cancelReqList) {
            cancelReqList = new ArrayList<>();
        }
        if (null == reqList) {
            reqList = new ArrayList<>();
        }
        if (null == map) {
            map = new HashMap<>();
        }
        //取消
        cancelReqList.clear();
        reqList.clear();
        String time = day.replace("-", "");
        // One schedule entry for this day and period, with 0 as its third value, is always sent,
        // and the ticked appointments go in a separate list.
        SchedulCancelReq cancelReq = new SchedulCancelReq(time, ap, 0);
        cancelReqList.add(cancelReq);
        if (null != list && list.size() > 0) {
            // 加入勾选
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    SchedulReq req = new SchedulReq(list.get(i).getId(), list.get(i).getType());
                    reqList.add(req);
                }
            }
        }
        // Each value is a JSON string, not a nested object. Both keys are overwritten on every
        // submit, so the reused map carries only the current request.
        map.put("fdScheduals", new Gson().toJson(cancelReqList));
        map.put("list", new Gson().toJson(reqList));
        presenter.updateSchedul(map);
    }

    public static void start(Activity context, String time, int p, String week) {
        Intent intent = new Intent(context, SchedulCancelActivity.class);
        intent.putExtra(DAY, time);
        intent.putExtra(AP, p);
        intent.putExtra(WEEK, week);
        context.startActivity(intent);
        // The same transition is applied again in finish, so the screen enters and leaves with one
        // animation pair.
        context.overridePendingTransition(R.anim.anim_down_in, R.anim.anim_down_out);
    }

    @Override
    public void setPresenter(AppointListView presenter) {

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getAppointmentList(BBDPageListEntity<AppointmentResp> entity) {
        // Rows are appended to the current ones, not put in their place.
        list.addAll(entity.getData());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void updateSchedul(Object entity) {
        hideLoadingMsg();
        finish();
    }

    @Override
    public void error(String desc) {
        hideLoadingMsg();
        SystemToast.makeTextShow(desc);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_down_in, R.anim.anim_down_out);
    }
}
