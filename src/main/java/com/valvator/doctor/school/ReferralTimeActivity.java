/*
 * Shows a two-step schedule picker: a list of days fetched from the server and, beside it, the
 * time slots of whichever day is selected. loadData sends a signed request, adds the returned days
 * to dayList and selects the first one. setselect is the single place that moves the selection: it
 * flags the chosen day, fills timeList with that day's times and refreshes both adapters,
 * recording the day index in oldPos. Tapping a time slot reads oldPos to return the selected day
 * together with the tapped time to the caller, using result code 897, and closes the screen. start
 * opens the screen for a result with request code 897.
 */
package com.valvator.doctor.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseTransFullScreenActivity;
import com.valvator.doctor.bean.ReferralSchedulResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.school.adapter.ReferralDayAdpter;
import com.valvator.doctor.school.adapter.ReferralTimeAdpter;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

public class ReferralTimeActivity extends BaseTransFullScreenActivity {
    /**
     * Intent extra keys written by start and read back in init.
     */
    private static final String OBJECTID = "OBJECTID";
    private static final String STATIONID = "STATIONID";
    @BindView(R.id.referral_time_day)
    RecyclerView referralTimeDay;
    @BindView(R.id.referral_time)
    RecyclerView referralTime;

    /**
     * Both lists are handed to the adapters once in init and afterwards changed in place with
     * clear and addAll, never reassigned.
     */
    List<ReferralSchedulResp> dayList = new ArrayList<>();
    List<ReferralSchedulResp.TimesBean> timeList = new ArrayList<>();
    ReferralDayAdpter dayAdpter = null;
    ReferralTimeAdpter timeAdpter = null;
    /**
     * Index of the currently selected day in dayList, or -1 before any day has been selected.
     */
    int oldPos = -1;
    String objectId;
    int stationId;

    @Override
    protected void init(Bundle savedInstanceState) {
        dayAdpter = new ReferralDayAdpter(this, dayList);
        referralTimeDay.setLayoutManager(new LinearLayoutManager(this));
        referralTimeDay.setAdapter(dayAdpter);
        dayAdpter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Ignores clicks while no days have loaded yet.
                if (dayList.size() > 0) {
                    setselect(position);
                }
            }
        });
        timeAdpter = new ReferralTimeAdpter(this, timeList);
        referralTime.setLayoutManager(new LinearLayoutManager(this));
        referralTime.setAdapter(timeAdpter);
        timeAdpter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                if (timeList.size() > 0) {
                    Intent intent = new Intent();
                    // The time list only ever holds the times of the day at oldPos, so that index
                    // gives the day the tapped time belongs to.
                    intent.putExtra("TIMEDAY",dayList.get(oldPos).getWorkDay());
                    intent.putExtra("TIME", timeList.get(position).getTime());
                    // 897 matches the request code used in start, so the caller can recognise this
                    // result.
                    setResult(897,intent);
                    finish();
                }
            }
        });
        objectId = getIntent().getStringExtra(OBJECTID);
        // Falls back to 0 when the caller supplied no station id.
        stationId = getIntent().getIntExtra(STATIONID, 0);
        // Any touch that reaches the window's decor view closes the screen; returning false leaves
        // the event unconsumed.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });
        // Runs last because the request needs objectId and stationId, and its callback calls
        // setselect, which needs both adapters.
        loadData();
    }

    private void loadData() {
        // One timestamp is both signed and sent, so the signature and the sent value always come
        // from the same call.
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        AppService.getInstance().schList(signStr, timeTemps, objectId, stationId, "zgxdiagnose").subscribe(new ApiSubscriber<BBDPageListEntity<ReferralSchedulResp>>() {
            @Override
            protected void onResultError(ApiException e) {
                SystemToast.makeTextShow(e.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<ReferralSchedulResp> respBBDPageListEntity) {
                // Appends rather than replaces; init is the only caller of loadData, so it runs
                // once per screen.
                dayList.addAll(respBBDPageListEntity.getData());
                if (dayList.size() > 0) {
                    // Selecting the first day right away fills the time list without the user
                    // having to tap.
                    setselect(0);
                }
            }
        });
    }

    /**
     * Moves the selection flag and swaps the time list. Example: with oldPos 0 and a tap on day 2,
     * day 0 is unflagged, day 2 is flagged, timeList becomes day 2's times and oldPos becomes 2.
     */
    private void setselect(int posiotn) {
        if (oldPos != -1) {
            dayList.get(oldPos).setSelect(false);
        }
        dayList.get(posiotn).setSelect(true);
        // Clearing first stops the times of the previous day from being mixed in.
        timeList.clear();
        timeList.addAll(dayList.get(posiotn).getTimes());
        dayAdpter.notifyDataSetChanged();
        timeAdpter.notifyDataSetChanged();
        oldPos = posiotn;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_referral_time;
    }

    public static void start(AppCompatActivity cativity, String id, int stationId) {
        Intent intent = new Intent(cativity, ReferralTimeActivity.class);
        intent.putExtra(OBJECTID, id);
        intent.putExtra(STATIONID, stationId);
        cativity.startActivityForResult(intent,897);
    }
}
