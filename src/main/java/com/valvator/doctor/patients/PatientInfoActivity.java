/*
 * Shows one patient's basic information as a list. The user id arrives as the USER intent extra,
 * which start writes. init sets up the adapter over datas, then signs a request with the current
 * timestamp and sends it once through AppService.childBasicInfo. Results are appended to datas and
 * the adapter is refreshed. Failures show the exception's display message as a toast.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.PatientInfoResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.patients.adapter.PatientInfoAdpter;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class PatientInfoActivity extends CommonActivity {
    @BindView(R.id.recycle_title)
    TitleBarLayout recycleTitle;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    /**
     * The adapter holds this list by reference, so the response handler adds to this same list.
     */
    List<PatientInfoResp> datas = new ArrayList<>();
    PatientInfoAdpter infoAdpter;
    private int userId;

    @Override
    protected int getContentView() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recycleTitle.setTitle("患者资料");
        recycleTitle.setLeftImage(R.mipmap.ic_back_w, v->finish());
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the id.
        userId = getIntent().getIntExtra("USER", 0);
        recycleList.setLayoutManager(new LinearLayoutManager(this));
        infoAdpter = new PatientInfoAdpter(this,datas);
        recycleList.setAdapter(infoAdpter);

        // The signature is derived from this timestamp, and both values are sent together with the
        // request.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().childBasicInfo(sign,time,userId).subscribe(new ApiSubscriber<BBDPageListEntity<PatientInfoResp>>() {
            @Override
            protected void onResultError(ApiException e) {
                SystemToast.makeTextShow(e.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<PatientInfoResp> patientInfoRespBBDPageListEntity) {
                datas.addAll(patientInfoRespBBDPageListEntity.getData());
                infoAdpter.notifyDataSetChanged();
            }
        });
    }

    public static void start(Context context,int userId){
        Intent intent = new Intent(context,PatientInfoActivity.class);
        intent.putExtra("USER",userId);
        context.startActivity(intent);
    }

}
