/*
 * A screen subclass sets editable, either itself or through showCertifyStatus, binds its own grids
 * with initGrid, then calls initIdentify, which creates the presenter and uploader and asks for
 * the earlier submission. The reply reaches getVercifyDoc, which shows the id cards and hands the
 * rest to showIdentify. On submit, the id card entries and the screen's pictures from addPictures
 * fill urls. upNext uploads one local entry and waits, and feedEventBus swaps in its address and
 * calls upNext again. Once nothing is local, the form built with putPictures goes to
 * presenter.upIdentify, whose reply lands in upIdentify or errorUpIdentify.
 */
package com.valvator.doctor.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
 * 认证资料的共用流程：身份证正反面的选取、删除和回显，证件照片逐张上传，上传完后提交审核。
 * The screens add their own pictures through the hooks below.
 */
public abstract class BaseIdentifyActivity extends CommonActivity implements UpdataDocView {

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
    /**
     * Form value sent as verifyType; stored by initIdentify.
     */
    private int verifyType;
    /** Local path or address of the id card front and back. */
    private String positive;
    private String opposite;
    /** Set by the screen from its status before initIdentify: only then may it submit. */
    protected boolean editable;
    /** Front, back, then the screen's pictures; local paths are replaced by their address once uploaded. */
    private List<String> urls;
    /**
     * Position in urls of the picture being uploaded; upNext and feedEventBus move it forward, and
     * it resets to 0 on each submit.
     */
    private int index;
    /**
     * Storage key of the upload under way, kept so feedEventBus can build the address once that
     * upload succeeds.
     */
    private String key;

    /**
     * Shows the doctor's certification status; only 1 (not certified) and 3 (rejected) may submit.
     */
    protected void showCertifyStatus(TextView statusTxt) {
        int status = App.getInstance().getStatus();
        editable = status == 1 || status == 3;
        // Any other status value leaves the label text as it was.
        if (status == 0) {
            statusTxt.setText("已认证");
        } else if (status == 1) {
            statusTxt.setText("未认证");
        } else if (status == 2) {
            statusTxt.setText("认证中");
        } else if (status == 3) {
            statusTxt.setText("未通过");
        }
    }

    /**
     * Sets the title bar (back, and submit where editable) and the id card views, then loads what
     * was sent before for verifyType.
     */
    protected void initIdentify(TitleBarLayout title, String name, int verifyType) {
        this.verifyType = verifyType;
        title.setTitle(name);
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new UpdataDocPresenter(this);
        // The presenter observes this activity's lifecycle from here on.
        getLifecycle().addObserver(presenter);
        upLoadImg = new UpLoadImg();
        // Delete buttons stay hidden until showLocal or showSent shows a picture.
        idCardDel.setVisibility(View.GONE);
        idCardOppositeDel.setVisibility(View.GONE);
        // Without editable the title bar gets no submit action, so editable must already be set
        // when this runs.
        if (editable) {
            title.setRightText("提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
        // The loading message is hidden again in getVercifyDoc or error.
        showLoadingMsg("");
        presenter.getVercifyDoc(verifyType);
    }

    /**
     * A grid of up to 6 pictures; adding opens the album with requestCode, deleting drops the picture from list.
     */
    protected void initGrid(NineGridView grid, final List<NineGridBean> list, final int requestCode) {
        grid.setImageLoader(new GlideImageLoader());
        grid.setIcAddMoreResId(R.mipmap.ic_photo);
        grid.setColumnCount(3);
        grid.setMaxNum(6);
        // Adding and deleting in the grid follow editable as it stands at this call.
        grid.setIsEditMode(editable);
        grid.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int dValue) {
                // The value the grid hands to the add-more click becomes the number of pictures
                // the album lets the user pick.
                choicePhoto(requestCode, dValue);
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                // Keeps the list in step with the grid, so addGrid later sends only what remains.
                list.remove(position);
            }
        });
    }

    /**
     * The clicks of the id card views; the screens send the clicks of their own views here too.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_positive:
                // Request codes 101 and 102 are the front and back, and onActivityResult routes
                // them here, so screens must pick other codes for their own pictures.
                if (editable) choicePhoto(101, 1);
                break;
            case R.id.id_card_del:
                // With the path cleared, submit refuses until a new front is picked.
                positive = null;
                clearPicture(idCardPositive, idCardDel);
                break;
            case R.id.id_card_opposite:
                if (editable) choicePhoto(102, 1);
                break;
            case R.id.id_card_opposite_del:
                opposite = null;
                clearPicture(idCardOpposite, idCardOppositeDel);
                break;
            case R.id.id_card_example:
                CardExampleActivity.start(this, 1);
                break;
        }
    }

    /**
     * The album returns its pick to onActivityResult under requestCode; count caps how many
     * pictures may be chosen.
     */
    protected void choicePhoto(int requestCode, int count) {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(count)
                .start(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // The id cards take only the first photo, matching the count of 1 they ask for.
        if (requestCode == 101) {
            positive = photos.get(0).path;
            showLocal(positive, idCardPositive, idCardDel);
        } else if (requestCode == 102) {
            opposite = photos.get(0).path;
            showLocal(opposite, idCardOpposite, idCardOppositeDel);
        } else {
            // Every other request code belongs to the screen.
            onPhotos(requestCode, photos);
        }
    }

    /**
     * Photos picked for one of the screen's own requests.
     */
    protected abstract void onPhotos(int requestCode, List<Photo> photos);

    protected void addPhotos(List<Photo> photos, List<NineGridBean> list, NineGridView grid) {
        for (Photo p : photos) {
            // Both first arguments are the local path, so getOriginUrl, which addGrid reads later,
            // gives the file to upload.
            list.add(new NineGridBean(p.path, p.path, null));
        }
        grid.setDataList(list);
    }

    /** Shows a picked local picture with its delete button. */
    protected void showLocal(String path, ImageView image, View del) {
        ImageLoader2.loadLocalFile(this, path, image);
        del.setVisibility(View.VISIBLE);
    }

    /** Shows a picture sent before; it may be deleted only where editable. */
    protected void showSent(String url, ImageView image, View del) {
        ImageLoader2.loadImage(this, url, image);
        del.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    protected void clearPicture(ImageView image, View del) {
        image.setImageResource(R.drawable.ic_defalut);
        del.setVisibility(View.GONE);
    }

    private void submit() {
        // Addresses loaded by getVercifyDoc count too, so a resubmission need not pick the id
        // cards again.
        if (TextUtils.isEmpty(positive) || TextUtils.isEmpty(opposite)) {
            SystemToast.makeTextShow("请上传身份证正反面");
            return;
        }
        if (!picturesReady()) {
            return;
        }
        // Rebuilt on each submit: entries 0 and 1 are the front and back, and the screen's
        // pictures follow.
        urls = new ArrayList<>();
        urls.add(positive);
        urls.add(opposite);
        addPictures(urls);
        index = 0;
        showLoadingMsg("上传中", false);
        upNext();
    }

    /**
     * Whether the screen's own pictures may be sent; where not, it says why.
     */
    protected abstract boolean picturesReady();

    /**
     * Adds the screen's pictures (local paths or addresses) after the id cards.
     */
    protected abstract void addPictures(List<String> urls);

    /**
     * Appends each grid entry's original: a local path for a fresh pick, an address for one loaded
     * by showUrls.
     */
    protected void addGrid(List<String> urls, List<NineGridBean> list) {
        for (NineGridBean bean : list) {
            urls.add(bean.getOriginUrl());
        }
    }

    /**
     * Uploads the next local picture; when none is left, sends the addresses.
     */
    private void upNext() {
        for (; index < urls.size(); index++) {
            if (!urls.get(index).startsWith("http")) {
                // A fresh name under today's folder for each picture, so uploads never share a
                // key.
                key = "app/" + DateUtils.formatToday() + "/" + UUID.randomUUID().toString() + ".jpg";
                // Returns at once; the outcome comes back as a FeedEvent to feedEventBus.
                upLoadImg.asyncPutImage(key, urls.get(index));
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("verifyType", String.valueOf(verifyType));
        // By this point every entry is an address.
        map.put("idCardFront", urls.get(0));
        map.put("idCardBack", urls.get(1));
        // A view of urls past the two id cards, in the order addPictures gave them.
        putPictures(map, urls.subList(2, urls.size()));
        presenter.upIdentify(map);
    }

    /**
     * Puts the addresses of the screen's pictures, in the order addPictures gave them, into the form.
     */
    protected abstract void putPictures(Map<String, String> map, List<String> pictures);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedEventBus(FeedEvent event) {
        // Ignores events when no submission is under way: urls is null before submit and after a
        // failure or a reply.
        if (urls == null || index >= urls.size()) {
            return;
        }
        if (event.isSuccess()) {
            // The new address replaces the local path, so the next upNext pass skips it.
            urls.set(index, "http://files.example/" + key);
            index++;
            upNext();
        } else {
            // A failed upload drops the whole batch; the next submit rebuilds urls from the local
            // paths and uploads all of them again.
            urls = null;
            SystemToast.makeTextShow("上传失败");
            hideLoadingMsg();
        }
    }

    @Override
    public void getVercifyDoc(IdentifyResp resp) {
        hideLoadingMsg();
        // With no earlier submission, only the loading message is taken down.
        if (resp == null) {
            return;
        }
        // Loaded addresses become positive and opposite, so submit sends them again unless they
        // are replaced.
        if (!TextUtils.isEmpty(resp.getIdCardFront())) {
            positive = resp.getIdCardFront();
            showSent(positive, idCardPositive, idCardDel);
        }
        if (!TextUtils.isEmpty(resp.getIdCardBack())) {
            opposite = resp.getIdCardBack();
            showSent(opposite, idCardOpposite, idCardOppositeDel);
        }
        showIdentify(resp);
    }

    /**
     * Shows the remark and the screen's pictures of what was sent before.
     */
    protected abstract void showIdentify(IdentifyResp resp);

    /**
     * Splits the comma-joined addresses the server returns, the same form putPictures joins them
     * in; an empty value leaves the list and grid empty.
     */
    protected void showUrls(String joined, List<NineGridBean> list, NineGridView grid) {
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
        // Clearing urls makes feedEventBus ignore any late upload event.
        urls = null;
        hideLoadingMsg();
        SystemToast.makeTextShow("提交成功，请等待审核");
        finish();
    }

    @Override
    public void errorUpIdentify(String message) {
        // Clearing urls lets the next submit start over.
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
