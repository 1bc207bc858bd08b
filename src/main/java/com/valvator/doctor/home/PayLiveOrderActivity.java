/*
 * Confirms and pays for a live session with money through WeChat Pay. start passes title, cover, a
 * price string and an order id, and init shows them and creates OrderPresenter. Submit opens a
 * bottom dialog whose confirm callback asks the presenter to create the order. The PayInfoResp
 * callback copies the returned pay config into a PayReq and hands it to WXHelper. The outcome
 * comes back as a WeChatPayResultEvent: success asks the presenter for the payment result, which
 * opens PayLiveSuccessActivity with it as JSON, and failure shows a toast.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.PayInfoResp;
import com.valvator.doctor.bean.PayOrderResp;
import com.valvator.doctor.bean.PayResp;
import com.valvator.doctor.bean.PayResultResp;
import com.valvator.doctor.event.WeChatPayResultEvent;
import com.valvator.doctor.presenter.OrderPresenter;
import com.valvator.doctor.presenter.OrderView;
import com.valvator.doctor.widght.PayBottomDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayLiveOrderActivity extends CommonActivity implements OrderView {

    @BindView(R.id.order_title)
    TitleBarLayout orderTitle;
    @BindView(R.id.order_img)
    ImageView orderImg;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_total_price)
    TextView orderTotalPrice;

    private static final String TITLE = "TITLE";
    private static final String ORDERID = "ORDERID";
    private static final String COVER = "COVER";
    private static final String PRCIE = "PRCIE";

    /**
     * Created on first submit and reused afterwards.
     */
    private PayBottomDialog payBottomDialog;
    private OrderPresenter presenter;

    private String orderid;
    /**
     * Kept as text because it is shown as-is and also passed to the pay dialog.
     */
    private String price;

    @Override
    protected void init(Bundle savedInstanceState) {
        orderTitle.setTitle("确认订单");
        orderTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        String title = getIntent().getStringExtra(TITLE);
        orderName.setText(title);
        ImageLoader2.loadImage(this, getIntent().getStringExtra(COVER), orderImg);
        price = getIntent().getStringExtra(PRCIE);
        // With price "99.00" the fields read "99.00元" and "￥99.00"; with no extra, %s prints
        // "null".
        orderPrice.setText(String.format("%s元", price));
        orderTotalPrice.setText(String.format("￥%s", price));
        // The order id arrives under ORDERID, filled from the orderId argument of start().
        orderid = getIntent().getStringExtra(ORDERID);
        presenter = new OrderPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String message) {
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }

    @Override
    public void setPresenter(OrderView presenter) {

    }

    @OnClick(R.id.order_submit)
    public void onViewClicked() {
        // The listener is attached only when the dialog is first built, so repeated taps do not
        // stack callbacks.
        if (payBottomDialog == null) {
            payBottomDialog = new PayBottomDialog(this, price);
            payBottomDialog.setListener(() -> {
                showLoadingMsg("");
                // "buylive" is also passed to getPayResult later, and both calls use the same
                // orderid.
                presenter.createOrder(orderid, "buylive");
            });
        }
        payBottomDialog.show();
    }

    public static void start(Context context, String title, String cover, String price, String orderId) {
        Intent intent = new Intent(context, PayLiveOrderActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(COVER, cover);
        intent.putExtra(PRCIE, price);
        intent.putExtra(ORDERID, orderId);
        context.startActivity(intent);
    }

    @Override
    public void creatOrder(PayOrderResp payOrderResp) {

    }

    @Override
    public void creatOrder(PayInfoResp payInfoResp) {
        hideLoadingMsg();
        // When no config came back, loading is already hidden and nothing is sent or shown.
        if (payInfoResp == null || payInfoResp.getPayConfig() == null) return;
        PayInfoResp.PayConfigBean payConfigBean = payInfoResp.getPayConfig();
        // Each pay-config field is copied one-to-one into the SDK request.
        PayReq request = new PayReq();
        request.appId = payConfigBean.getAppid();
        request.prepayId = payConfigBean.getPrepayid();
        request.partnerId = payConfigBean.getPartnerid();
        request.packageValue = payConfigBean.getPackageValue();
        request.nonceStr = payConfigBean.getNoncestr();
        request.sign = payConfigBean.getSign();
        request.timeStamp = payConfigBean.getTimestamp();
        // extData gets a fixed literal, not data from the response.
        request.extData = "app data";
        WXHelper.getInstance().pay(request);
    }

    /**
     * In this flow the result arrives through the WeChat event, so this callback only hides
     * loading.
     */
    @Override
    public void pay(PayResp payResp) {
        hideLoadingMsg();
    }

    @Override
    public void payResult(PayResultResp payResultResp) {
        hideLoadingMsg();
        // The result is serialized to JSON so it fits in a string extra, and the success screen
        // parses it back.
        PayLiveSuccessActivity.start(this, new Gson().toJson(payResultResp));
        finish();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog and toast can be
     * touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classEventBus(WeChatPayResultEvent event) {
        // The dialog is dismissed in both branches before the outcome is handled.
        payBottomDialog.dismiss();
        if (event.isSuccess()) {
            showLoadingMsg("");
            presenter.getPayResult(orderid, "buylive");
        } else {
            SystemToast.makeTextShow("支付失败，请重试");
        }
    }

}
