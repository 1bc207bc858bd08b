/*
 * Lets the user request a withdrawal of up to the balance passed in by start, capped at 100000.
 * init asks the presenter for the stored WeChat authorization, brings up the keyboard and limits
 * input to two decimals. submit validates the amount, then either sends it through commitMoney or
 * first runs a WeChat login whose success listener stores the openid and unionid before
 * committing. The presenter reports back through withdrawApply, drawApply or error, and drawApply
 * closes this screen and opens the success screen.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ApplyResp;
import com.valvator.doctor.presenter.ApplyPresener;
import com.valvator.doctor.presenter.ApplyView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 描述：提现申请
 * <p>
 */
public class CashActivity extends CommonActivity implements ApplyView {

    @BindView(R.id.cash_title)
    TitleBarLayout cashTitle;
    @BindView(R.id.cash_money)
    EditText etCashMoney;
    @BindView(R.id.cash_tax)
    TextView cashTax;

    /**
     * The available balance from the intent. It is 0 when the extra is absent, and then every
     * amount of at least 1 fails the balance check.
     */
    private float cashMoney;

    ApplyPresener presener = null;
    /**
     * Null until withdrawApply or the WeChat listener fills it; submit and commitMoney read it to
     * decide whether authorization is in place.
     */
    ApplyResp applyResp = null;
    private static final String Money = "Money";

    @Override
    protected void init(Bundle savedInstanceState) {
        cashTitle.setTitle("提现申请");
        cashTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        cashMoney = getIntent().getFloatExtra(Money, 0.0f);
        presener=new ApplyPresener(this);
        getLifecycle().addObserver(presener);
        // If applyResp is still null when the user submits, submit takes the WeChat login path.
        presener.withdrawApply();
        // Example: a balance of 150000 shows the fixed 10万 hint, while 250.5 is shown through %s
        // as 250.5.
        if (cashMoney > 100000) {
            cashTax.setHint("本次最多可提现10万元");
        } else {
            cashTax.setHint(String.format("本次最多可提现%s元", cashMoney));
        }
        etCashMoney.setFocusable(true);
        etCashMoney.setFocusableInTouchMode(true);
        etCashMoney.requestFocus();
        // The keyboard is shown after a 200 ms delay on the main thread, giving the focused field
        // time to attach; the subscription is added to compositeDisposable.
        compositeDisposable.add(io.reactivex.Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(etCashMoney, 0);
                    }
                }));
        // Any editor action, not only done, triggers submit, and returning true consumes it.
        etCashMoney.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        etCashMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etCashMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." or "0" into an empty field inserts "0." instead, so a fractional
                // amount always starts with a leading zero.
                if ((source.equals(".") || source.equals("0")) && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once two digits follow the point, every further insertion is replaced by
                // nothing. For example, with dest "12.34" the substring ".34" has length 3, so a
                // typed "5" is dropped.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String text = dest.toString().substring(index);
                    if (text.length() == 3) {
                        return "";
                    }
                }
                // Returning null keeps the typed characters as they are.
                return null;
            }
        }});
    }

    public static void start(Context context, float money) {
        Intent intent = new Intent(context, CashActivity.class);
        intent.putExtra(Money, money);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash;
    }

    @Override
    public void setPresenter(ApplyView presenter) {

    }

    @Override
    public void drawApply(Object o) {
        // Closes the loading indicator opened in commitMoney; error does the same on failure.
        hideLoadingMsg();
        // finish only marks the activity to close, so it can still serve as the context for
        // starting the success screen.
        finish();
        CashSuccessActivity.start(this);

    }

    @Override
    public void withdrawApply(ApplyResp o) {
        // Stores the server's authorization state; a later WeChat login replaces this object
        // entirely.
        applyResp = o;
    }

    @Override
    public void error(String message) {
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.cash_tax_desc, R.id.cash_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // cash_tax_desc is bound for clicks, but its case does nothing.
            case R.id.cash_tax_desc:
                break;
            case R.id.cash_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in this order: empty or only a point, below 1, above balance, above 100000. For
     * example, "0." parses to 0 and is rejected as below the 1 元 minimum. Only then does WeChat
     * authorization or the request follow.
     */
    private void submit() {
        String money = etCashMoney.getText().toString();
        if (StringUtil.isEmpty(money) || money.equals(".")) {
            SystemToast.makeTextShow("请输入提现金额");
            return;
        }
        if (Float.parseFloat(money) < 1.0f) {
            SystemToast.makeTextShow("最低提现1元");
            return;
        }
        if (Float.parseFloat(money) > cashMoney) {
            SystemToast.makeTextShow(String.format("最多可提现%s元", cashMoney));
            return;
        }
        if (Float.parseFloat(money) > 100000) {
            SystemToast.makeTextShow("最多可提现10万元");
            return;
        }
        // applyResp comes from the authorization query in init, or from myAuthListener.onComplete.
        // Without a stored authorization the submit goes through WeChat first.
        if (applyResp == null || applyResp.getAuthorization() == 0) {
            loginWx();
        } else {
            commitMoney();
        }
    }

    private UMAuthListener myAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A fresh ApplyResp with authorization 1 replaces any server result, so commitMoney's
            // guard passes and later submits on this screen skip WeChat.
            applyResp = new ApplyResp();
            applyResp.setOpenid(data.get("openid"));
            applyResp.setUnionid(data.get("unionid"));
            applyResp.setAuthorization(1);
            commitMoney();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // onCancel below does nothing, so a cancelled login shows no message and sends no
            // request.
            SystemToast.makeTextShow(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    private void commitMoney() {
        // Sends nothing unless an authorization (1) is stored.
        if (applyResp == null||applyResp.getAuthorization()!=1) {
            return;
        }
        String money = etCashMoney.getText().toString();
        // The indicator stays until drawApply or error hides it.
        showLoadingMsg("",false);

        Map<String,Object> moneyParam=new HashMap<>();
        // The field is parsed again here and sent as a Float, with openid and unionid from
        // applyResp, under the keys money, openid and unionid.
        moneyParam.put("money",Float.parseFloat(money));
        moneyParam.put("openid",applyResp.getOpenid());
        moneyParam.put("unionid",applyResp.getUnionid());

        presener.drawApply(moneyParam);

    }


    private void loginWx() {
        // The analytics event is logged before any check, so it is recorded even when WeChat is
        // not installed.
        MobclickAgent.onEvent(this, "user_login_wechat");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        // Without the WeChat app, a toast is shown and no authorization starts.
        if (!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            SystemToast.makeTextShow("您还没有安装微信");
            return;
        }
        umShareAPI.setShareConfig(config);
        // The result arrives in myAuthListener; only its onComplete leads on to commitMoney.
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, myAuthListener);

    }
}
