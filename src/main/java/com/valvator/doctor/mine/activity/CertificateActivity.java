/*
 * Fills BaseIdentifyActivity's hooks with one grid of certificate photos under request code 100.
 * Picks go into cardList, submit needs at least one, and the addresses go comma-joined into the
 * certificate field. The status label and editable come from showCertifyStatus, which runs before
 * the grid and the base setup read editable.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 资质认证：身份证正反面和执业证件照片，上传后提交审核（verifyType 1）
 */
public class CertificateActivity extends BaseIdentifyActivity {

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
    NineGridView cardGrid;
    /**
     * Shared with cardGrid through initGrid, which removes deleted entries from it.
     */
    private List<NineGridBean> cardList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showCertifyStatus(statusTxt);
        // Categories 2 and 11 get their own label text; any other category gets the default text.
        if (App.getDoctorCategory() == 2) {
            certificateTxt.setText("药师资格证、执业证");
        } else if (App.getDoctorCategory() == 11) {
            certificateTxt.setText("护士资格证、执业证");
        } else {
            certificateTxt.setText("医师资格证、执业证");
        }
        cardTips.setText("最多上传6张");
        // initGrid reads editable, so it must follow showCertifyStatus.
        initGrid(cardGrid, cardList, 100);
        initIdentify(certificateTitle, "资质认证", 1);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CertificateActivity.class));
    }

    @OnClick({R.id.id_card_positive, R.id.id_card_del, R.id.id_card_opposite, R.id.id_card_opposite_del, R.id.id_card_example, R.id.card_example})
    @Override
    public void onViewClicked(View view) {
        // This screen's example id opens example 5; every id card view goes to the base class.
        switch (view.getId()) {
            case R.id.card_example:
                CardExampleActivity.start(this, 5);
                break;
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    protected void onPhotos(int requestCode, List<Photo> photos) {
        if (requestCode == 100) {
            addPhotos(photos, cardList, cardGrid);
        }
    }

    @Override
    protected boolean picturesReady() {
        if (cardList.isEmpty()) {
            SystemToast.makeTextShow("请上传证件照片");
            return false;
        }
        return true;
    }

    @Override
    protected void addPictures(List<String> urls) {
        addGrid(urls, cardList);
    }

    @Override
    protected void putPictures(Map<String, String> map, List<String> pictures) {
        // For example, addresses a and b give certificate=a,b.
        map.put("certificate", TextUtils.join(",", pictures));
    }

    @Override
    protected void showIdentify(IdentifyResp resp) {
        statusDesc.setText(resp.getRemark());
        // Replaces whatever the grid held with the stored addresses.
        showUrls(resp.getCertificate(), cardList, cardGrid);
    }
}
