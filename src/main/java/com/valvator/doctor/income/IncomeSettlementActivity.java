/*
 * Shows the account's settlement summary and controls the withdrawal button. Each onResume clears
 * the cached CountResp and asks CountPresener for fresh figures. countDetail stores the response,
 * fills in the total and withdrawable amounts and restyles the button by account status; error
 * only hides loading and shows the message. A withdrawal click reads the cached response and the
 * ID-card number, which comes from the Intent or a later IdCardEvent. It then opens CashActivity,
 * asks for an ID card, reports a pending order or shows the frozen-account dialog. Each dialog is
 * built on first use and reused afterwards.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CountResp;
import com.valvator.doctor.event.IdCardEvent;
import com.valvator.doctor.presenter.CountPresener;
import com.valvator.doctor.presenter.CountView;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeSettlementActivity extends CommonActivity implements CountView {

    private static final String IDCARD = "IDCARD";
    CountPresener presener;
    @BindView(R.id.settlement_title)
    TitleBarLayout settlementTitle;
    @BindView(R.id.settlement_total_money)
    TextView settlementTotalMoney;
    @BindView(R.id.settlement_cash_money)
    TextView settlementCashMoney;
    @BindView(R.id.settlement_cash)
    TextView settlementCash;
    /**
     * Latest response from countDetail; it is null between onResume and the next answer, and while
     * null, withdrawal and rule clicks do nothing.
     */
    CountResp resp;
    CommonDialog dialog;
    CommonDialog openDialog;

    CommonDialog idCardDialog = null;
    /**
     * ID-card number taken from the Intent and replaced by each IdCardEvent; when it is empty, a
     * withdrawal click shows the ID-card prompt instead of opening CashActivity.
     */
    String idCard;
    String path;
    /**
     * The button's original text, background and colours, saved so countDetail can restore them
     * after showing the abnormal-account look.
     */
    private CharSequence cashText;
    private Drawable cashBackground;
    private ColorStateList cashTextColors;

    @Override
    public void setPresenter(CountView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_income_settlement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        settlementTitle.setTitle("收入结算");
        settlementTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        settlementTitle.setRightTextColor(getResources().getColor(R.color.txt_black));
        settlementTitle.setRightText("收支明细", v ->{
            IncomeDetailsActivity.start(this);
        });
        idCard = getIntent().getStringExtra(IDCARD);
        // Captured in init, before any response can restyle the button, so these hold the layout's
        // own styling.
        cashText = settlementCash.getText();
        cashBackground = settlementCash.getBackground();
        cashTextColors = settlementCash.getTextColors();
        presener = new CountPresener(this);
        getLifecycle().addObserver(presener);
        showLoading("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing resp first blocks withdrawal clicks on old figures, e.g. after returning from
        // the cash screen, until the refresh answers.
        resp = null;
        presener.countDetail();
    }

    @OnClick({R.id.settlement_cash_rule, R.id.settlement_month_statistics, R.id.settlement_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settlement_cash_rule: {
                //收益介绍
                showDetails();
                break;
            }
            case R.id.settlement_month_statistics: {
                MyIncomeActivity.start(this);
                break;
            }
            case R.id.settlement_cash: {

                if (resp == null)
                    return;
                // Status 1 allows withdrawal and any other status shows the frozen-account dialog.
                // With status 1, a non-zero order count means a withdrawal is already under
                // review. Otherwise the ID card decides between the prompt and CashActivity, which
                // receives the withdrawable amount.
                if (resp.getAccountStatus() == 1) {
                    if (resp.getOrderCount() == 0) {
                        if(TextUtils.isEmpty(idCard)){
                            showIdCardDialog();
                        }else {
                            CashActivity.start(this, resp.getCanUseMoney());
                        }
                    }else {
                        SystemToast.makeTextShow("你已有一笔提现订单审核中");
                    }
                } else {
                    showCallDialog();
                }
            }
            break;
            default:
        }
    }

    private void showIdCardDialog() {
        // Built once; the listener refers to the field, which is already assigned by the time a
        // button can be clicked.
        if (idCardDialog == null) {
            idCardDialog = new CommonDialog(this)
                    .setTitle("提现提醒")
                    .setMessage("为确保正常收入结算需填写本人正确身份证号码")
                    .setPositive("填写身份证")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            idCardDialog.dismiss();
                            IdCardActivity.start(IncomeSettlementActivity.this);

                        }

                        @Override
                        public void onNegtiveClick() {
                            idCardDialog.dismiss();

                        }
                    });
        }
        idCardDialog.show();
    }

    private void showCallDialog() {
        if (dialog == null) {
            dialog = new CommonDialog(this).setTitle("账户冻结提醒")
                    .setMessage("当前账户已被冻结，详情请咨询客服（000-12345678）")
                    .setSingle(true)
                    .setPositive("确认")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        dialog.show();
    }

    private void showOpenDialog() {
        if (openDialog == null) {
            openDialog = new CommonDialog(this).setMessage("功能板块升级中，预计九月开放提现")
                    .setSingle(true)
                    .setPositive("我知道了")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {

                            openDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });

        }
        openDialog.show();
    }

    private void showDetails() {
        if (resp != null){
            // Appends the current time in milliseconds as a time query parameter, so each opening
            // requests a distinct URL.
            PlayActivity.start(this, resp.getInstructionUrl()+"?time="+System.currentTimeMillis(), "收益介绍");
        }

    }

    /**
     * Opens the settlement screen; a null or empty idCard sends later withdrawal clicks to the
     * ID-card prompt.
     */
    public static final void start(Context context, String idCard) {
        Intent intent = new Intent(context, IncomeSettlementActivity.class);
        intent.putExtra(IDCARD, idCard);
        context.startActivity(intent);
    }

    @Override
    public void countDetail(CountResp resp) {
        this.resp = resp;
        // The total shown is the sum of the withdrawable, frozen and in-process amounts; the
        // getters' return types decide how the sum is printed.
        settlementTotalMoney.setText(String.format("%s",
                resp.getCanUseMoney() + resp.getFreezeMoney() + resp.getProcessingMoney()));
        // Html.fromHtml renders only the withdrawable amount in the highlight colour inside the
        // sentence.
        settlementCashMoney.setText(Html.fromHtml("当前可提现<font color='#1776FF'>" + resp.getCanUseMoney() + "</font>元"));
        // Status 2 switches the button to an abnormal-account label with a greyed style. Every
        // other status restores the saved defaults, so a refresh after the account recovers
        // removes the warning look.
        if (resp.getAccountStatus() == 2) {
            settlementCash.setText("账户异常");
            settlementCash.setBackgroundResource(R.drawable.bg_btn_round_50_h);
            settlementCash.setTextColor(Color.parseColor("#8a000000"));
        } else {
            settlementCash.setText(cashText);
            settlementCash.setBackground(cashBackground);
            settlementCash.setTextColor(cashTextColors);
        }
        hideLoadingMsg();

    }

    @Override
    public void error(String msg) {
        // When the failed request is the onResume refresh, resp stays null, so withdrawal remains
        // blocked until a later resume succeeds.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * Runs on the main thread; updating idCard lets a later withdrawal click go straight to
     * CashActivity without reopening this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardEventBus(IdCardEvent event){
        idCard = event.getIdCard();
    }
}
