/*
 * Shows a service package's QR code for scanning with WeChat and lets the user switch between
 * linked official accounts. init reads the name, goods id and price, picks the buy or receive tip
 * and asks the presenter for the accounts linked to the goods. wechatGoodsResp stores the
 * accounts, selects the first and requests its code; doctorGetCode draws the returned URL as a
 * 300x300 bitmap with its expiry time. The change button opens a BottomSelector over the account
 * names, and a choice requests that account's code. list and nameList share indexes, and
 * usePosition indexes both.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.DoctorServiceGroupResp;
import com.valvator.doctor.bean.WechatGoodsInfoResp;
import com.valvator.doctor.bean.WechatGoodsResp;
import com.valvator.doctor.presenter.DoctorServiceGroupPresenter;
import com.valvator.doctor.presenter.DoctorServiceGroupView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceQRcodeActivity extends CommonActivity implements DoctorServiceGroupView {

    @BindView(R.id.code_ewm)
    ImageView ivcode_ewm;
    @BindView(R.id.service_title)
    TitleBarLayout barLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    private BottomSelector useSelector;
    /**
     * Filled in wechatGoodsResp; nameList at index i holds the WeChat name of the account at the
     * same index here.
     */
    private final List<WechatGoodsResp> list = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();
    /**
     * Held so onDestroy can recycle the last generated code bitmap.
     */
    private Bitmap mBitmap = null;
    private DoctorServiceGroupPresenter presenter;
    /**
     * usePosition starts at -1, meaning no choice yet, and is passed to the selector as its
     * current selection; goodsId is 0 when the "id" extra is missing.
     */
    private int goodsId,usePosition = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_qrcode;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_name.setText(getIntent().getStringExtra("name"));
        goodsId = getIntent().getIntExtra("id",0);
        double price = getIntent().getDoubleExtra("price",0);
        // A price above 0 shows "scan with WeChat to buy now"; 0 or a missing price shows "scan
        // with WeChat to receive now".
        tv_tips.setText(price>0?"微信扫一扫，立即购买":"微信扫一扫，立即领取");
        barLayout.setTitle("服务包二维码");
        barLayout.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        presenter = new DoctorServiceGroupPresenter(this);
        getLifecycle().addObserver(presenter);
        showLoadingMsg("");
        presenter.doctorWithWechatGoods(goodsId);
        tv_change.setOnClickListener(view -> {
            // With no accounts loaded the button only toasts that no official account is linked.
            if (nameList.size()>0) {
                // The selector is built once, the first time the button is pressed with accounts
                // loaded, and reused afterwards.
                if (useSelector==null){
                    useSelector = new BottomSelector(this,nameList,"","生成二维码");
                    // A choice updates the shown account name, remembers its position for the next
                    // show, and requests that account's code.
                    useSelector.setCallBcak((name,pos)->{
                        tv_class_name.setText(name);
                        usePosition = pos;
                        refreshQrcode(name);
                    });
                }
                useSelector.show(usePosition);
            }else SystemToast.makeTextShow("未关联公众号");
        });
    }

    private void refreshQrcode(String name) {
        // Looks the account up by the position picked in the selector, which matches list.
        WechatGoodsResp data = list.get(usePosition);
        showLoadingMsg("");
        // The loading dialog is hidden by doctorGetCode or getCodeError.
        presenter.doctorGetQrCode(goodsId,data.getWxconfigId());
    }

    /**
     *
     * @param name 名称
     * @param id 商品Id
     * @param price 价格
     */
    public static void start(Context context, String name, int id, String price){
        Intent intent = new Intent(context, ServiceQRcodeActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("id",id);
        // An empty price becomes 0; any other string goes through Double.parseDouble, which throws
        // NumberFormatException in the caller for text that is not a number.
        intent.putExtra("price",!StringUtil.isEmpty(price)?Double.parseDouble(price):0);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(DoctorServiceGroupView presenter) {

    }

    @Override
    public void serviceList(DoctorServiceGroupResp doctorServiceGroupResp) {
        
    }

    @Override
    public void getServiceGroupInfo(ChatServiceGroupInfoResp groupRespResp) {
        
    }

    @Override
    public void wechatGoodsResp(BBDPageListEntity<WechatGoodsResp> listEntity) {
        hideLoadingMsg();
        // An empty result leaves both lists empty, so no code is requested and the change button
        // only toasts.
        if (listEntity.getData()!=null&&listEntity.getData().size()>0){
            list.addAll(listEntity.getData());
            nameList.addAll(Stream.of(list).map(WechatGoodsResp::getWechatName).collect(Collectors.toList()));
            tv_class_name.setText(nameList.get(0));
            showLoadingMsg("");
            // The first account is requested right away, so a code appears without opening the
            // selector.
            presenter.doctorGetQrCode(goodsId,list.get(0).getWxconfigId());
            // The change button is shown only when there is more than one account to choose from,
            // e.g. one account hides it.
            tv_change.setVisibility(list.size()>1?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void doctorGetCode(WechatGoodsInfoResp goodsInfoResp) {
        hideLoadingMsg();
        // A null response or an empty URL only hides the loading dialog and keeps the previous
        // image.
        if (goodsInfoResp!=null&&!StringUtil.isEmpty(goodsInfoResp.getQrCodeUrl())){
            // CodeUtils.createImage encodes the URL text into a 300 by 300 bitmap with no logo.
            mBitmap = CodeUtils.createImage(goodsInfoResp.getQrCodeUrl(), 300, 300, null);
            ivcode_ewm.setImageBitmap(mBitmap);
            tv_time.setText(String.format("二维码有效期至%s",goodsInfoResp.getExpirationTimeStr()));
        }
    }

    @Override
    public void getCodeError(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
        // On failure the error drawable replaces any earlier code so an old code is not left on
        // screen.
        ivcode_ewm.setImageResource(R.drawable.bg_error);
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check keeps a bitmap from being recycled twice.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        list.clear();
    }
}
