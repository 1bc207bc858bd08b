/*
 * Shows a share card for a post and lets the user share a rendered image of it. init reads the
 * post JSON, an optional image URL and an essay id from the intent extras passed to start, fills
 * in the card, and calls the collection service once with the "forwardAdd" action, ignoring the
 * result. Tapping share opens a SharePopuWindow, and the chosen platform goes to shareAction.
 * shareAction draws the scroll view into a bitmap and shares it through UMeng's ShareAction. Every
 * share outcome except onStart closes the activity.
 */
package com.valvator.doctor.posts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valvator.doctor.bean.PostDetailsResp;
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

public class ShareDetailsActivity extends CommonActivity {

    /**
     * Extra keys shared by start and init; both must use the same names.
     */
    private static final String INFO = "INFO";
    private static final String IMG = "IMG";
    private static final String ESSAY = "ESSAY";
    @BindView(R.id.share_title)
    TitleBarLayout shareTitle;
    @BindView(R.id.share_details_head)
    CircleImageView shareDetailsHead;
    @BindView(R.id.share_details_name)
    TextView shareDetailsName;
    @BindView(R.id.share_details_time)
    TextView shareDetailsTime;
    @BindView(R.id.share_details_code)
    ImageView shareDetailsCode;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.share_details_img)
    ResizableImageView shareDetailsImg;
    @BindView(R.id.share_details_txt)
    TextView shareDetailsTxt;
    @BindView(R.id.say_l)
    ImageView sayL;
    @BindView(R.id.say_r)
    ImageView sayR;
    @BindView(R.id.share_details_title)
    TextView shareDetailsTitle;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.share_details_share)
    LinearLayout shareDetailsShare;
    private PostDetailsResp detailsResp = null;
    private String img = null;
    private SharePopuWindow popuWindow;
    String essayId;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //接收从外界传过来的数据
        String info = getIntent().getStringExtra(INFO);
        // Every later step reads detailsResp and its author info without a null check, so the INFO
        // extra must hold valid post JSON.
        detailsResp = new Gson().fromJson(info, PostDetailsResp.class);
        img = getIntent().getStringExtra(IMG);
        essayId = getIntent().getStringExtra(ESSAY);
         //初始化标题
        shareTitle.setTitle("分享消息卡片");
        shareTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //加载数据
        if (!TextUtils.isEmpty(img)) {
            //如果有图片
            shareDetailsImg.setVisibility(View.VISIBLE);
            shareDetailsTitle.setVisibility(View.GONE);
            shareDetailsTxt.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, img, shareDetailsImg);
            shareDetailsTxt.setText(detailsResp.getTitle());
            //隐藏标记
            sayL.setVisibility(View.GONE);
            sayR.setVisibility(View.GONE);
        } else {
            //如果只有标题
            sayL.setVisibility(View.VISIBLE);
            sayR.setVisibility(View.VISIBLE);
            shareDetailsImg.setVisibility(View.GONE);
            shareDetailsTitle.setVisibility(View.VISIBLE);
            shareDetailsTxt.setVisibility(View.GONE);
            shareDetailsTitle.setText(detailsResp.getTitle());
        }
        ImageLoader2.loadImageDefault(this, detailsResp.getAuthorInfo().getAvatar(), shareDetailsHead);
        shareDetailsName.setText(detailsResp.getAuthorInfo().getRealname());
        shareDetailsTime.setText(detailsResp.getPublishTime());
        // The current time is added as a query parameter, so each load asks for a URL that has not
        // been requested before.
        ImageLoader2.loadImage(this, "http://file.example/app/apk/downloadapp.png?time=" + System.currentTimeMillis(), shareDetailsCode);
        // The sign is made from the same timestamp that is sent with the request, so both values
        // must come from this one time value.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
            // Both callbacks are empty, so a failed or successful call has no effect on the
            // screen.
            AppService.getInstance().collection(sign, time, essayId, 1, null, "forwardAdd")
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });

    }

    /**
     * The parameter order (info, essayId, img) differs from the order the extras are put in;
     * callers must pass the essay id second.
     */
    public static void start(Context context, String info, String essayId,String img) {
        Intent intent = new Intent(context, ShareDetailsActivity.class);
        intent.putExtra(INFO, info);
        intent.putExtra(IMG, img);
        intent.putExtra(ESSAY,essayId);
        context.startActivity(intent);
    }

    @OnClick(R.id.share_details_share)
    public void onViewClicked() {
      showShare();
    }

    //创建图片
    public Bitmap createBitmap() {
        int h = 0;
        int w = scroll.getWidth();
        for (int i = 0; i < scroll.getChildCount(); i++) {
            h += scroll.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scroll.draw(canvas);
        return bitmap;
    }

    private void shareAction(SHARE_MEDIA type) {
        // createBitmap runs twice, once for the shared image and once for its thumbnail, so the
        // view is drawn twice.
        UMImage image = new UMImage(ShareDetailsActivity.this, createBitmap());//bitmap文件
        image.setThumb(new UMImage(ShareDetailsActivity.this, createBitmap()));
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(ShareDetailsActivity.this).setPlatform(type)
                .withMedia(image)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    // A successful share shows a toast and then closes the activity, like the
                    // error and cancel cases.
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
                })
                .share();
    }

    /**
     * The popup is created once and reused, but its callback is set again on each call.
     */
    private void showShare() {
        if (popuWindow == null) {
            popuWindow = new SharePopuWindow(this);
        }
        popuWindow.setShareCallBack(new SharePopuWindow.IShareCallBack() {
            @Override
            public void shareType(String type) {
                // Only "wx", "pyq" and "qq" map to a platform; any other type shares nothing, but
                // the popup is still dismissed.
                switch (type) {
                    case "wx":
                        shareAction(SHARE_MEDIA.WEIXIN);
                        break;
                    case "pyq":
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case "qq":
                        shareAction(SHARE_MEDIA.QQ);
                        break;
                }
                popuWindow.dismiss();
            }
        });
        popuWindow.show();
    }
}
