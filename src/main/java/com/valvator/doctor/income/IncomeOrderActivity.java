/*
 * Shows the detail rows of one income record in a single load. start passes a correlation id, an
 * id and a type. init sets up the title bar, binds the adapter to the shared list, creates the
 * presenter and requests the details at once. The result arrives in incomeDetailInaddition, which
 * appends the rows and refreshes the adapter. The other IncomeDetailsView callbacks do nothing
 * here.
 */
package com.valvator.doctor.income;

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
import com.valvator.doctor.bean.IncomeDetailsResp;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.income.adapter.IncomeOrderAdapter;
import com.valvator.doctor.presenter.IncomeDetailsPresener;
import com.valvator.doctor.presenter.IncomeDetailsView;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class IncomeOrderActivity extends CommonActivity implements IncomeDetailsView{

    @BindView(R.id.income_order_title)
    TitleBarLayout incomeOrderTitle;
    @BindView(R.id.income_order_recycle)
    RecyclerView incomeOrderRecycle;
    private static final String CORRELATIONID = "CORRELATIONID";
    private static final String ID = "ID";
    private static final String TYPE = "TYPE";
    IncomeDetailsPresener presener;
    /**
     * The adapter holds this same list, so rows added to it appear after notifyDataSetChanged.
     */
    List<IncomeImResp> list = new ArrayList<>();
    private String correlationId;
    private String id;
    private int type;
    IncomeOrderAdapter adapter = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        incomeOrderTitle.setTitle("收入明细");
        incomeOrderTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter and presenter are set up before the request at the end of init, because the
        // reply uses both.
        adapter = new IncomeOrderAdapter(this, list);
        incomeOrderRecycle.setLayoutManager(new LinearLayoutManager(this));
        incomeOrderRecycle.setAdapter(adapter);
        presener = new IncomeDetailsPresener(this);
        getLifecycle().addObserver(presener);

        id = getIntent().getStringExtra(ID);
        correlationId = getIntent().getStringExtra(CORRELATIONID);
        // A missing type extra defaults to 0.
        type = getIntent().getIntExtra(TYPE, 0);
        presener.incomeDetailInaddition(correlationId, id, type);
    }


    public static final void start(Context context, String correlationId, String id, int type) {
        Intent intent = new Intent(context, IncomeOrderActivity.class);
        intent.putExtra(CORRELATIONID, correlationId);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Errors are ignored, so the list stays as it was.
     */
    @Override
    public void error(String type) {

    }

    @Override
    public void incomeDetail(IncomeDetailsResp info) {

    }

    @Override
    public void incomeDetailInaddition(BBDPageListEntity<IncomeImResp> info) {
        // Appends without clearing; init makes the request only once, so the list holds one
        // result.
        list.addAll(info.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(IncomeDetailsView presenter) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_income_order;
    }
}
