/*
 * Lists the orders behind one income record, whose id start passes in. init sets up the title bar,
 * attaches an IncomeOrderAdapter over the list field to a vertical RecyclerView, reads the id and
 * then calls loadData. loadData signs a request with a timestamp and asks AppService for the order
 * page. On success it appends the returned items to that list.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.income.adapter.IncomeOrderAdapter;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class UnAuditOrderActivity extends CommonActivity {
    @BindView(R.id.income_order_title)
    TitleBarLayout incomeOrderTitle;
    @BindView(R.id.income_order_recycle)
    RecyclerView incomeOrderRecycle;
    List<IncomeImResp> list = new ArrayList<>();
    IncomeOrderAdapter adapter = null;
    private static final String ID = "ID";
    private String id;

    @Override
    protected void init(Bundle savedInstanceState) {
        incomeOrderTitle.setTitle("收入明细");
        incomeOrderTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is built over the list field that loadData later appends to and then signals
        // with notifyDataSetChanged.
        adapter = new IncomeOrderAdapter(this, list);
        incomeOrderRecycle.setLayoutManager(new LinearLayoutManager(this));
        incomeOrderRecycle.setAdapter(adapter);
        id = getIntent().getStringExtra(ID);
        loadData();
    }

    private void loadData() {
        // The same timestamp is used to compute the signature and is sent beside it, so both must
        // come from this one call.
        long timetemp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timetemp);
        AppService.getInstance().unAuditOrderDeatil(sign, timetemp, id).subscribe(new ApiSubscriber<BBDPageListEntity<IncomeImResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                // Errors only show a toast with the display message; the list stays as it was.
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<IncomeImResp> result) {
                // Items are appended rather than replaced, and the adapter is told the whole data
                // set changed.
                list.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static final void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, UnAuditOrderActivity.class);
        intent.putExtra(ID, id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_income_order;
    }
}
