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
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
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
import com.valvator.doctor.utils.GlideImageLoader;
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
 * 互联网医院备案：身份证正反面、资格证、执业证和其他证件照片，上传后提交审核（verifyType 2）
 */
public class RecordActivity extends CommonActivity implements UpdataDocView {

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
    private List<NineGridBean> certifiedList = new ArrayList<>();
    private List<NineGridBean> professionList = new ArrayList<>();
    private List<NineGridBean> cardList = new ArrayList<>();
    /** Only filing status 0 (not filed) and 3 (rejected) may submit. */
    private boolean editable;
    /** Front, back, then the pictures of the three grids in order; local paths are replaced by their address once uploaded. */
    private List<String> urls;
    private int index;
    private String key;

    @Override
    protected int getContentView() {
        return R.layout.activity_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recordTitle.setTitle("互联网医院备案");
        recordTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new UpdataDocPresenter(this);
        getLifecycle().addObserver(presenter);
        upLoadImg = new UpLoadImg();
        int status = App.getInstance().getFilingStatus();
        editable = status == 0 || status == 3;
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
        initGrid(certifiedCardGrid, certifiedList, 103);
        initGrid(professionCardGrid, professionList, 104);
        initGrid(cardGrid, cardList, 100);
        idCardDel.setVisibility(View.GONE);
        idCardOppositeDel.setVisibility(View.GONE);
        if (editable) {
            recordTitle.setRightText("提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
        showLoadingMsg("");
        presenter.getVercifyDoc(2);
    }

    private void initGrid(NineGridView grid, final List<NineGridBean> list, final int requestCode) {
        grid.setImageLoader(new GlideImageLoader());
        grid.setIcAddMoreResId(R.mipmap.ic_photo);
        grid.setColumnCount(3);
        grid.setMaxNum(6);
        grid.setIsEditMode(editable);
        grid.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int dValue) {
                choicePhoto(requestCode, dValue);
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                list.remove(position);
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    @OnClick({R.id.certified_card_example, R.id.profession_card_example, R.id.id_card_positive, R.id.id_card_del, R.id.id_card_opposite, R.id.id_card_opposite_del, R.id.id_card_example, R.id.card_example})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.certified_card_example:
                CardExampleActivity.start(this, 4);
                break;
            case R.id.profession_card_example:
                CardExampleActivity.start(this, 5);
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
                CardExampleActivity.start(this, 3);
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
        } else if (requestCode == 103) {
            addPhotos(photos, certifiedList, certifiedCardGrid);
        } else if (requestCode == 104) {
            addPhotos(photos, professionList, professionCardGrid);
        } else if (requestCode == 100) {
            addPhotos(photos, cardList, cardGrid);
        }
    }

    private void addPhotos(List<Photo> photos, List<NineGridBean> list, NineGridView grid) {
        for (Photo p : photos) {
            list.add(new NineGridBean(p.path, p.path, null));
        }
        grid.setDataList(list);
    }

    private void submit() {
        if (TextUtils.isEmpty(positive) || TextUtils.isEmpty(opposite)) {
            SystemToast.makeTextShow("请上传身份证正反面");
            return;
        }
        if (certifiedList.isEmpty()) {
            SystemToast.makeTextShow("请上传资格证");
            return;
        }
        if (professionList.isEmpty()) {
            SystemToast.makeTextShow("请上传执业证");
            return;
        }
        urls = new ArrayList<>();
        urls.add(positive);
        urls.add(opposite);
        for (NineGridBean bean : certifiedList) {
            urls.add(bean.getOriginUrl());
        }
        for (NineGridBean bean : professionList) {
            urls.add(bean.getOriginUrl());
        }
        for (NineGridBean bean : cardList) {
            urls.add(bean.getOriginUrl());
        }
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
        int practice = 2 + certifiedList.size();
        int other = practice + professionList.size();
        map.put("verifyType", "2");
        map.put("idCardFront", urls.get(0));
        map.put("idCardBack", urls.get(1));
        map.put("qualification", TextUtils.join(",", urls.subList(2, practice)));
        map.put("practice", TextUtils.join(",", urls.subList(practice, other)));
        map.put("certificate", TextUtils.join(",", urls.subList(other, urls.size())));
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
        recordDesc.setText(resp.getRemark());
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
        showUrls(resp.getQualification(), certifiedList, certifiedCardGrid);
        showUrls(resp.getPractice(), professionList, professionCardGrid);
        showUrls(resp.getCertificate(), cardList, cardGrid);
    }

    private void showUrls(String joined, List<NineGridBean> list, NineGridView grid) {
        list.clear();
        if (!TextUtils.isEmpty(joined)) {
            for (String url : joined.split(",")) {
                list.add(new NineGridBean(url, url, null));
            }
        }
        grid.setDataList(list);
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
