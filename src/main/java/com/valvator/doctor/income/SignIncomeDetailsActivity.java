/*
 * Shows the details of one income record in a single layout. start carries an id and an integer
 * type in the Intent. init reads them, registers an IncomeDetailsPresener as a lifecycle observer
 * and requests the record. The presenter answers through incomeDetail, which fills five text
 * fields, or through error, which shows a toast. The title bar's back image finishes the activity.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.IncomeDetailsResp;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.presenter.IncomeDetailsPresener;
import com.valvator.doctor.presenter.IncomeDetailsView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class SignIncomeDetailsActivity extends CommonActivity implements IncomeDetailsView {

    @BindView(R.id.cash_details_title)
    TitleBarLayout cashDetailsTitle;
    @BindView(R.id.income_type)
    TextView incomeType;
    @BindView(R.id.income_serial)
    TextView incomeSerial;
    @BindView(R.id.income_money)
    TextView incomeMoney;
    @BindView(R.id.income_withdraw_name)
    TextView incomeWithdrawName;
    @BindView(R.id.income_payment_date)
    TextView incomePaymentDate;
    /**
     * Keys for the two extras; start writes them and init reads them back.
     */
    private static final String ID="ID";
    private static final String TYPE="TYPE";
    private String id;
    private int type;
    IncomeDetailsPresener presener;
    @Override
    protected void init(Bundle savedInstanceState) {
        cashDetailsTitle.setTitle("收入明细");
        cashDetailsTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presener=new IncomeDetailsPresener(this);
        getLifecycle().addObserver(presener);
        id=getIntent().getStringExtra(ID);
        // TYPE falls back to 0 when the extra is absent; the id may be null.
        type=getIntent().getIntExtra(TYPE,0);
        presener.incomeDetail(id,type);
    }


    public static final void start(Context mContext,String id,int type){
        Intent intent=new Intent(mContext, SignIncomeDetailsActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(TYPE,type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_income;
    }



    @Override
    public void setPresenter(IncomeDetailsView presenter) {

    }

    @Override
    public void showLoading(String mesage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void incomeDetailInaddition(BBDPageListEntity<IncomeImResp> result) {

    }

    @Override
    public void incomeDetail(IncomeDetailsResp result) {
        // String concatenation turns each value into text, so null values appear as the word null.
        incomeType.setText(result.getOrderName()+"");
        incomeSerial.setText(result.getTradeApplyNo()+"");
        // The amount gets a fixed suffix appended; this is the only field here that adds text
        // beyond the value.
        incomeMoney.setText(result.getBusinessMoney()+"元");
        incomePaymentDate.setText(result.getCreatedAt()+"");
        // The child name is set as returned, without concatenation.
        incomeWithdrawName.setText(result.getChildName());
    }

    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
    }
}
