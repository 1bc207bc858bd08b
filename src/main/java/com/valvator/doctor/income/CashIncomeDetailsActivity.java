/*
 * Shows the details of one income record, fetched by id and type. start packs both values into the
 * launching Intent, and init reads them back, builds the presenter, ties it to the activity
 * lifecycle and asks it for the record. The presenter reports back through incomeDetail, which
 * fills one of two panels depending on the payment type, or through error, which shows a toast.
 * The loading, presenter and paging callbacks of the view interface are left empty here.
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

public class CashIncomeDetailsActivity extends CommonActivity  implements IncomeDetailsView {

    /**
     * Extra keys shared by start and init; renaming one on only one side breaks the hand-off of
     * the record id or type.
     */
    private static final String ID = "ID";
    private static final String TYPE = "TYPE";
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
    IncomeDetailsPresener presener;
    private String id;
    private int type;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_income;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cashDetailsTitle.setTitle("奖励详情");
        cashDetailsTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        presener = new IncomeDetailsPresener(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events without explicit calls from here.
        getLifecycle().addObserver(presener);
        id = getIntent().getStringExtra(ID);
        // A missing TYPE extra reads as 0 and a missing ID as null, and both go to the request
        // unchanged.
        type = getIntent().getIntExtra(TYPE, 0);
        presener.incomeDetail(id, type);
    }

    public static final void start(Context context, String id, int type) {
        Intent intent = new Intent(context, CashIncomeDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void showLoading(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(IncomeDetailsView presenter) {

    }

    @Override
    public void incomeDetail(IncomeDetailsResp result) {
        // Payment type 2 fills the failure panel with order name, serial, amount, reason, creation
        // time and update time; any other value fills the normal panel. Only the chosen panel is
        // made visible here.
        if (result.getPaymentType() == 2) {
            incomeFail.setVisibility(View.VISIBLE);
            incomeFailType.setText(result.getOrderName());
            incomeFailSerial.setText(result.getTradeApplyNo());
            // The failure amount gets a yuan suffix through String.format, while the normal panel
            // passes the amount to setText unchanged.
            incomeFailMoney.setText(String.format("%s元", result.getBusinessMoney()));
            incomeFailReason.setText(result.getBusinessDetail());
            incomeFailPaymentDate.setText(result.getCreatedAt());
            incomeFailRefundTime.setText(result.getUpdatedAt());
        }else{
            income.setVisibility(View.VISIBLE);
            // Business types 5 and 6 also reveal the order row with the business description; for
            // other types that row keeps its layout visibility.
            if (result.getBusinessType() == 5 || result.getBusinessType() == 6){
                incomeOrderLayout.setVisibility(View.VISIBLE);
                incomeOrder.setText(result.getBusinessDescribe());
            }
            incomeType.setText(result.getOrderName());
            incomeSerial.setText(result.getTradeApplyNo());
            incomeMoney.setText(result.getBusinessMoney());
            incomePaymentDate.setText(result.getCreatedAt());
        }

    }

    @Override
    public void incomeDetailInaddition(BBDPageListEntity<IncomeImResp> result) {

    }

    @Override
    public void error(String errormsg) {
        SystemToast.makeTextShow(errormsg);
    }
}
