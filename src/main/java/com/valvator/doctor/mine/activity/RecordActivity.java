/*
 * Fills BaseIdentifyActivity's hooks with three grids: qualification (code 103), practice (104)
 * and other certificates (100). It sets editable from the filing status rather than the
 * certification status. The three lists are added to the upload list in that fixed order and cut
 * back apart by their sizes in putPictures, so addPictures and putPictures must keep the same
 * order. Submit needs the first two grids filled; the third may stay empty.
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
 * 互联网医院备案：身份证正反面、资格证、执业证和其他证件照片，上传后提交审核（verifyType 2）
 */
public class RecordActivity extends BaseIdentifyActivity {

    @BindView(R.id.record_title)
    TitleBarLayout recordTitle;
    @BindView(R.id.certified_card_example)
    TextView certifiedCardExample;
    @BindView(R.id.certified_card_grid)
    NineGridView certifiedCardGrid;
    @BindView(R.id.profession_card_example)
    TextView professionCardExample;
    @BindView(R.id.profession_card_grid)
    NineGridView professionCardGrid;
    @BindView(R.id.certificate_txt)
    TextView certificateTxt;
    @BindView(R.id.card_grid)
    NineGridView cardGrid;
    @BindView(R.id.record_status)
    TextView recordStatus;
    @BindView(R.id.record_desc)
    TextView recordDesc;
    private List<NineGridBean> certifiedList = new ArrayList<>();
    private List<NineGridBean> professionList = new ArrayList<>();
    private List<NineGridBean> cardList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int status = App.getInstance().getFilingStatus();
        // Only filing status 0 (not filed) and 3 (rejected) may submit.
        editable = status == 0 || status == 3;
        // Any other status value leaves the label text as it was.
        if (status == 0) {
            recordStatus.setText("未备案");
        } else if (status == 1) {
            recordStatus.setText("备案中");
        } else if (status == 2) {
            recordStatus.setText("已备案");
        } else if (status == 3) {
            recordStatus.setText("未通过");
        }
        certificateTxt.setText("职称证等其他证件");
        // initGrid reads editable, so these calls must follow the line that sets it.
        initGrid(certifiedCardGrid, certifiedList, 103);
        initGrid(professionCardGrid, professionList, 104);
        initGrid(cardGrid, cardList, 100);
        initIdentify(recordTitle, "互联网医院备案", 2);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    @OnClick({R.id.certified_card_example, R.id.profession_card_example, R.id.id_card_positive, R.id.id_card_del, R.id.id_card_opposite, R.id.id_card_opposite_del, R.id.id_card_example, R.id.card_example})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each example link opens its own example number; the id card views go to the base
            // class.
            case R.id.certified_card_example:
                CardExampleActivity.start(this, 4);
                break;
            case R.id.profession_card_example:
                CardExampleActivity.start(this, 5);
                break;
            case R.id.card_example:
                CardExampleActivity.start(this, 3);
                break;
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    protected void onPhotos(int requestCode, List<Photo> photos) {
        // Codes other than 103, 104 and 100 are ignored here.
        if (requestCode == 103) {
            addPhotos(photos, certifiedList, certifiedCardGrid);
        } else if (requestCode == 104) {
            addPhotos(photos, professionList, professionCardGrid);
        } else if (requestCode == 100) {
            addPhotos(photos, cardList, cardGrid);
        }
    }

    @Override
    protected boolean picturesReady() {
        if (certifiedList.isEmpty()) {
            SystemToast.makeTextShow("请上传资格证");
            return false;
        }
        if (professionList.isEmpty()) {
            SystemToast.makeTextShow("请上传执业证");
            return false;
        }
        return true;
    }

    /**
     * The pictures of the three grids in order.
     */
    @Override
    protected void addPictures(List<String> urls) {
        addGrid(urls, certifiedList);
        addGrid(urls, professionList);
        addGrid(urls, cardList);
    }

    @Override
    protected void putPictures(Map<String, String> map, List<String> pictures) {
        // The cut points come from the list sizes, which match the pictures addPictures added as
        // long as the lists stay the same during the upload. For example, with 2 qualification, 1
        // practice and 0 other pictures [q1, q2, p1]: practice=2 and other=3, giving
        // qualification=q1,q2, practice=p1 and an empty certificate.
        int practice = certifiedList.size();
        int other = practice + professionList.size();
        map.put("qualification", TextUtils.join(",", pictures.subList(0, practice)));
        map.put("practice", TextUtils.join(",", pictures.subList(practice, other)));
        map.put("certificate", TextUtils.join(",", pictures.subList(other, pictures.size())));
    }

    @Override
    protected void showIdentify(IdentifyResp resp) {
        // Each grid is refilled from its own field of the reply, matching the keys putPictures
        // sends.
        recordDesc.setText(resp.getRemark());
        showUrls(resp.getQualification(), certifiedList, certifiedCardGrid);
        showUrls(resp.getPractice(), professionList, professionCardGrid);
        showUrls(resp.getCertificate(), cardList, cardGrid);
    }
}
