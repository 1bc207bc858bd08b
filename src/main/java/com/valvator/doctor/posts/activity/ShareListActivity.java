/*
 * Shows a post as a share card and lets the user send a picture of that card to a social platform.
 * start passes the post as JSON and init parses it into a FocusResp. init fills the card in one of
 * two layouts, depending on whether the post has images, loads a download image, and reports a
 * forward to the server. Tapping the share view opens a SharePopuWindow, and the platform chosen
 * there goes to shareAction. shareAction renders the whole scrolled card into bitmaps with
 * createBitmap and shares them through the Umeng ShareAction. Every outcome of the share except
 * its start closes the screen.
 */
package com.valvator.doctor.posts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.FocusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.ResizableImageView;
import com.valvator.doctor.widght.SharePopuWindow;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareListActivity extends CommonActivity {

    /**
     * These are intent extra keys. start writes INFO and IMG, and init reads them back, so both
     * methods must use the same constants.
     */
    private static final String INFO = "INFO";
    private static final String IMG = "IMG";
    private static final String TYPE = "TYPE";

    private FocusResp focusResp = null;
    private String img = null;//分享图

    @BindView(R.id.share_title)
    TitleBarLayout shareTitle;
    @BindView(R.id.share_details_img)
    ResizableImageView shareDetailsImg;
    @BindView(R.id.share_details_title)
    TextView shareDetailsTitle;
    @BindView(R.id.share_details_head)
    CircleImageView shareDetailsHead;
    @BindView(R.id.share_details_name)
    TextView shareDetailsName;
    @BindView(R.id.share_details_time)
    TextView shareDetailsTime;
    @BindView(R.id.share_details_txt)
    TextView shareDetailsTxt;
    @BindView(R.id.share_details_code)
    ImageView shareDetailsCode;
    @BindView(R.id.say_l)
    ImageView sayL;
    @BindView(R.id.say_r)
    ImageView sayR;
    @BindView(R.id.scroll)
    ScrollView scroll;


    @Override
    protected int getContentView() {
        return R.layout.activity_share_details;
    }

    @BindView(R.id.share_details_share)
    LinearLayout shareDetailsShare;

    @Override
    protected void init(Bundle savedInstanceState) {
        String infoJson = getIntent().getStringExtra(INFO);
        // Every later step in init reads focusResp, so INFO must hold JSON that Gson can map onto
        // FocusResp.
        focusResp = new Gson().fromJson(infoJson, FocusResp.class);
        img = getIntent().getStringExtra(IMG);

        shareTitle.setTitle("分享消息卡片");
        shareTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The card layout depends on whether the post has images. For example, if getImgs()
        // returns two URLs, only the first is shown, the title goes into shareDetailsTxt, and sayL
        // and sayR are hidden. An empty or null list instead shows the title in shareDetailsTitle,
        // with sayL and sayR visible and no image.
        if (null != focusResp.getImgs() && focusResp.getImgs().size() > 0) {
            shareDetailsImg.setVisibility(View.VISIBLE);
            shareDetailsTitle.setVisibility(View.GONE);
            shareDetailsTxt.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, focusResp.getImgs().get(0), shareDetailsImg);
            shareDetailsTxt.setText(focusResp.getTitle());
            sayL.setVisibility(View.GONE);
            sayR.setVisibility(View.GONE);
        } else {
            sayL.setVisibility(View.VISIBLE);
            sayR.setVisibility(View.VISIBLE);
            shareDetailsImg.setVisibility(View.GONE);
            shareDetailsTitle.setVisibility(View.VISIBLE);
            shareDetailsTxt.setVisibility(View.GONE);
            shareDetailsTitle.setText(focusResp.getTitle());
        }
        ImageLoader2.loadImageDefault(this, focusResp.getAvatar(), shareDetailsHead);
        shareDetailsName.setText(focusResp.getRealname());
        shareDetailsTime.setText(focusResp.getPublishTime());

        // Appending the current millisecond time makes the URL different on every call, so the
        // image loader fetches the picture again instead of reusing a cached copy.
        ImageLoader2.loadImage(this, "http://file.example/app/apk/downloadapp.png?time=" + System.currentTimeMillis(), shareDetailsCode);

        //上传转发数量
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().collection(sign, time, focusResp.getEssayId(), 1, null, "forwardAdd").subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Callers must pass info as a FocusResp JSON string, because init parses it with no other
     * fallback.
     */
    public static void start(Context context, String info, String img) {
        Intent intent = new Intent(context, ShareListActivity.class);
        intent.putExtra(INFO, info);
        intent.putExtra(IMG, img);
        context.startActivity(intent);
    }

    @OnClick(R.id.share_details_share)
    public void onViewClicked() {
        showShare();
    }

    /**
     * 截屏scroll
     */
    public Bitmap createBitmap() {
        int w = scroll.getWidth();
        int h = 0;
        for (int i = 0; i < scroll.getChildCount(); i++) {
            h += scroll.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scroll.draw(canvas);
        return bitmap;
    }

    private void shareAction(SHARE_MEDIA platform) {
        // createBitmap runs twice, once for the shared image and once for its thumbnail, so each
        // share renders the card twice.
        UMImage image = new UMImage(this, createBitmap());
        image.setThumb(new UMImage(this, createBitmap()));
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this).setPlatform(platform)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SystemToast.makeTextShow("分享成功");
                        finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.e("onError: ", String.valueOf(throwable.getMessage()));
                        finish();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        finish();
                    }
                }).share();
    }

    private SharePopuWindow popuWindow;

    private void showShare() {
        // The popup is created once and then reused, but the callback is set again on every show.
        // Each callback refers to the activity and to this popup.
        if (null == popuWindow) {
            popuWindow = new SharePopuWindow(ShareListActivity.this);
        }
        popuWindow.setShareCallBack(new SharePopuWindow.IShareCallBack() {
            @Override
            public void shareType(String type) {

                // Only "wx", "pyq" and "qq" start a share, using WEIXIN, WEIXIN_CIRCLE and QQ. Any
                // other type shares nothing, but the popup is still dismissed.
                switch (type) {
                    case "wx":
                        ShareListActivity.this.shareAction(SHARE_MEDIA.WEIXIN);
                        break;

                    case "pyq":
                        ShareListActivity.this.shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;

                    case "qq":
                        ShareListActivity.this.shareAction(SHARE_MEDIA.QQ);
                        break;
                }
                popuWindow.dismiss();
            }
        });
        popuWindow.show();
    }
}
