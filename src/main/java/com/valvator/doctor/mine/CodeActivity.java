/*
 * Shows the doctor's card with either a downloaded image or a generated QR code, and shares a
 * snapshot of it. init reads the URL extra and picks the image or QR path by whether the URL ends
 * in .jpg or .png. It then asks SharePresenter for share info. shareappinfo stores the ShareResp,
 * fills in the intro text and loads the avatar; in the QR case it also builds the code bitmap.
 * Sharing requires that stored response, and createBitmap takes a snapshot of codeLayout at its
 * laid-out width. A TokenExpiredEvent closes the screen and unbinds push.
 */
package com.valvator.doctor.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.util.DensityUtil;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ShareResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.presenter.SharePresenter;
import com.valvator.doctor.presenter.ShareView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends CommonActivity implements ShareView, IWXAPIEventHandler {
    @BindView(R.id.code_title)
    TitleBarLayout codeTitle;
    @BindView(R.id.code_head)
    ImageView codeHead;
    @BindView(R.id.code_name)
    TextView codeName;
    @BindView(R.id.code_position)
    TextView codePosition;
    @BindView(R.id.code_hospital)
    TextView codeHospital;
    @BindView(R.id.code_info)
    TextView codeInfo;
    @BindView(R.id.code_ewm)
    ImageView codeEwm;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.code_scroll)
    ScrollView scroll;
    @BindView(R.id.ewm_layout)
    FrameLayout ewmLayout;
    @BindView(R.id.code_img)
    ImageView codeImg;
    /**
     * Holds the latest QR image built in shareappinfo's Glide callbacks, and is shown in codeEwm.
     */
    private Bitmap mBitmap = null;
    /**
     * Parsed from the USER preference in initViews, and stays null when that preference is empty.
     * shareappinfo reads the avatar from it, so it must be set by then.
     */
    private UserResp userResp = null;
    private SharePresenter presenter = null;
    /**
     * The intent extra key that start writes and init reads.
     */
    private static final String URL = "URL";
    private int mTargetScene = 0;
    /**
     * Null until the presenter delivers share info. shareAction refuses to share while it is null
     * or its url is empty.
     */
    private ShareResp resp = null;
    /**
     * The value passed to start. Both init and shareappinfo call endsWith on it, so start must be
     * given a non-null value.
     */
    private String url;

    @Override
    protected void init(Bundle savedInstanceState) {
        initViews();
        requstPromission();
        url = getIntent().getStringExtra(URL);
        // An image URL is loaded into codeImg, which sits inside ewmLayout. Any other value is
        // treated as text to encode, and only codeEwm is shown; its bitmap is filled in later by
        // shareappinfo.
        if(url.endsWith(".jpg") || url.endsWith(".png")){
            ImageLoader2.loadImage(this,url,codeImg);
            ewmLayout.setVisibility(View.VISIBLE);
        }else{
            codeEwm.setVisibility(View.VISIBLE);
        }
        presenter = new SharePresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.shareappinfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("activity_code_doctor");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("activity_code_doctor");
        MobclickAgent.onPause(this);
    }

    private void requstPromission() {
        // Runtime permission requests exist only from API 23 (M). Earlier versions grant manifest
        // permissions at install, so the call is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS},
                    123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void initViews() {
        codeTitle.setTitle("医生名片");
        codeTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The signed-in user is stored as JSON under USER. An empty value leaves every header
        // field at its layout default.
        String userStr = AppSharedPreferences.getString("USER", "");
        if (!TextUtils.isEmpty(userStr)) {
            userResp = new Gson().fromJson(userStr, UserResp.class);

            // Any exception while filling the views is caught and dropped, so the fields not yet
            // set keep their layout text.
            try {
                codeName.setText(userResp.getUserName());
                // Department and degree are joined with four spaces. For example, department A
                // with degree B gives "A    B", and a degree alone gives "    B".
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(userResp.getDept())) {
                    builder.append(userResp.getDept());
                }
                if (!TextUtils.isEmpty(userResp.getDegree())) {
                    builder.append("    ");
                    builder.append(userResp.getDegree());
                }
                // If both are empty, codePosition keeps its layout text.
                if (!TextUtils.isEmpty(builder.toString())) {
                    codePosition.setText(builder.toString());
                }
                codeHospital.setText(userResp.getStationName());
            } catch (Exception ex) {
            }
        }
    }

    public static final void start(Activity context, String url) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_code;
    }

    @OnClick({R.id.code_pyq, R.id.code_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_pyq: // 微信朋友圈
                shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.code_wx:// 微信好友
                shareAction(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    private void shareAction(SHARE_MEDIA med) {
        // Sharing waits until shareappinfo has stored a response with a non-empty url. That url is
        // not itself part of the shared image.
        if (resp == null || TextUtils.isEmpty(resp.getUrl())) {
            SystemToast.makeTextShow("非常抱歉，分享参数获取失败");
            return;
        }

        // Each createBitmap call renders codeLayout again, so the image and its thumbnail are two
        // separate bitmaps with the same content.
        UMImage image = new UMImage(this, createBitmap());
        UMImage thumw = new UMImage(this, createBitmap());
        image.setThumb(thumw);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        new ShareAction(this)
                .setPlatform(med)//传入平台
                .withMedia(image)//分享内容
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        //分享开始的回调
                    }

                    // Success, error and cancel all close the screen. Only success shows a toast.
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        SystemToast.makeTextShow("分享成功");
                        finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Log.e("onError: ", String.valueOf(t.getMessage()));
                        finish();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        finish();
                    }
                })
                .share();

    }


    public Bitmap createBitmap() {
        // The width comes from codeLayout's current layout, so this must run after layout, because
        // a width of 0 makes Bitmap.createBitmap throw IllegalArgumentException. The height is
        // fixed at 501 dp converted to pixels: content taller than that is cut off, and a shorter
        // layout leaves the rest transparent.
        Bitmap bitmap = Bitmap.createBitmap(codeLayout.getWidth(), DensityUtil.dp2px(501), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        codeLayout.draw(canvas);
        return bitmap;
    }

    @Override
    public void setPresenter(ShareView presenter) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void shareappinfo(ShareResp data) {
        // Storing the response here is what allows shareAction to go ahead.
        resp = data;
        codeInfo.setText("你好，我是" + App.getUserName() + "医生，你关注成功后，可向我发起咨询，我将为你解答问题！");
        // For an image URL, only the avatar is loaded. Otherwise the avatar is fetched at 100x100,
        // or the app logo is used if loading fails, and it is passed with url to CodeUtils.createImage to produce
        // mBitmap for codeEwm.
        if (url.endsWith(".jpg") || url.endsWith(".png")) {
            ImageLoader2.loadImageDefault(this, userResp.getAvatar(),codeHead);
        } else {
            // Glide delivers these target callbacks on the main thread, so codeEwm can be updated
            // directly inside them.
            Glide
                    .with(this)
                    .asBitmap()
                    .load(userResp.getAvatar())
                    .into(new SimpleTarget<Bitmap>(100, 100) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // 生成中间带头像的二维码
                            mBitmap = CodeUtils.createImage(url, 660, 660, resource);
                            codeEwm.setImageBitmap(mBitmap);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            mBitmap = CodeUtils.createImage(url, 660, 660, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                            codeEwm.setImageBitmap(mBitmap);
                        }
                    });

        }
    }

    @Override
    public void error(String errorMsg) {
        SystemToast.makeTextShow(errorMsg);
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, or uses the time alone when type
        // is null. For example, type "img" at time 1234 gives "img1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Both event-handler callbacks only log fields: openId and type, plus the error code and error
     * string for responses.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("onResp: ", baseReq.openId + baseReq.getType() + "||||");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("onResp: ", baseResp.openId + baseResp.getType() + "||||" + baseResp.errCode + ":" + baseResp.errStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TokenExpiredEvent message) {
        // ThreadMode.MAIN delivers this event on the UI thread, so finish and the push unbinding
        // run there.
        finish();
        App.getInstance().unBindPush();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus, so events such as TokenExpiredEvent stop reaching
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
