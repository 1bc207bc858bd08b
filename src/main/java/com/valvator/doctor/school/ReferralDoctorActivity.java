/*
 * Shows a list of related doctors, fetched once from AppService, and lets the user pick one to
 * return to the caller. init sets the title and back button, builds the adapter over the datas
 * list, then calls loadData, whose response is appended to that list before the adapter is
 * refreshed. Tapping a doctor whose isAppointment flag is 1 puts that entry as JSON under the
 * "REFERRAL" extra and finishes with result code 899, which is also the request code used by
 * start. Any other flag only shows a toast and keeps the screen open.
 */
package com.valvator.doctor.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.RelatedDoctorResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.school.adapter.RelationDoctorAdpter;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ReferralDoctorActivity extends CommonActivity {
    @BindView(R.id.common_recycle_title)
    TitleBarLayout  commonRecycleTitle;
    @BindView(R.id.common_recycle)
    RecyclerView    commonRecycle;
    /**
     * Filled by loadData and read by position in the click handler.
     */
    List<RelatedDoctorResp> datas = new ArrayList<>();
    RelationDoctorAdpter    doctorAdpter;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_recycler;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonRecycleTitle.setTitle("选择医生");
        commonRecycleTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        loadData();
    }

    private void initView() {

        doctorAdpter = new RelationDoctorAdpter(this, datas);
        commonRecycle.setLayoutManager(new LinearLayoutManager(this));
        commonRecycle.setAdapter(doctorAdpter);
        doctorAdpter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Clicks are ignored while the list is still empty.
                if (datas.size() > 0) {
                    if (datas.get(position).getIsAppointment() == 1) {
                        Intent intent = new Intent();
                        // The caller receives the whole RelatedDoctorResp as a JSON string and
                        // must parse it back with Gson.
                        intent.putExtra("REFERRAL", new Gson().toJson(datas.get(position)));
                        setResult(899, intent);
                        finish();
                    } else {
                        SystemToast.makeTextShow("该医生已约满，请选择可预约医生");
                    }
                }
            }
        });
    }

    private void loadData() {

        // Each request in this screen is signed from a fresh timestamp, and that same time value
        // is sent alongside the signature.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);

        AppService.getInstance().getScholRelatedDoctor(sign, time).subscribe(new ApiSubscriber<BBDPageListEntity<RelatedDoctorResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<RelatedDoctorResp> resp) {
                // Results are appended rather than replacing the list; loadData runs once from
                // init, so the list starts empty.
                datas.addAll(resp.getData());
                doctorAdpter.notifyDataSetChanged();
            }
        });
    }

    public static void start(AppCompatActivity activity) {
        Intent intent = new Intent(activity, ReferralDoctorActivity.class);
        // Callers should expect request code 899 and, after a selection, result code 899 with the
        // REFERRAL extra.
        activity.startActivityForResult(intent, 899);
    }
}
