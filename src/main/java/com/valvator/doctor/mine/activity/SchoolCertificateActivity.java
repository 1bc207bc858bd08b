package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.event.FeedEvent;
import com.valvator.doctor.presenter.UpdataDocPresenter;
import com.valvator.doctor.presenter.UpdataDocView;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 校医认证：身份证正反面和校医证件照片，上传后提交审核（verifyType 1）
 */
public class SchoolCertificateActivity extends CommonActivity implements UpdataDocView {

    @BindView(R.id.certificate_title)
    TitleBarLayout certificateTitle;
    @BindView(R.id.certificate_txt)
    TextView certificateTxt;
    @BindView(R.id.certificate_status)
    TextView statusTxt;
    @BindView(R.id.certificate_desc)
    TextView statusDesc;
    @BindView(R.id.card_tips)
    TextView cardTips;
    @BindView(R.id.card_grid)
    ImageView cardGrid;
    @BindView(R.id.card_grid_del)
    View cardGridDel;
    @BindView(R.id.id_card_positive)
    ImageView idCardPositive;
    @BindView(R.id.id_card_del)
    View idCardDel;
    @BindView(R.id.id_card_opposite)
    ImageView idCardOpposite;
    @BindView(R.id.id_card_opposite_del)
    View idCardOppositeDel;
    private UpdataDocPresenter presenter = null;
    private UpLoadImg upLoadImg = null;
    /** Local path or address of the id card front and back. */
    private String positive;
    private String opposite;
    private String card;
    /** Only status 1 (not certified) and 3 (rejected) may submit. */
    private boolean editable;
    /** Front, back, then the certificate; local paths are replaced by their address once uploaded. */
    private List<String> urls;
    private int index;
    private String key;

    @Override
    protected int getContentView() {
        return R.layout.activity_school_certificate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        certificateTitle.setTitle("资质认证");
        certificateTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new UpdataDocPresenter(this);
        getLifecycle().addObserver(presenter);
        upLoadImg = new UpLoadImg();
        int status = App.getInstance().getStatus();
        editable = status == 1 || status == 3;
        if (status == 0) {
            statusTxt.setText("已认证");
        } else if (status == 1) {
            statusTxt.setText("未认证");
        } else if (status == 2) {
            statusTxt.setText("认证中");
        } else if (status == 3) {
            statusTxt.setText("未通过");
        }
        certificateTxt.setText("校医证件");
        cardTips.setText("请上传校医工作证明");
        cardGridDel.setVisibility(View.GONE);
        idCardDel.setVisibility(View.GONE);
        idCardOppositeDel.setVisibility(View.GONE);
        if (editable) {
            certificateTitle.setRightText("提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
        showLoadingMsg("");
        presenter.getVercifyDoc(1);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SchoolCertificateActivity.class));
    }

    @OnClick({R.id.card_grid, R.id.card_grid_del, R.id.id_card_positive, R.id.id_card_del, R.id.id_card_opposite, R.id.id_card_opposite_del, R.id.id_card_example, R.id.card_example})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_grid:
                if (editable) choicePhoto(100, 1);
                break;
            case R.id.card_grid_del:
                card = null;
                cardGrid.setImageResource(R.drawable.ic_defalut);
                cardGridDel.setVisibility(View.GONE);
                break;
            case R.id.id_card_positive:
                if (editable) choicePhoto(101, 1);
                break;
            case R.id.id_card_del:
                positive = null;
                idCardPositive.setImageResource(R.drawable.ic_defalut);
                idCardDel.setVisibility(View.GONE);
                break;
            case R.id.id_card_opposite:
                if (editable) choicePhoto(102, 1);
                break;
            case R.id.id_card_opposite_del:
                opposite = null;
                idCardOpposite.setImageResource(R.drawable.ic_defalut);
                idCardOppositeDel.setVisibility(View.GONE);
                break;
            case R.id.id_card_example:
                CardExampleActivity.start(this, 1);
                break;
            case R.id.card_example:
                CardExampleActivity.start(this, 2);
                break;
        }
    }

    private void choicePhoto(int requestCode, int count) {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(count)
                .start(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        if (photos == null || photos.isEmpty()) {
            return;
        }
        if (requestCode == 101) {
            positive = photos.get(0).path;
            ImageLoader2.loadLocalFile(this, positive, idCardPositive);
            idCardDel.setVisibility(View.VISIBLE);
        } else if (requestCode == 102) {
            opposite = photos.get(0).path;
            ImageLoader2.loadLocalFile(this, opposite, idCardOpposite);
            idCardOppositeDel.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            card = photos.get(0).path;
            ImageLoader2.loadLocalFile(this, card, cardGrid);
            cardGridDel.setVisibility(View.VISIBLE);
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(positive) || TextUtils.isEmpty(opposite)) {
            SystemToast.makeTextShow("请上传身份证正反面");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            SystemToast.makeTextShow("请上传证件照片");
            return;
        }
        urls = new ArrayList<>();
        urls.add(positive);
        urls.add(opposite);
        urls.add(card);
        index = 0;
        showLoadingMsg("上传中", false);
        upNext();
    }

    /**
     * Uploads the next local picture; when none is left, sends the addresses.
     */
    private void upNext() {
        for (; index < urls.size(); index++) {
            if (!urls.get(index).startsWith("http")) {
                key = "app/" + DateUtils.formatToday() + "/" + UUID.randomUUID().toString() + ".jpg";
                upLoadImg.asyncPutImage(key, urls.get(index));
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("verifyType", "1");
        map.put("idCardFront", urls.get(0));
        map.put("idCardBack", urls.get(1));
        map.put("certificate", urls.get(2));
        presenter.upIdentify(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedEventBus(FeedEvent event) {
        if (urls == null || index >= urls.size()) {
            return;
        }
        if (event.isSuccess()) {
            urls.set(index, "http://files.example/" + key);
            index++;
            upNext();
        } else {
            urls = null;
            SystemToast.makeTextShow("上传失败");
            hideLoadingMsg();
        }
    }

    @Override
    public void getVercifyDoc(IdentifyResp resp) {
        hideLoadingMsg();
        if (resp == null) {
            return;
        }
        statusDesc.setText(resp.getRemark());
        if (!TextUtils.isEmpty(resp.getIdCardFront())) {
            positive = resp.getIdCardFront();
            ImageLoader2.loadImage(this, positive, idCardPositive);
            idCardDel.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(resp.getIdCardBack())) {
            opposite = resp.getIdCardBack();
            ImageLoader2.loadImage(this, opposite, idCardOpposite);
            idCardOppositeDel.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(resp.getCertificate())) {
            card = resp.getCertificate();
            ImageLoader2.loadImage(this, card, cardGrid);
            cardGridDel.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void upIdentify(Object response) {
        urls = null;
        hideLoadingMsg();
        SystemToast.makeTextShow("提交成功，请等待审核");
        finish();
    }

    @Override
    public void errorUpIdentify(String message) {
        urls = null;
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }

    @Override
    public void updateDoc(Object response) {

    }

    @Override
    public void getUserInfo(UserResp userResp) {

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void setPresenter(UpdataDocView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
