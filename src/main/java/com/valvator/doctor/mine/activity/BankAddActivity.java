/*
 * Collects a new bank card (bank, cardholder name, opening branch, card number), checks it locally
 * and passes it to BankAddPresenter to be saved. Bank names come from the presenter on the first
 * tap of the bank field. They are shown in a BankSelectView, which is then kept and reused. A
 * submit runs its checks in a fixed order, shows a loading message, and the presenter answers
 * through saveBank or error, both of which hide that message. Static Luhn check-digit helpers sit
 * beside the screen logic.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.presenter.BankAddPresenter;
import com.valvator.doctor.presenter.BankAddView;
import com.valvator.doctor.utils.BankInfoUtils;
import com.valvator.doctor.utils.ViewPosationListenner;
import com.valvator.doctor.widght.BankSelectView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankAddActivity extends CommonActivity implements BankAddView {
    @BindView(R.id.bank_title)
    TitleBarLayout bankTitle;
    @BindView(R.id.bank_bank)
    TextView bank;
    @BindView(R.id.bank_opening)
    EditText bankOpening;
    @BindView(R.id.bank_number)
    EditText bankNumber;
    @BindView(R.id.bank_name)
    EditText bankName;
    /**
     * Stays null until the first getBankNameList callback. Once it is set, later taps on the bank
     * field reopen this picker instead of fetching again.
     */
    BankSelectView selectView;
    /**
     * Backs the picker. The picker callback reads from it by position, so it must hold the same
     * names in the same order that the picker shows.
     */
    List<String> list = new ArrayList<>();
    BankAddPresenter presenter = null;
    /**
     * Created on the first submit that passes every check, then cleared and refilled on each later
     * submit, so one map instance is reused.
     */
    Map<String, String> map = null;

    public static void start(Context context) {
        Intent starter = new Intent(context, BankAddActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_add_bank;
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
        // Fills in the cardholder name only when the app has a non-empty user name. The field
        // stays editable.
        if (!TextUtils.isEmpty(App.getUserName())) {
            bankName.setText(App.getUserName());
        }

        presenter = new BankAddPresenter(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void saveBank(Object bean) {
        hideLoadingMsg();
        SystemToast.makeTextShow("提交成功");
        finish();
    }

    @Override
    public void getBankNameList(BBDPageListEntity<String> list) {
        // Runs only while selectView is null, so a successful fetch happens once per screen. If
        // the fetch fails, error() runs instead, selectView stays null and the next tap fetches
        // again.
        this.list.addAll(list.getData());
        selectView = new BankSelectView(this, this.list)
                .setListenner(new ViewPosationListenner() {
                    @Override
                    public void itemView(int postion) {
                        // The picker reports a position, which is turned back into a bank name
                        // through this.list.
                        bank.setText(BankAddActivity.this.list.get(postion));
                    }
                });
        hideLoadingMsg();
        selectView.show();
    }

    @Override
    public void error(String msg) {
        // Failure callback for both the name-list request and the save. It hides the loading
        // message and shows the message as a toast.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(BankAddView presenter) {

    }


    @OnClick({R.id.bank_bank, R.id.bank_submit})
    public void onViewClicked(View view) {
        // A tap on the bank field opens the picker, loading it first if needed. A tap on submit
        // runs the checks.
        switch (view.getId()) {
            case R.id.bank_bank:
                if (selectView != null) {
                    selectView.show();
                } else {
                    showLoadingMsg("");
                    presenter.getBankNameList();
                }
                break;
            case R.id.bank_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in this order and stop at the first failure with a toast: a bank is chosen,
        // the holder name is filled, the opening branch is filled, a card number is present, the
        // number has exactly 19 characters, and the bank derived from the number matches the
        // chosen bank.
        if (TextUtils.isEmpty(bank.getText().toString())) {
            SystemToast.makeTextShow("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(bankName.getText().toString())) {
            SystemToast.makeTextShow("请填写持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(bankOpening.getText().toString())) {
            SystemToast.makeTextShow("请填写开户行");
            return;
        }
        if (TextUtils.isEmpty(bankNumber.getText().toString())) {
            SystemToast.makeTextShow("请填写19位储蓄卡号");
            return;
        }

        // Counts the raw text. For example, an 18-digit number passes the empty check but stops
        // here, with the same message.
        if (bankNumber.getText().toString().length() != 19) {
            SystemToast.makeTextShow("请填写19位储蓄卡号");
            return;
        }

        // The trimmed card number goes to BankInfoUtils. Its getBankName result must equal the
        // picker's text exactly, or submission stops.
        BankInfoUtils bankInfoUtils = new BankInfoUtils(bankNumber.getText().toString().trim());

        if (!bankInfoUtils.getBankName().equals(bank.getText().toString())) {
            SystemToast.makeTextShow("储蓄卡号和银行不符");
            return;
        }
        if (map == null)
            map = new HashMap<>();
        // The loading message stays up until saveBank or error is called back.
        showLoadingMsg("");
        map.clear();
        // Keys sent to the presenter, in order: holder name, card number, bank name and opening
        // branch.
        map.put("bankAccountName", bankName.getText().toString());
        map.put("bankAccountNo", bankNumber.getText().toString());
        map.put("bankName", bank.getText().toString());
        map.put("bankAddress", bankOpening.getText().toString());
        presenter.saveBank(map);
    }


    /**
     * 校验银行卡卡号
     */
    public static boolean checkBankCard(String bankCard) {
        // The last character is taken as the check digit and recomputed from the rest. A
        // non-numeric body gives 'N' and so false. The input must be non-null with at least one
        // character for substring to work.
        char bit = getBankCardCheckCode(bankCard
                .substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        // Only an all-digit string reaches the calculation. Null, blank, or any non-digit returns
        // 'N'. That includes surrounding spaces, because matches runs on the untrimmed string.
        if (nonCheckCodeBankCard == null
                || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // i walks from the rightmost digit and j counts positions from the right starting at 0.
        // Digits at even j are doubled, which are the odd positions once the check digit is
        // appended.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // Doubling gives at most 18, and adding its two digits folds it back to one digit.
                // For example, 8 doubles to 16, which becomes 1+6 = 7.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Returns the digit that brings the total to a multiple of 10. For 7992739871 the digits
        // from the right give 2+7+7+9+6+7+4+9+9+7 = 67, so the check digit is 10-7 = 3. A sum
        // already ending in 0 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }


}
