/*
 * Shows a patient's record for an order as one list that mixes record entries and photo strings.
 * init reads the order id, sets up the list with MedicalRecordAdapter and calls loadData once.
 * loadData sends a signed request and, on reply, appends the entries and then each photo, then
 * refreshes the adapter. A failure shows the reported message and leaves the list empty.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.MedicalRecordResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MedicalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordActivity extends CommonActivity {
    @BindView(R.id.common_recycle_title)
    TitleBarLayout commonRecycleTitle;
    @BindView(R.id.common_recycle)
    RecyclerView commonRecycle;
    MedicalRecordAdapter adapter;
    /**
     * Holds two kinds of items, record entries first and photo strings after them, so the one list
     * carries both types.
     */
    List<Object> datas = new ArrayList<>();
    private static final String PHONE = "PHONE";
    String orderId;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_recycler;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonRecycleTitle.setTitle("患者病历");
        commonRecycleTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The order id travels under the PHONE key, which start also uses, so the two must stay
        // matched.
        orderId = getIntent().getStringExtra(PHONE);
        commonRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicalRecordAdapter(this, datas);
        commonRecycle.setAdapter(adapter);
        loadData();
    }

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MedicalRecordActivity.class);
        intent.putExtra(PHONE, orderId);
        context.startActivity(intent);

    }

    private void loadData() {
        showLoadingMsg("");
        // One timestamp is used both to build the signature and as its own argument, so both
        // describe the same moment.
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        AppService.getInstance().medicalDetail(signStr, timeTemps, orderId).subscribe(new ApiSubscriber<MedicalRecordResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                hideLoadingMsg();
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(MedicalRecordResp medicalRecordResp) {
                if (medicalRecordResp.getList() != null) {
                    // Appends without clearing; this holds because loadData runs only from init,
                    // when the list is still empty.
                    datas.addAll(medicalRecordResp.getList());
                }
                // An empty photo field is skipped, since splitting it would add one empty string
                // as an item.
                if (!TextUtils.isEmpty(medicalRecordResp.getMedicalRecordPhoto())) {
                    // Photos are joined by "<>", so "a.jpg<>b.jpg" yields two items, each added
                    // after the record entries.
                    String[] photo = medicalRecordResp.getMedicalRecordPhoto().split("<>");
                    if (photo != null && photo.length > 0) {
                        for (int i = 0; i < photo.length; i++) {
                            datas.add(photo[i]);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The loading dialog is hidden on both the success and the error path.
                hideLoadingMsg();
            }
        });
    }
}
