/*
 * Shows the order behind one 3D service package. init sets the title bar, shows a loading message
 * and asks a Service3dPresenter for the order of the "id" extra. getServiceOrderInfo fills the
 * text fields from the response and shows the refund row only when a refund time is present. error
 * hides the loader and shows a toast. The other Service3dView callbacks are empty here.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.bean.Service3dOrderInfoResp;
import com.valvator.doctor.bean.Service3dResp;
import com.valvator.doctor.presenter.Service3dPresenter;
import com.valvator.doctor.presenter.Service3dView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class Service3dOrderActivity extends CommonActivity implements Service3dView {


    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_final_time)
    TextView tvFinalTime;
    @BindView(R.id.lin_refund)
    LinearLayout linRefund;

    @Override
    protected int getContentView() {
        return R.layout.activity_service3d_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        titleBarLayout.setTitle("服务包订单");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, v -> finish());

        showLoadingMsg("");
        Service3dPresenter presenter = new Service3dPresenter(this);
        getLifecycle().addObserver(presenter);
        // The id defaults to 0 when the extra is missing. The reply arrives through
        // getServiceOrderInfo or error, and both hide the loader shown above.
        presenter.getService3dOrderInfo(getIntent().getIntExtra("id",0));
    }

    /**
     * Passes only the "id" extra that init reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, Service3dOrderActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Expects a non-null response. Every field is written on each call, so a repeated response
     * overwrites the previous one.
     */
    @Override
    public void getServiceOrderInfo(Service3dOrderInfoResp orderInfoResp) {
        hideLoadingMsg();
        tvServiceName.setText(orderInfoResp.getServicePackageName());
        tvName.setText(orderInfoResp.getChildName());
        // Gender 1 gives 男 and any other value gives 女. With age "5" the line reads "（男  5）", with
        // full-width brackets and two spaces.
        tvAge.setText(String.format("（%s  %s）",orderInfoResp.getGender() == 1?"男":"女",orderInfoResp.getAge()));
        tvOrderNumber.setText(orderInfoResp.getOrderNo());
        tvPrice.setText(orderInfoResp.getOrderPrice());
        tvPayTime.setText(orderInfoResp.getPaidAt());
        tvStatus.setText(orderInfoResp.getPaymentStatusStr());
        // An empty refund time hides the whole refund row, so no stale tvFinalTime text shows.
        if (!StringUtil.isEmpty(orderInfoResp.getRefundAt())){
            linRefund.setVisibility(View.VISIBLE);
            tvFinalTime.setText(orderInfoResp.getRefundAt());
        }else {
            linRefund.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(Service3dView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void service3dList(BBDPageListEntity<Service3dResp> entity) {

    }

    @Override
    public void getServiceFileInfo(Service3dFileInfoResp info) {

    }

    @Override
    public void getServiceInfo(Service3dDetailResp info) {

    }

    @Override
    public void auditInfo() {

    }

}
