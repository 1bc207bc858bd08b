/*
 * Shows the line items of one order. start stores the id, code and status extras; init reads them,
 * builds a MyOrderDetailAdapter over list with code and status, and gives the RecyclerView a
 * LinearLayoutManager. It then asks the presenter for incomeDetail(id, code). orderDetail appends
 * the returned items and refreshes the adapter, and error does nothing.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.mine.adapter.MyOrderDetailAdapter;
import com.valvator.doctor.presenter.MyOrderDetailsPresener;
import com.valvator.doctor.presenter.MyOrderDetailsView;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:订单详情
 */
public class MyOrderDetailsActivity extends CommonActivity implements MyOrderDetailsView {
    @BindView(R.id.income_order_title)
    TitleBarLayout incomeOrderTitle;
    @BindView(R.id.income_order_recycle)
    RecyclerView incomeOrderRecycle;
    private String id;
    private String code;
    private String status;
    MyOrderDetailsPresener presener;
    /**
     * Shared with the adapter, which was built over this same list, so adding to it and calling
     * notifyDataSetChanged is enough to show new items.
     */
    List<IncomeImResp> list = new ArrayList<>();
    MyOrderDetailAdapter adapter = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_income_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        incomeOrderTitle.setTitle("订单详情");
        incomeOrderTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         // Read with the same keys that start writes; an extra that is missing reads as null.
         id = getIntent().getStringExtra("ORDERID");
         code = getIntent().getStringExtra("CODE");
         status = getIntent().getStringExtra("STATUS");
        adapter = new MyOrderDetailAdapter(this, list,code,status);
        incomeOrderRecycle.setLayoutManager(new LinearLayoutManager(this));
        incomeOrderRecycle.setAdapter(adapter);
        presener = new MyOrderDetailsPresener(this);
        getLifecycle().addObserver(presener);
        presener.incomeDetail(id, code);

    }

    @Override
    public void setPresenter(MyOrderDetailsView presenter) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void orderDetail(BBDPageListEntity<IncomeImResp> data) {
        // Appends to whatever is already in the list instead of replacing it.
        list.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {

    }


    /**
     * id, code and status travel as String extras under "ORDERID", "CODE" and "STATUS".
     */
    public static final void start(Context context, String id, String code, String status) {
        Intent intent = new Intent(context, MyOrderDetailsActivity.class);
        intent.putExtra("ORDERID", id);
        intent.putExtra("CODE", code);
        intent.putExtra("STATUS", status);
        context.startActivity(intent);
    }

}
