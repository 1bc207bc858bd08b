/*
 * Confirmation screen shown after a purchase. Both the back icon in the title bar and the success
 * button simply finish it. start() opens it with no extras.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

public class PurchaseSuccessActivity extends CommonActivity {
    @BindView(R.id.success_title)
    TitleBarLayout successTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_purchase_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        successTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Takes no View argument, so the binding calls it directly when success_btn is clicked.
     */
    @OnClick(R.id.success_btn)
    public void onViewClicked() {
        finish();
    }

    public static final void start(Context context){
        Intent intent=new Intent(context,PurchaseSuccessActivity.class);
        context.startActivity(intent);
    }
}
