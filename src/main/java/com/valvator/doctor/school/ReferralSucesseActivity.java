/*
 * Confirms a booked referral: it puts the student name from the NAME extra into a fixed message
 * and keeps the order id from the ID extra. Its single button opens ReferralDetailsActivity for
 * that order and closes this screen.
 */
package com.valvator.doctor.school;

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

/**
 * 转诊成功界面
 */
public class ReferralSucesseActivity extends CommonActivity {
    /**
     * Extra keys that start writes and init reads.
     */
    private static final String NAME = "NAME";
    private static final String ID = "ID";
    @BindView(R.id.cash_success_title)
    TitleBarLayout cashSuccessTitle;
    @BindView(R.id.cash_success_txt1)
    TextView cashSuccessTxt1;
    @BindView(R.id.cash_success_txt2)
    TextView cashSuccessTxt2;
    @BindView(R.id.cash_success_btn)
    TextView cashSuccessBtn;
    String orderId = null;

    @Override
    protected int getContentView() {
        // Reuses the layout and view ids of a cash success screen.
        return R.layout.activity_cash_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cashSuccessTitle.setTitle("转诊成功");
        cashSuccessTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String name = getIntent().getStringExtra(NAME);
        cashSuccessTxt2.setText(name + "转诊预约已成功，请通知家长按照预约时间准时到医院就诊");
        orderId = getIntent().getStringExtra(ID);
        cashSuccessBtn.setText("查看转诊详情");
    }

    /**
     * Finishing after the details screen opens keeps this confirmation out of the back stack.
     */
    @OnClick(R.id.cash_success_btn)
    public void onViewClicked() {
        ReferralDetailsActivity.start(this,orderId);
        finish();
    }

    public static void start(Context ctx, String name, String orderId) {
        Intent intent = new Intent(ctx, ReferralSucesseActivity.class);
        intent.putExtra(NAME, name);
        intent.putExtra(ID, orderId);
        ctx.startActivity(intent);
    }
}
