/*
 * Shows read-only bank card details (bank, cardholder name, opening branch and card number) that
 * the caller passes to start as intent extras. init copies each extra into its TextView. Nothing
 * is edited or sent anywhere.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 添加银行卡
 */
public class BankInfoActivity extends CommonActivity {
    /**
     * Extra keys shared by start and init. A value is read back only under the key it was put
     * with.
     */
    private static final String BANK = "BANK";
    private static final String NAME = "NAME";
    private static final String ADDRESS = "ADDRESS";
    private static final String NUM = "NUM";
    @BindView(R.id.bank_title)
    TitleBarLayout bankTitle;
    @BindView(R.id.bank_bank)
    TextView bankBank;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_opening)
    TextView bankOpening;
    @BindView(R.id.bank_number)
    TextView bankNumber;

    /**
     * The arguments come in the order bank, number, address, name, which differs from the order in
     * which init fills the views. Each value is matched by key, not by position.
     */
    public static void start(Context context, String bank, String num, String address, String name) {
        Intent starter = new Intent(context, BankInfoActivity.class);
        starter.putExtra(BANK, bank);
        starter.putExtra(NUM, num);
        starter.putExtra(ADDRESS, address);
        starter.putExtra(NAME, name);
        context.startActivity(starter);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_info_bank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        bankTitle.setTitle("添加银行卡");
        bankTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An extra that was never put reads back as null.
        bankBank.setText(getIntent().getStringExtra(BANK));
        bankName.setText(getIntent().getStringExtra(NAME));
        bankOpening.setText(getIntent().getStringExtra(ADDRESS));
        bankNumber.setText(getIntent().getStringExtra(NUM));
    }


}
