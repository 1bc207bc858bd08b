/*
 * Shows the details of one income record. A caller opens it through start, which packs an id and
 * an integer type into the Intent. init reads them back, registers an IncomeDetailsPresener as a
 * lifecycle observer and asks it for the record. The presenter answers through the
 * IncomeDetailsView callbacks: incomeDetail fills one of two bound layouts, and error shows a
 * toast. The title bar's back image closes the screen.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class OderIncomeDetailsActivity extends CommonActivity implements IncomeDetailsView {

    @BindView(R.id.cash_details_title)
    TitleBarLayout cashDetailsTitle;
    @BindView(R.id.income_type)
    TextView incomeType;
    @BindView(R.id.income_order)
    TextView incomeOrder;
    @BindView(R.id.income_order_layout)
    LinearLayout incomeOrderLayout;
    @BindView(R.id.income_serial)
    TextView incomeSerial;
    @BindView(R.id.income_money)
    TextView incomeMoney;
    @BindView(R.id.income_payment_date)
    TextView incomePaymentDate;
    @BindView(R.id.income_withdraw_time)
    TextView incomeWithdrawTime;
    @BindView(R.id.income)
    LinearLayout income;
    @BindView(R.id.income_fail_type)
    TextView incomeFailType;
    @BindView(R.id.income_fail_serial)
    TextView incomeFailSerial;
    @BindView(R.id.income_fail_money)
    TextView incomeFailMoney;
    @BindView(R.id.income_fail_status)
    TextView incomeFailStatus;
    @BindView(R.id.income_fail_reason)
    TextView incomeFailReason;
    @BindView(R.id.income_fail_payment_date)
    TextView incomeFailPaymentDate;
    @BindView(R.id.income_fail_refund_time)
    TextView incomeFailRefundTime;
    @BindView(R.id.income_fail)
    LinearLayout incomeFail;
    /**
     * Extra keys shared by start and init; both sides must use the same strings.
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

        presener = new IncomeDetailsPresener(this);
        // Registers the presenter for this activity's lifecycle events before the request is sent.
        getLifecycle().addObserver(presener);
        id=getIntent().getStringExtra(ID);
        // A missing TYPE extra reads as 0 and a missing ID extra as null; both are passed to the
        // presenter unchanged.
        type=getIntent().getIntExtra(TYPE,0);
        presener.incomeDetail(id,type);
    }
    /**
     * Builds the Intent with the two extras init expects and starts it from the given context.
     */
    public static final void start(Context mContext,String id,int type){
        Intent intent=new Intent(mContext, OderIncomeDetailsActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(TYPE,type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_income;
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
    public void incomeDetail(IncomeDetailsResp result) {
        // Payment type 2 selects the failure layout; every other value, 0 included, shows the
        // normal layout. Only the chosen container is made visible, so the other keeps whatever
        // visibility the layout gives it.
        if(result.getPaymentType()==2){
            incomeFail.setVisibility(View.VISIBLE);
            incomeFailType.setText(result.getOrderName());
            // Appending an empty string turns each value into text, and a null value shows as the
            // word null.
            incomeFailSerial.setText(result.getTradeApplyNo()+"");
            incomeFailMoney.setText(result.getBusinessMoney()+"");
            incomeFailReason.setText(result.getBusinessDescribe()+"");
            incomeFailPaymentDate.setText(result.getCreatedAt()+"");
            incomeFailRefundTime.setText(result.getUpdatedAt()+"");

        }else{
            income.setVisibility(View.VISIBLE);
            incomeOrder.setText(result.getBusinessDescribe());
            incomeType.setText(result.getOrderName()+"");
            incomeSerial.setText(result.getTradeApplyNo()+"");
            incomeMoney.setText(result.getBusinessMoney()+"");
            incomePaymentDate.setText(result.getCreatedAt()+"");
            incomeWithdrawTime.setText(result.getUpdatedAt());
        }
    }

    @Override
    public void incomeDetailInaddition(BBDPageListEntity<IncomeImResp> result) {

    }

    @Override
    public void error(String error) {
        // Shows the presenter's error text as a toast; the displayed fields are left as they are.
        SystemToast.makeTextShow(error);
    }
}
