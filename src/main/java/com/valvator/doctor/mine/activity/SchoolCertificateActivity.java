/*
 * Uses a single ImageView instead of a grid for the school doctor's certificate, and tracks it in
 * card the same way the base class tracks the id cards. Picking under code 100 shows it locally,
 * deleting clears it, and a loaded address fills it and is sent again unless replaced. Submit
 * requires it and sends it alone as the certificate field.
 */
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

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.List;
import java.util.Map;

/**
 * 校医认证：身份证正反面和校医证件照片，上传后提交审核（verifyType 1）
 */
public class SchoolCertificateActivity extends BaseIdentifyActivity {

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
    /** Local path or address of the certificate. */
    private String card;

    @Override
    protected int getContentView() {
        return R.layout.activity_school_certificate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showCertifyStatus(statusTxt);
        certificateTxt.setText("校医证件");
        cardTips.setText("请上传校医工作证明");
        // The delete button stays hidden until a picture is shown.
        cardGridDel.setVisibility(View.GONE);
        initIdentify(certificateTitle, "资质认证", 1);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SchoolCertificateActivity.class));
    }

    @OnClick({R.id.card_grid, R.id.card_grid_del, R.id.id_card_positive, R.id.id_card_del, R.id.id_card_opposite, R.id.id_card_opposite_del, R.id.id_card_example, R.id.card_example})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_grid:
                // Only one picture, and only when editable; the result comes back through
                // onPhotos.
                if (editable) choicePhoto(100, 1);
                break;
            case R.id.card_grid_del:
                // With card cleared, picturesReady refuses to submit.
                card = null;
                clearPicture(cardGrid, cardGridDel);
                break;
            case R.id.card_example:
                CardExampleActivity.start(this, 2);
                break;
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    protected void onPhotos(int requestCode, List<Photo> photos) {
        if (requestCode == 100) {
            // Only the first photo is used, matching the count of 1 asked for.
            card = photos.get(0).path;
            showLocal(card, cardGrid, cardGridDel);
        }
    }

    @Override
    protected boolean picturesReady() {
        if (TextUtils.isEmpty(card)) {
            SystemToast.makeTextShow("请上传证件照片");
            return false;
        }
        return true;
    }

    @Override
    protected void addPictures(List<String> urls) {
        // Exactly one entry follows the id cards, so putPictures reads index 0.
        urls.add(card);
    }

    @Override
    protected void putPictures(Map<String, String> map, List<String> pictures) {
        // This is already the address, since upNext replaces local paths before putPictures runs.
        map.put("certificate", pictures.get(0));
    }

    @Override
    protected void showIdentify(IdentifyResp resp) {
        statusDesc.setText(resp.getRemark());
        // An empty certificate leaves the default image and card unset.
        if (!TextUtils.isEmpty(resp.getCertificate())) {
            card = resp.getCertificate();
            showSent(card, cardGrid, cardGridDel);
        }
    }
}
