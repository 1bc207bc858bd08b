/*
 * Shows one income record. init reads the correlation id and type from the launch intent,
 * registers the presenter as a lifecycle observer and asks it for the details. The presenter
 * answers through incomeDetail or error. incomeDetail picks one of two layout blocks by the
 * record's business type and fills that block's text views. start packs the three extras other
 * screens use to open this one, and the order button passes the same correlation id and type on to
 * the order detail screen.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.IncomeDetailsResp;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.presenter.IncomeDetailsPresener;
import com.valvator.doctor.presenter.IncomeDetailsView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 描述：收入明细
 * <p>
 */
public class AllIncomeDetailsActivity extends CommonActivity implements IncomeDetailsView  {


    @BindView(R.id.cash_details_title)
    TitleBarLayout cashDetailsTitle;

    @BindView(R.id.income_type)
    TextView incomeType;
    @BindView(R.id.income_money)
    TextView incomeMoney;
    @BindView(R.id.income_tax)
    TextView incomeTax;
    @BindView(R.id.income_my_money)
    TextView incomeMyMoney;
    @BindView(R.id.income_status)
    TextView incomeStatus;

    @BindView(R.id.income_payment_date)
    TextView incomePaymentDate;

    @BindView(R.id.income_withdraw_time)
    TextView incomeWithdrawTime;

    @BindView(R.id.income_withdraw_layout)
    LinearLayout withdrawLayout;
    @BindView(R.id.income)
    LinearLayout income;

    @BindView(R.id.income_fail_type)
    TextView incomeFailType;
    @BindView(R.id.income_fail_money)
    TextView incomeFailMoney;

    @BindView(R.id.income_order_layout)
    LinearLayout incomeOrderLayout;

    @BindView(R.id.income_fail_tax)
    TextView incomeFailTax;
    @BindView(R.id.income_fail_my_money)
    TextView incomeFailMyMoney;
    @BindView(R.id.income_fail_status)
    TextView incomeFailStatus;
    @BindView(R.id.income_fail_payment_date)
    TextView incomeFailPaymentDate;
    @BindView(R.id.income_fail_withdraw_time)
    TextView incomeFailWithdrawTime;
    @BindView(R.id.income_fail_desc)
    TextView incomeFailDesc;
    @BindView(R.id.income_fail)
    LinearLayout incomeFail;
    IncomeDetailsPresener presener;

    /**
     * Read from the intent in init; the detail request itself uses only correlationId and type.
     */
    private String id;
    private int type;
    private String correlationId;//关联业务id

    /**
     * Intent extra keys shared by start and init. Changing one side alone makes init read null or
     * 0.
     */
    private static final String ID = "ID";
    private static final String TYPE = "TYPE";
    private static final String CORRELATIONID = "CORRELATIONID";

    @Override
    protected void init(Bundle savedInstanceState) {
        cashDetailsTitle.setTitle("收入明细");
        cashDetailsTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        presener=new IncomeDetailsPresener(this);
        // The presenter is created and registered before the request below so that it follows this
        // screen's lifecycle and has a presenter to go through.
        getLifecycle().addObserver(presener);
        id = getIntent().getStringExtra(ID);
        // A missing TYPE extra yields 0 and a missing string extra yields null; both are passed to
        // the presenter unchanged.
        type=getIntent().getIntExtra(TYPE,0);
        correlationId=getIntent().getStringExtra(CORRELATIONID);
        presener.incomeDetail(correlationId,type);
    }

    /**
     * The correlation id and type passed here are the values used for both the detail request and
     * the order screen; id travels in the intent as well.
     */
    public static final void start(Context context, String correlationId,String id,int type) {
        Intent intent = new Intent(context, AllIncomeDetailsActivity.class);
        intent.putExtra(CORRELATIONID, correlationId);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_all_income;
    }


    @OnClick(R.id.income_order_btn)
    public void onViewClicked() {
        // Reuses the values read in init, so the order screen opens for the same record shown
        // here.
        IncomeOrderDetailsActivity.start(this,correlationId,type);
    }


    /**
     * Required by the view interface; this screen has nothing to do here.
     */
    @Override
    public void setPresenter(IncomeDetailsView presenter) {

    }

    @Override
    public void incomeDetail(IncomeDetailsResp incomeDetailsResp) {
        // Business type 10 fills the incomeFail block and 9 fills the income block; any other
        // value leaves both blocks and all text untouched. Amounts get "元" appended, and the date
        // and description fields become text by string concatenation, so a null value shows as
        // "null".
        if(incomeDetailsResp.getBusinessType()==10){
            incomeFail.setVisibility(View.VISIBLE);
            incomeFail.setVisibility(View.VISIBLE);
            incomeFailType.setText(incomeDetailsResp.getOrderName());
            incomeFailMoney.setText(incomeDetailsResp.getBusinessMoney()+"元");
            incomeFailTax.setText(incomeDetailsResp.getTaxMoney()+"元");
            incomeFailMyMoney.setText(incomeDetailsResp.getActualMoney()+"元");
            incomeFailPaymentDate.setText(incomeDetailsResp.getCreatedAt()+"");
            incomeFailWithdrawTime.setText(incomeDetailsResp.getUpdatedAt()+"");
            incomeFailDesc.setText(incomeDetailsResp.getBusinessDetail()+"");
        }else if(incomeDetailsResp.getBusinessType()==9){
            income.setVisibility(View.VISIBLE);
            incomeType.setText(incomeDetailsResp.getOrderName()+"");
            incomeMoney.setText(incomeDetailsResp.getBusinessMoney()+"元");
            incomeTax.setText(incomeDetailsResp.getTaxMoney()+"元");
            incomeMyMoney.setText(incomeDetailsResp.getActualMoney()+"元");
            incomePaymentDate.setText(incomeDetailsResp.getCreatedAt()+"");
            // Only status 3 and 5 set a label; any other status leaves incomeStatus with whatever
            // text it already had.
            if(incomeDetailsResp.getStatus()==3){
                incomeStatus.setText("提现中");
            }else if(incomeDetailsResp.getStatus()==5){
                incomeStatus.setText("成功");
            }
            incomeWithdrawTime.setText(incomeDetailsResp.getUpdatedAt());
        }
    }

    @Override
    public void incomeDetailInaddition(BBDPageListEntity<IncomeImResp> incomeImRespBBDPageListEntity) {

    }

    /**
     * Presenter errors appear only as a toast; the blocks stay as they were.
     */
    @Override
    public void error(String message) {
        SystemToast.makeTextShow(message);
    }

    /**
     * Loading callbacks from the presenter are ignored on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
