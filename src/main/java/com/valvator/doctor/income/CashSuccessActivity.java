/*
 * Confirms that a withdrawal request was sent, with fixed texts saying it will be reviewed within
 * three working days. start opens it with no extras, and the back icon and the done button both
 * just finish the activity.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

public class CashSuccessActivity extends CommonActivity {
    @BindView(R.id.cash_success_title)
    TitleBarLayout cashSuccessTitle;
    @BindView(R.id.cash_success_txt1)
    TextView cashSuccessTxt1;
    @BindView(R.id.cash_success_txt2)
    TextView cashSuccessTxt2;
    @BindView(R.id.cash_success_btn)
    TextView cashSuccessBtn;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cashSuccessTitle.setTitle("成功");
        cashSuccessTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        cashSuccessTxt1.setText("提现申请已成功！");
        // The first text is made visible explicitly here, while the other views keep the
        // visibility set in the layout.
        cashSuccessTxt1.setVisibility(View.VISIBLE);
        cashSuccessTxt2.setText("工作人员会在3个工作日内为您审批");
        cashSuccessBtn.setText("完成");
    }

    @OnClick(R.id.cash_success_btn)
    public void onViewClicked() {
        finish();
    }

    public static final void start(Context context) {
        Intent intent = new Intent(context, CashSuccessActivity.class);
        context.startActivity(intent);
    }
}
