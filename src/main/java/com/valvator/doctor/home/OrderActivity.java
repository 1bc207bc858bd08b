/*
 * Confirms a coin purchase of a video and runs a two-step order through OrderPresenter. start puts
 * title, cover URL, an integer price and the video id into the Intent, and init reads them back,
 * fills the views and creates the presenter. Tapping submit shows a loading message and asks the
 * presenter to create an order. The PayOrderResp callback at once requests payment with that
 * order's id and service code. The pay callback hides loading, opens the purchase-success screen
 * and closes this one. An error at any step hides loading and shows a toast.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.PayInfoResp;
import com.valvator.doctor.bean.PayOrderResp;
import com.valvator.doctor.bean.PayResp;
import com.valvator.doctor.bean.PayResultResp;
import com.valvator.doctor.presenter.OrderPresenter;
import com.valvator.doctor.presenter.OrderView;
import com.valvator.doctor.study.PurchaseSuccessActivity;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class OrderActivity extends CommonActivity implements OrderView {

    /**
     * Intent extra keys shared by start and init; a value is only read back if both sides use the
     * same constant.
     */
    private static final String TITLE = "TITLE";
    private static final String COVER = "COVER";
    private static final String PRCIE = "PRCIE";
    private static final String VID = "VID";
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

    String vid;

    OrderPresenter presenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        orderTitle.setTitle("确认订单");
        orderTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String title = getIntent().getStringExtra(TITLE);
        orderName.setText(title);
        ImageLoader2.loadImage(this, getIntent().getStringExtra(COVER), orderImg);
        // A missing price extra falls back to 0. Both price fields get the same text, e.g. 30
        // gives "30金币".
        int price = getIntent().getIntExtra(PRCIE, 0);
        orderPrice.setText(price + "金币");
        orderTotalPrice.setText(price + "金币");

        // vid is kept until submit, where it names the item to order.
        vid = getIntent().getStringExtra(VID);

        presenter = new OrderPresenter(this);
        // addObserver takes a LifecycleObserver, so the presenter receives this activity's
        // lifecycle callbacks from here on.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order;
    }

    /**
     * Left empty; this screen drives its loading UI with showLoadingMsg and hideLoadingMsg from
     * the base class.
     */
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

        // The loading message stays up until error or pay hides it.
        showLoadingMsg("");

        // The literal "video" is passed as the second argument alongside the item id.
        presenter.creatOrder(vid,"video");

    }

    /**
     * The only place shown that sets the four extras init reads.
     */
    public static final void start(Context context, String title, String url, int price, String vid) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(COVER, url);
        intent.putExtra(PRCIE, price);
        intent.putExtra(VID, vid);
        context.startActivity(intent);
    }

    /**
     * First-step result: chains straight into payment, so loading stays visible across both
     * requests.
     */
    @Override
    public void creatOrder(PayOrderResp payOrderResp) {
        presenter.pay(payOrderResp.getOrderId(),payOrderResp.getServiceCode(),"mxb");

    }

    /**
     * This overload carries third-party pay config and does nothing in this coin flow.
     */
    @Override
    public void creatOrder(PayInfoResp payInfoResp) {

    }

    /**
     * Final success step: the success screen is opened before finish so the user lands there and
     * not on the previous screen.
     */
    @Override
    public void pay(PayResp payResp) {
        hideLoadingMsg();
        PurchaseSuccessActivity.start(this);
        finish();
    }

    @Override
    public void payResult(PayResultResp payResultResp) {

    }
}
