/*
 * Lets the user pick and crop a new avatar image, upload it, and save its address to the profile.
 * Tapping submit opens the image picker with request code 101. onActivityResult takes the first
 * chosen path, previews it and calls upImg, which builds a storage key in builder and starts an
 * asynchronous upload. The upload result comes back as a FeedEvent on the main thread. On success
 * the key in builder becomes the avatar URL passed to UpdataDocPresenter.updateDoc, and the
 * updateDoc callback ends the loading indicator. builder and path are the state shared across
 * these steps.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.bumptech.glide.Glide;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.event.FeedEvent;
import com.valvator.doctor.presenter.UpdataDocPresenter;
import com.valvator.doctor.presenter.UpdataDocView;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:修改头像
 */

public class HeadUpActivity extends CommonActivity implements UpdataDocView {
    @BindView(R.id.head_up_title)
    TitleBarLayout headUpTitle;
    @BindView(R.id.head_up_head)
    CircleImageView headUpHead;
    /**
     * Intent extra key for the current avatar address, written by start and read in init.
     */
    private static final String AVATAR = "AVATAR";
    private String avatar;
    /**
     * Local file of the picked image. It is set in onActivityResult and read by upImg.
     */
    private String path = null;
    private UpLoadImg upLoadImg = null;
    UpdataDocPresenter presenter = null;
    Map<String, Object> map = null;
    /**
     * Object key of the latest upload. upImg sets it and feedEventBus reads it later, so a second
     * upload started before the first FeedEvent replaces the key that both steps use.
     */
    StringBuilder builder;
    /**
     * Glide-backed loader given to ISNav in init so the picker can draw images. Being static, one
     * instance is shared by every HeadUpActivity.
     */
    static ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_head_up;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        headUpTitle.setTitle("头像上传");
        headUpTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        avatar = getIntent().getStringExtra(AVATAR);
        // The current avatar is drawn only when one was passed in; otherwise the view keeps its
        // layout image.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader2.loadImage(this, avatar, headUpHead);
        }
        presenter = new UpdataDocPresenter(this);
        getLifecycle().addObserver(presenter);
        ISNav.getInstance().init(loader);
    }

    @OnClick({R.id.head_up_head, R.id.head_up_submit})
    public void onViewClicked(View view) {
        // Only the submit button acts. A tap on the avatar also reaches this method but matches no
        // case.
        switch (view.getId()) {
            case R.id.head_up_submit:
                single();
                break;
        }
    }

    private void upImg() {
        showLoadingMsg("");
        builder = new StringBuilder();
        // Builds a key such as "app/<today's formatted date>/<random UUID>.jpg". The random UUID
        // keeps names distinct within the same day.
        builder.append("app/").append(DateUtils.formatToday()).append("/")
                .append(UUID.randomUUID().toString()).append(".jpg");
        // The uploader is created on first use and reused for later uploads.
        if (upLoadImg == null) {
            upLoadImg = new UpLoadImg();
        }
        // The upload runs asynchronously and its outcome arrives as a FeedEvent. The loading
        // indicator stays up until then.
        upLoadImg.asyncPutImage(builder.toString(), path);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedEventBus(FeedEvent event) {
        // On success the map is created once and reused, and its "avatar" entry is overwritten
        // with the address built from the same key that was uploaded.
        if (event.isSuccess()) {
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("avatar", "http://files.example/" + builder.toString());
            presenter.updateDoc(map);
        } else {
            // No presenter call follows a failure, so the indicator is hidden here.
            SystemToast.makeTextShow("上传失败");
            hideLoadingMsg();
        }
    }

    public static void start(Context context, String avatar) {
        Intent intent = new Intent(context, HeadUpActivity.class);
        intent.putExtra(AVATAR, avatar);
        context.startActivity(intent);
    }

    /**
     * Opens the picker for a single image with cropping and camera enabled. Request code 101 must
     * match the check in onActivityResult.
     */
    private void single() {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                .btnText("Confirm")
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#3396fb"))
                .backResId(R.drawable.ic_back)
                // 标题
                .title("图片选择")
                // 标题颜色
                .titleColor(Color.BLACK)
                // 标题栏背景色
                .titleBgColor(Color.parseColor("#3396fb"))
                .allImagesText("所有图片")
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                .maxNum(9)
                .build();

        ISNav.getInstance().toListActivity(this, config, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored silently. An OK result with no data, or with another request
        // code, shows a toast.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 101) {
                List<String> pathList = data.getStringArrayListExtra("result");
                // Only the first returned path is used. The preview updates before the upload
                // starts.
                path = pathList.get(0);
                ImageLoader2.loadLocalFile(this, path, headUpHead);
                if (TextUtils.isEmpty(path)) {
                    SystemToast.makeTextShow("你还没有选择照片");
                } else {
                    upImg();
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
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

    @Override
    public void errorUpIdentify(String msg) {

    }

    @Override
    public void upIdentify(Object o) {
    }

    @Override
    public void updateDoc(Object o) {
        // This is the last step of the upload chain; it hides the indicator shown in upImg.
        SystemToast.makeTextShow("上传成功");
        hideLoadingMsg();
    }

    @Override
    public void getUserInfo(UserResp userResp) {

    }

    @Override
    public void getVercifyDoc(IdentifyResp identifyResp) {

    }

    @Override
    public void error(String msg) {
        // A failed profile update also hides the indicator started in upImg.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }
}
