/*
 * Shows the order confirmation screen for a course purchase and runs its WeChat payment flow.
 * start() packs the title, cover, price and order id into the intent, and init() reads them back,
 * fills the views and attaches an OrderPresenter to the lifecycle. Tapping submit opens a
 * PayBottomDialog whose confirm listener asks the presenter to create the order. The OrderView
 * callback creatOrder(PayInfoResp) turns the returned pay config into a PayReq for WXHelper. A
 * WeChatPayResultEvent then either triggers a pay-result query, whose answer opens
 * PaySuccessActivity, or shows a failure toast.
 */
package com.valvator.doctor.course;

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

public class PayOrderActivity extends CommonActivity implements OrderView {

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

    /**
     * Created in init(); onViewClicked() and classEventBus() both call it, so they depend on
     * init() having run first.
     */
    private OrderPresenter presenter;
    private String orderid;
    /**
     * Kept as the raw intent string: it is only displayed and passed to the dialog, never parsed
     * as a number.
     */
    private String price;
    private PayBottomDialog payBottomDialog;

    /**
     * Intent extra keys shared by start() and init(); each key must be spelled the same on both
     * sides, including PRCIE.
     */
    private static final String TITLE = "TITLE";
    private static final String COVER = "COVER";
    private static final String PRCIE = "PRCIE";
    private static final String ORDERID = "ORDERID";

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orderTitle.setTitle("确认订单");
        orderTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        String title = getIntent().getStringExtra(TITLE);
        orderName.setText(title);
        String cover = getIntent().getStringExtra(COVER);
        ImageLoader2.loadImage(this, cover, orderImg);
        price = getIntent().getStringExtra(PRCIE);
        // For a price of "99", the item line shows "99元" and the total shows "￥99".
        orderPrice.setText(String.format("%s元", price));
        orderTotalPrice.setText(String.format("￥%s", price));
        orderid = getIntent().getStringExtra(ORDERID);
        presenter = new OrderPresenter(this);
        // Registering as an observer lets the presenter receive this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @OnClick(R.id.order_submit)
    public void onViewClicked() {
        // The dialog and its listener are built once, on the first tap; later taps reuse the same
        // instance, so no second listener is attached.
        if (payBottomDialog == null) {
            payBottomDialog = new PayBottomDialog(this, price);
            payBottomDialog.setListener(() -> {
                showLoadingMsg("");
                // "joincourse" is the same type string that classEventBus later sends to
                // getPayResult for this order.
                presenter.createOrder(orderid, "joincourse");
            });
        }
        payBottomDialog.show();
    }

    public static void start(Context context, String title, String cover, String price, String orderId) {
        Intent starter = new Intent(context, PayOrderActivity.class);
        starter.putExtra(TITLE, title);
        starter.putExtra(COVER, cover);
        starter.putExtra(PRCIE, price);
        starter.putExtra(ORDERID, orderId);
        context.startActivity(starter);
    }

    /**
     * Only the PayInfoResp overload below acts on the created order; this overload does nothing.
     */
    @Override
    public void creatOrder(PayOrderResp datas) {

    }

    @Override
    public void creatOrder(PayInfoResp datas) {
        hideLoadingMsg();
        // If the response or its pay config is null, only the loading indicator is cleared and the
        // user stays on this screen.
        if (datas == null || datas.getPayConfig() == null) return;
        PayInfoResp.PayConfigBean payConfig = datas.getPayConfig();
        // Each pay config field is copied one to one into the WeChat request; extData is a fixed
        // string.
        PayReq req = new PayReq();
        req.appId = payConfig.getAppid();
        req.prepayId = payConfig.getPrepayid();
        req.partnerId = payConfig.getPartnerid();
        req.packageValue = payConfig.getPackageValue();
        req.nonceStr = payConfig.getNoncestr();
        req.sign = payConfig.getSign();
        req.timeStamp = payConfig.getTimestamp();
        req.extData = "app data";
        WXHelper.getInstance().pay(req);
    }

    @Override
    public void pay(PayResp datas) {
        hideLoadingMsg();
    }

    @Override
    public void payResult(PayResultResp datas) {
        hideLoadingMsg();
        PaySuccessActivity.start(this,new Gson().toJson(datas));
        finish();
    }

    /**
     * Runs on the main thread because it touches the dialog and starts UI work; it dismisses the
     * dialog created in onViewClicked().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classEventBus(WeChatPayResultEvent event) {
        payBottomDialog.dismiss();
        if (event.isSuccess()) {
            //支付结果成功了
            showLoadingMsg("");
            presenter.getPayResult(orderid, "joincourse");
        } else {
            SystemToast.makeTextShow("支付失败，请重试");
        }
    }

    @Override
    public void error(String notice) {
        hideLoadingMsg();
        SystemToast.makeTextShow(notice);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(OrderView presenter) {

    }
}
