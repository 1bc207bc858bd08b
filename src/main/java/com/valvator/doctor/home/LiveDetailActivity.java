/*
 * Shows one live session's detail page and sends the viewer into the live room or its replay. Each
 * onResume asks the presenter for the session info, and liveInfo renders the title tag, labels,
 * price, cover and bottom bar from the live status and reservation flag. The buttons call the
 * presenter to check viewing rights, buy or reserve, or fetch the room URL, and results come back
 * through the LiveDetailView callbacks. Live or not-started sessions log into the live SDK and
 * open SDKLiveActivity, while ended sessions play the replay vid in the embedded player.
 * liveInfoResp and the text of tvPrice, where "免费" means free, are shared state that the handlers
 * read.
 */
package com.valvator.doctor.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.util.StatusBarUtil2;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.LiveInfoResp;
import com.valvator.doctor.bean.LivePowerResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.OrderBean;
import com.valvator.doctor.event.PaySuccessEvent;
import com.valvator.doctor.event.VideoReplyEvent;
import com.valvator.doctor.home.fragment.LiveDescFragment;
import com.valvator.doctor.home.fragment.LiveRelevantFragment;
import com.valvator.doctor.player.PolyvPlayerAudioCoverView;
import com.valvator.doctor.player.PolyvPlayerLightView;
import com.valvator.doctor.player.PolyvPlayerMediaController;
import com.valvator.doctor.player.PolyvPlayerProgressView;
import com.valvator.doctor.player.PolyvPlayerVolumeView;
import com.valvator.doctor.presenter.live.LiveDetailPresenter;
import com.valvator.doctor.presenter.live.LiveDetailView;
import com.valvator.doctor.utils.PolyvErrorMessageUtils;
import com.valvator.doctor.utils.PolyvScreenUtils;
import com.valvator.doctor.utils.StatusBarUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PlayFrameLayout;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播详情
 */
public class LiveDetailActivity extends CommonActivity implements LiveDetailView {
    private static final String TAG = "LiveDetailActivity";

    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.item_tag_lable)
    LabelsView item_tag_lable;
    @BindView(R.id.tv_study_number)
    TextView tv_study_number;
    /**
     * Stays non-clickable until liveUrl receives a replay vid, so taps on the player area do
     * nothing before a replay is loaded.
     */
    @BindView(R.id.polyv_layout)
    PlayFrameLayout polyvLayout;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_play_live)
    Button ivPlay;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.context_tab)
    SlidingTabLayout context_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.lin_tool_bar)
    LinearLayout lin_tool_bar;

    private LiveDetailPresenter presenter;
    /**
     * liveId comes from the "liveId" intent extra and defaults to 0. bitrate comes from the
     * "bitrate" extra and defaults to the SDK's automatic bitrate.
     */
    private int liveId, bitrate;
    private boolean isMustFromLocal;
    private String uuid;
    /**
     * Created in init, used by loginLive to enter the live room, and destroyed in onDestroy.
     */
    private IPLVSceneLoginManager loginManager;
    /**
     * The replay video id from the last liveUrl response for an ended session, reused by the retry
     * button on the error layout.
     */
    private String vid;

    //播放相关
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PolyvMarqueeView marqueeView = null;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvPlayerAudioCoverView coverView = null;
    private ProgressBar loadingProgress = null;
    private LinearLayout videoErrorLayout;
    private TextView videoErrorContent;
    private TextView videoErrorRetry;

    /**
     * Kept parallel to mFragments: the title at index i labels the fragment at index i in the tab
     * strip.
     */
    private final List<String> mTitles = new ArrayList<>(); // 标题集合
    private final ArrayList<Fragment> mFragments = new ArrayList<>(); // 碎片集合
    private LiveDescFragment descFragment;
    private LiveRelevantFragment liveRelevantFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters below: findIdAndNew must run before initView and before the play-mode
        // switch, because both use videoView and mediaController, which it looks up.
        titleBarLayout.setTitle("直播详情");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, v -> finish());

        loginManager = new PLVSceneLoginManager();
        presenter = new LiveDetailPresenter(this);
        // Adding the presenter as a lifecycle observer lets it react to this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);

        // UUID.toString gives 36 characters with four hyphens, so removing them leaves a
        // 32-character hex string.
        uuid = UUID.randomUUID().toString().replace("-", "");
        liveId = getIntent().getIntExtra("liveId", 0);

        descFragment = new LiveDescFragment();
        mTitles.add("介绍");
        mFragments.add(descFragment);

        liveRelevantFragment = new LiveRelevantFragment();
        mTitles.add("相关直播");
        mFragments.add(liveRelevantFragment);

        // With only two pages and a limit of 1, both fragments stay attached. This means liveInfo
        // can hand data to both of them.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));

        appbar_layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Fraction of the app bar scrolled away. For example, an offset of -300 with a total
            // range of 300 gives 1.0, which is fully collapsed and turns the toolbar white. Any
            // smaller fraction uses the bg colour.
            float scale = (float) Math.abs(verticalOffset) * 1.0f / (float) appBarLayout.getTotalScrollRange();
            if (scale == 1.0f) {
                lin_tool_bar.setBackgroundColor(getResources().getColor(R.color.white_normal));
            } else {
                lin_tool_bar.setBackgroundColor(getResources().getColor(R.color.bg));
            }
        });

        String[] titles = new String[mTitles.size()];
        // toArray fills the presized array and returns it, giving the tab strip a String[] in page
        // order.
        titles = mTitles.toArray(titles);
        context_tab.setViewPager(viewpager, titles);

        findIdAndNew();

        initView();

        // Blocks taps on the player area until a replay vid is set.
        polyvLayout.setCanClick(false);

        // 按16:9计算播放区域高度
        PolyvScreenUtils.generateHeight16_9(this);

        // 默认竖屏
        PlayMode playMode = PlayMode.getPlayMode(PlayMode.portrait.getCode());
        if (playMode == null)
            playMode = PlayMode.portrait;
        // 清晰度码率
        bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        // Passed through to setVid when the replay starts.
        isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);

        //横竖屏切换
        switch (playMode) {
            case portrait:
                mediaController.changeToPortrait();
                break;
            case landScape:
                mediaController.changeToLandscape();
                break;
            default:
                break;
        }

        //购买直播
        tvPay.setOnClickListener(v -> {
            showLoadingMsg("");
            presenter.buyLive(liveId, false);
        });

        // Does nothing until liveInfo has run. It only acts for a not-started session (status 1):
        // when unreserved and free it reserves through buyLive, and when already reserved it
        // fetches the room URL.
        tvStatus.setOnClickListener(v -> {
            if (liveInfoResp == null) return;
            //未开始的直播点击才生效
            if (liveInfoResp.getLiveStatus() == 1) {
                if (liveInfoResp.getIsAppointment() == 0) {
                    //免费课程
                    if (tvPrice.getText().equals("免费")) {
                        showLoadingMsg("");
                        presenter.buyLive(liveId, false);
                    }
                } else if (liveInfoResp.getIsAppointment() == 1) {
                    showLoadingMsg("");
                    presenter.getLiveUrl(liveId);
                }
            }
        });

        // When the session is unreserved, viewing rights are checked first through haveLivePower.
        // When it is reserved, the room URL is fetched directly and the result arrives in liveUrl.
        ivPlay.setOnClickListener(v -> {
            if (liveInfoResp == null) return;
            //进入直播房间
            if (liveInfoResp.getIsAppointment() == 0) {
                showLoadingMsg("");
                presenter.haveLivePower(liveId);
            } else if (liveInfoResp.getIsAppointment() == 1) {
                showLoadingMsg("");
                presenter.getLiveUrl(liveId);
            }
        });
    }

    /**
     * Looks up the player views that are not bound by annotations and wires them together. The
     * controller gets the layout and audio cover, and the video view gets the controller,
     * auxiliary view, buffering spinner and marquee.
     */
    private void findIdAndNew() {
        videoErrorLayout = findViewById(R.id.video_error_layout);
        videoErrorContent = findViewById(R.id.video_error_content);
        videoErrorRetry = findViewById(R.id.video_error_retry);
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        marqueeView = (PolyvMarqueeView) findViewById(R.id.polyv_marquee_view);
        mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyv_player_media_controller);
        auxiliaryVideoView = (PolyvAuxiliaryVideoView) findViewById(R.id.polyv_auxiliary_video_view);
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);
        // The controller is configured with its parent layout and cover view before it is attached
        // to videoView.
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        // 配置跑马灯
        videoView.setMarqueeView(marqueeView, new PolyvMarqueeItem().setStyle(3)// 设置样式
                .setDuration(10000).setSize(16).setColor(Color.YELLOW).setTextAlpha(70).setInterval(1000)// 设置样式
                .setLifeTime(1000).setTweenTime(1000)// 设置时间
                .setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(Color.MAGENTA).setStrokeAlpha(70)// 设置描边
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 竖屏下显示状态栏，横屏下全屏显示
        int orientation = newConfig.orientation;
        View decorView = this.getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
        // Landscape hides the title bar and removes the status-bar padding so the player fills the
        // screen. Portrait restores the title bar, decor, light status bar and top padding.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBarLayout.setVisibility(View.GONE);
            // Child 0 of android.R.id.content is the activity's inflated root layout.
            content.getChildAt(0).setPadding(0, 0, 0, 0);
        } else {
            titleBarLayout.setVisibility(View.VISIBLE);
            PolyvScreenUtils.setDecorVisible(this);
            StatusBarUtil2.setStatusBarLightMode(true, this);
            content.getChildAt(0).setPadding(0, StatusBarUtil.getStatusBarOffsetPx(this), 0, 0);
        }
    }

    @Override
    public void setStateBarColor(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
        content.getChildAt(0).setPadding(0, StatusBarUtil.getStatusBarOffsetPx(activity), 0, 0);
    }

    // 播放模式
    public enum PlayMode {
        landScape(3), portrait(4);
        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }

    /**
     * Does nothing for an empty vid. Otherwise it stops any current playback, hides the
     * controller, spinner and auxiliary view, and resets the progress maximum. It loads the vid
     * only when isContinue is true, which both callers pass.
     */
    public void play(final String vid0, final int bitrate0, boolean isContinue, boolean isMustFromLocal) {
        if (TextUtils.isEmpty(vid0)) return;

        // Set before loading so that liveUrl starts the replay only once per activity instance.
        // The retry button calls play directly and bypasses this check.
        hasPlay = true;
        // The previous stream is released before the new vid is set, so two sources never play
        // into the same view.
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        auxiliaryVideoView.hide();

        progressView.resetMaxValue();
        if (isContinue)
            videoView.setVid(vid0, bitrate0, isMustFromLocal);
        // The cover is hidden only when the priority mode is "video". Comparing constant-first
        // also tolerates a null mode.
        if ("video".equals(videoView.getPriorityMode()))
            coverView.hide();
    }

    /**
     * Clears gesture state in the player and hides the progress, volume and brightness overlays so
     * none remain visible after a pause.
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * isPlay holds onActivityStop's result so that onResume resumes the player only when it was
     * playing. hasPlay records that a replay has been started.
     */
    private boolean isPlay = false, hasPlay = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback only if onStop reported the player as playing.
        if (isPlay) videoView.onActivityResume();
        // Drops any pending delayed fragment update before refetching, so an older liveInfo cannot
        // push its data after a newer one.
        compositeDisposable.clear();
        showLoadingMsg("");
        // Info is refetched on every resume, for example after returning from the pay page, and
        // liveInfo rebuilds the whole bottom bar.
        presenter.getLiveInfo(liveId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Gesture overlays and the controller are cleared when the page leaves the foreground.
        clearGestureInfo();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records whether the player should resume, and stops pending delayed fragment updates.
        isPlay = videoView.onActivityStop();
        compositeDisposable.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is destroyed before the cover and controller are shut down, and the login
        // manager is destroyed last.
        videoView.destroy();
        coverView.hide();
        mediaController.disable();
        loginManager.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back returns to portrait and consumes the event instead of finishing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this) && mediaController != null) {
            mediaController.changeToPortrait();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Pending seek target in milliseconds, accumulated across swipe events. 0 means no swipe is in
     * progress. -1 marks that a left swipe reached the start, so the next event does not re-read
     * the current position.
     */
    private int fastForwardPos = 0;

    /**
     * Turns on the player features and registers every player listener. It must run after
     * findIdAndNew has set videoView and the overlay views.
     */
    private void initView() {
        //设置开启贴片广告
        videoView.setOpenAd(true);
        //设置开启暂停广告
        videoView.setOpenTeaser(true);
        //设置开启问题
        videoView.setOpenQuestion(true);
        //打开SRT字幕功能
        videoView.setOpenSRT(true);
        //打开预加载
        videoView.setOpenPreload(true, 2);
        //打开跑马灯
        videoView.setOpenMarquee(true);
        //设置自动续播
        videoView.setAutoContinue(true);
        //手势操作
        videoView.setNeedGestureDetector(true);

        // 第一次prepare之前设置此监听
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(() -> {
            mediaController.preparedView();
            // The progress overlay's maximum is taken from the prepared video's duration and is
            // later cleared by resetMaxValue in play.
            progressView.setViewMaxValue(videoView.getDuration());
        });

        // 设置缓存监听
        videoView.setOnPreloadPlayListener(() -> {

        });

        // 信息监听，直接返回已处理
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener((what, extra) -> {
            // Returning true marks every info event as handled.
            return true;
        });

        // 播放与暂停时的回调监听
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
            }
        });

        // 音频模式下改变封面大小
        videoView.setOnChangeModeListener(mode -> coverView.changeModeFitCover(videoView, mode));

        //播放状态监听
        videoView.setOnVideoStatusListener(status -> {
            // Statuses below 60 are shown to the user with their code. All other statuses are only
            // logged.
            if (status < 60) { //异常状态
                Toast.makeText(LiveDetailActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
            } else {
                Log.d(TAG, String.format("状态正常 %d", status));
            }
        });

        //播放出错监听
        videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) errorCode -> {
            // The SDK error code is turned into a readable message and shown, with the code
            // appended, in the error layout, which offers retry.
            showErrorView(PolyvErrorMessageUtils.getPlayErrorMessage(errorCode) + "(error code " + errorCode + ")");
            return true;
        });

        //播放出错监听
        videoView.setOnErrorListener(() -> {
            // Generic failures show a fixed message with code 20001 both in the error layout and
            // as a toast.
            showErrorView("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
            Toast.makeText(LiveDetailActivity.this, "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)", Toast.LENGTH_SHORT)
                    .show();
            return true;
        });

        // 广告播放结束监听
        videoView.setOnAdvertisementOutListener((IPolyvOnAdvertisementOutListener2) adv -> {

        });

        // 广告事件监听
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO adMatter) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO adMatter) {
                // An empty ad address does nothing. The address is parsed with java.net.URL first,
                // and a malformed one is logged and ignored, so only parseable addresses are
                // opened in an ACTION_VIEW intent.
                if (!TextUtils.isEmpty(adMatter.getAddrUrl())) {
                    try {
                        new URL(adMatter.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adMatter.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        videoView.setOnGestureLeftUpListener((inLand, isRight) -> {
            Log.d(TAG, String.format("LeftUp %b %b brightness %d", inLand, isRight, videoView.getBrightness(LiveDetailActivity.this)));
            // Brightness rises by 5 per event and is capped at 100. For example, 98 becomes 103,
            // which is clamped to 100.
            int brightness = videoView.getBrightness(LiveDetailActivity.this) + 5;
            if (brightness > 100)
                brightness = 100;
            videoView.setBrightness(LiveDetailActivity.this, brightness);
            lightView.setViewLightValue(brightness, isRight);
        });

        videoView.setOnGestureLeftDownListener((inLand, isRight) -> {
            Log.d(TAG, String.format("LeftDown %b %b brightness %d", inLand, isRight, videoView.getBrightness(LiveDetailActivity.this)));
            // Brightness falls by 5 per event with a floor of 0. For example, 3 becomes -2, which
            // is clamped to 0.
            int brightness = videoView.getBrightness(LiveDetailActivity.this) - 5;
            if (brightness < 0)
                brightness = 0;
            videoView.setBrightness(LiveDetailActivity.this, brightness);
            lightView.setViewLightValue(brightness, isRight);
        });

        videoView.setOnGestureRightUpListener((inLand, isRight) -> {
            Log.d(TAG, String.format("RightUp %b %b volume %d", inLand, isRight, videoView.getVolume()));
            // Volume rises by 10 per event and is capped at 100. For example, 95 becomes 105,
            // which is clamped to 100.
            int volume = videoView.getVolume() + 10;
            if (volume > 100)
                volume = 100;
            videoView.setVolume(volume);
            volumeView.setViewVolumeValue(volume, isRight);
        });

        videoView.setOnGestureRightDownListener((inLand, isRight) -> {
            Log.d(TAG, String.format("RightDown %b %b volume %d", inLand, isRight, videoView.getVolume()));
            // Volume falls by 10 per event with a floor of 0. For example, 4 becomes -6, which is
            // clamped to 0.
            int volume = videoView.getVolume() - 10;
            if (volume < 0)
                volume = 0;
            videoView.setVolume(volume);
            volumeView.setViewVolumeValue(volume, isRight);
        });

        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean inLand, boolean isRight) {
                Log.d(TAG, String.format("SwipeLeft %b %b", inLand, isRight));
                mediaController.hideTickTips();
                // The first event of a swipe starts from the current position. Each event with
                // isRight false steps back 10 s, and the event with isRight true seeks and resets.
                // For example, starting at 25000 gives 15000, then 5000, then -5000, which becomes
                // -1. The final event clamps -1 to 0 and seeks to 0.
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (isRight) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    videoView.seekTo(fastForwardPos);
                    // Seeking back from a completed video also restarts playback.
                    if (videoView.isCompletedState())
                        videoView.start();
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10 * 1000;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isRight, false);
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean inLand, boolean isRight) {
                Log.d(TAG, String.format("SwipeRight %b %b", inLand, isRight));
                mediaController.hideTickTips();
                // Each step with isRight false adds 10 s, capped at the duration. For example,
                // with a duration of 120000 starting at 115000, the first step gives 125000,
                // clamped to 120000. The final event seeks and restarts a completed video only
                // when the target is before the end.
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (isRight) {
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10 * 1000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isRight, true);
            }
        });

        videoView.setOnGestureClickListener((inLand, hasMove) -> {
            // A tap toggles the media controller's visibility.
            if (videoView.isInPlaybackState() || videoView.isExceptionCompleted() && mediaController != null)
                if (mediaController.isShowing())
                    mediaController.hide();
                else
                    mediaController.show();
        });

        // Hides the error layout and reloads the stored vid with the current bitrate and local
        // flag.
        videoErrorRetry.setOnClickListener(v -> {
            videoErrorLayout.setVisibility(View.GONE);
            play(vid, bitrate, true, isMustFromLocal);
        });

    }

    public void showErrorView(String content) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(content);
    }

    /**
     * Only liveId is passed, so bitrate and isMustFromLocal use their defaults in init.
     */
    public static void start(Context context, int liveId) {
        Intent starter = new Intent(context, LiveDetailActivity.class);
        starter.putExtra("liveId", liveId);
        context.startActivity(starter);
    }


    @Override
    public void error(String error) {
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }

    /**
     * Null until the first liveInfo call. The click handlers return early while it is null, and
     * buyLive and liveUrl read it.
     */
    private LiveInfoResp liveInfoResp;

    @Override
    public void liveInfo(LiveInfoResp resp) {
        hideLoadingMsg();

        // Stored so the click handlers and later callbacks can branch on status and reservation.
        liveInfoResp = resp; // 1=未开始，2=直播中，3=回放

        switch (resp.getLiveStatus()) {
            case 1:
                // The status tag is prepended as coloured HTML. A status outside 1 to 3 leaves the
                // name text unchanged.
                tv_name.setText(Html.fromHtml("<font color='#a3a3a3'>【未开始】</font>" + resp.getName()));
                break;
            case 2:
                tv_name.setText(Html.fromHtml("<font color='#FF7800'>【直播中】</font>" + resp.getName()));
                break;
            case 3:
                tv_name.setText(Html.fromHtml("<font color='#a3a3a3'>【回放】</font>" + resp.getName()));
                break;
        }

        // Labels appear only when the type string is non-empty, and the second name is shown as
        // the second label.
        if (!TextUtils.isEmpty(resp.getLiveTypeStr())) {
            String[] contentArray = {resp.getLiveTypeStr(), resp.getSecondName()};
            item_tag_lable.setLabels(contentArray);
            item_tag_lable.setVisibility(View.VISIBLE);
        } else {
            item_tag_lable.setVisibility(View.GONE);
        }

        // The response reaches both tab fragments 150 ms later on the main thread. Because the
        // subscription sits in compositeDisposable, onResume or onStop cancels a push that is
        // still pending.
        compositeDisposable.add(Observable
                .timer(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    descFragment.setData(resp);
                    liveRelevantFragment.setData(resp);
                }));

        tv_study_number.setText(resp.getViewsDesc());

        // Empty, "0", "0.0" and "0.00" all count as free. Any other string, such as "0.000", shows
        // as "￥0.000". The resulting tvPrice text is what later code compares with "免费".
        if (StringUtil.isEmpty(resp.getPrice()) || resp.getPrice().equals("0") || resp.getPrice().equals("0.0") || resp.getPrice().equals("0.00")) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText(String.format("￥%s", resp.getPrice()));
            tvPayPrice.setText(String.format("￥%s", resp.getPrice()));
        }

        runOnUiThread(() -> {
            ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
            // The cover image takes the player container's height so it exactly covers the player
            // area.
            layoutParams.height = viewLayout.getLayoutParams().height;
            ivImage.setLayoutParams(layoutParams);
        });

        ImageLoader2.loadImage(this, resp.getCover(), ivImage);

        // The play button is hidden only for not-started sessions.
        ivPlay.setVisibility(resp.getLiveStatus() == 1 ? View.GONE : View.VISIBLE);

        // The bar is reset to hidden and the status button made clickable before branching, so a
        // refetch after a state change does not keep the previous layout.
        bottomLayout.setVisibility(View.GONE);
        tvStatus.setClickable(true);

        // Not started: unreserved and free shows a free reservation button, unreserved and paid
        // shows the pay row, and reserved shows the start time. Live or ended: only unreserved
        // paid sessions show the pay row, relabelled to enter the room or watch the replay.
        if (resp.getLiveStatus() == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
            if (resp.getIsAppointment() == 0) {
                //未预约
                if (tvPrice.getText().equals("免费")) {
                    //免费
                    tvStatus.setVisibility(View.VISIBLE);
                    linPay.setVisibility(View.GONE);
                    tvStatus.setText("限时免费预约");
                    tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_blue));
                } else {
                    //付费
                    tvStatus.setVisibility(View.GONE);
                    linPay.setVisibility(View.VISIBLE);
                }
            } else if (resp.getIsAppointment() == 1) {
                //已预约
                tvStatus.setVisibility(View.VISIBLE);
                linPay.setVisibility(View.GONE);
                tvStatus.setText(String.format("%s开始直播", resp.getStartDatetimeStr()));
                tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_enable));
            }
        } else if (resp.getLiveStatus() == 2) {
            //直播中
            if (resp.getIsAppointment() == 0) {
                //付费
                if (!tvPrice.getText().equals("免费")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    linPay.setVisibility(View.VISIBLE);
                    tvPay.setText("进入直播");
                }
            }
        } else if (resp.getLiveStatus() == 3) {
            //直播已结束
            if (resp.getIsAppointment() == 0) {
                //付费
                if (!tvPrice.getText().equals("免费")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    linPay.setVisibility(View.VISIBLE);
                    tvPay.setText("观看回放");
                }
            }
        }
    }

    @Override
    public void buyLive(OrderBean bean, boolean isJoin) {
        hideLoadingMsg();
        if (bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 3) {
            if (bean.getIsPay() == 0) {
                if (isJoin) {
                    //已预约，进入直播
                    showLoadingMsg("");
                    presenter.getLiveUrl(liveId);
                } else {
                    //预约成功
                    SystemToast.makeTextShow("直播预约成功");
                    showLoadingMsg("");
                    presenter.getLiveInfo(liveId);
                }
            } else if (bean.getIsPay() == 1) {
                //需要付款
                PayLiveOrderActivity.start(this, bean.getOrderName(), liveInfoResp.getCover(), bean.getOrderPrice(), bean.getOrderId());
            }
        } else {
            SystemToast.makeTextShow(bean.getErrorMsg());
        }
    }

    @Override
    public void liveUrl(LiveUrlResp resp) {
        hideLoadingMsg();
        if (liveInfoResp.getLiveStatus() == 1 || liveInfoResp.getLiveStatus() == 2) {
            if (!TextUtils.isEmpty(resp.getLiveUrl())) {
                loginLive(resp);
            }
        } else if (liveInfoResp.getLiveStatus() == 3) {
            if (!TextUtils.isEmpty(resp.getVid())) {
                vid = resp.getVid();
                // Once a vid exists, the player area accepts taps, and the cover and play button
                // are hidden so the player shows.
                polyvLayout.setCanClick(true);
                if (!StringUtil.isEmpty(vid)) {
                    if (!hasPlay) {
                        play(vid, bitrate, true, isMustFromLocal);
                    }
                }
                ivImage.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
            } else {
                // The dialog is built once and reused for later empty replays.
                if (recordNullDialog == null) {
                    recordNullDialog = new CommonDialog(this).setTitle("温馨提示").setSingle(true).setPositive("我知道了").setMessage("回放视频生成中，请稍后再试").setSingle(true).setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            recordNullDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
                }
                recordNullDialog.show();
            }
        }
    }

    private CommonDialog recordNullDialog, errorTipsDialog;

    @Override
    public void errorUrl(String error) {
        hideLoadingMsg();
        // Built once on the first error. The message is set again on every call because the reused
        // dialog would otherwise keep the first error's text.
        if (errorTipsDialog == null) {
            errorTipsDialog = new CommonDialog(this)
                    .setTitle("温馨提示")
                    .setSingle(true)
                    .setPositive("我知道了").setMessage(error).setSingle(true).setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            errorTipsDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        errorTipsDialog.setMessage(error);
        errorTipsDialog.show();
    }

    /**
     * Logs into the live SDK with the account and channel data from the URL response. On success
     * it registers the account for channel config and opens SDKLiveActivity only if the
     * cloud-class scene supports the returned channel type. Failures show the error message.
     */
    private void loginLive(final LiveUrlResp liveUrlResp) {
        showLoadingMsg("正在进入直播间");
        loginManager.loginLive(liveUrlResp.getAppId(), liveUrlResp.getAppSecret(), liveUrlResp.getUserId(), liveUrlResp.getChannelId(), new IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {

            @Override
            public void onLoginSuccess(PolyvLiveLoginResult result) {
                hideLoadingMsg();

                // 需要注意的是在登录成功后调用这个方法来设置频道配置
                PLVLiveChannelConfigFiller.setupAccount(liveUrlResp.getUserId(), liveUrlResp.getAppId(), liveUrlResp.getAppSecret());


                PolyvLiveChannelType channelType = result.getChannelType();

                // 当前场景是否支持该类型的频道
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    // Viewer id, name and avatar from the URL response are passed on so the room
                    // can identify the user.
                    SDKLiveActivity.start(LiveDetailActivity.this, liveId, liveUrlResp.getChannelId(), channelType, liveUrlResp.getViewerId(), liveUrlResp.getViewerName(), liveUrlResp.getViewerAvatar()
                    );
                } else {
                    SystemToast.makeTextShow("进入直播间失败，请联系管理员");
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable error) {
                hideLoadingMsg();
                SystemToast.makeTextShow(errorMessage);
                error.printStackTrace();
            }
        });
    }


    private CommonDialog payDialog;
    private CommonDialog powerDialog;

    @Override
    public void haveLivePower(LivePowerResp resp) {
        hideLoadingMsg();
        if (resp.getJurisdiction() == 1) {
            if (!tvPrice.getText().equals("免费")) {
                // The pay prompt is built once, so its message keeps the price text from the first
                // time it was shown.
                if (payDialog == null) {
                    payDialog = new CommonDialog(this)
                            .setTitle("付费提醒")
                            .setPositive("去付款")
                            .setMessage("当前直播需支付" + tvPrice.getText().toString() + "观看").setOnClickBottomListener(new OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    payDialog.dismiss();
                                    showLoadingMsg("");
                                    // isJoin true makes buyLive fetch the room URL when no payment
                                    // is required.
                                    presenter.buyLive(liveId, true);
                                }

                                @Override
                                public void onNegtiveClick() {
                                    payDialog.dismiss();
                                }
                            });
                }
                payDialog.show();
            } else {
                showLoadingMsg("");
                presenter.buyLive(liveId, true);
            }
        } else {
            if (powerDialog == null) {
                powerDialog = new CommonDialog(this)
                        .setTitle("温馨提示")
                        .setSingle(true)
                        .setPositive("我知道了").setSingle(true).setMessage("当前直播观看人数已满").setOnClickBottomListener(new OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                powerDialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        });
            }
            powerDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessBus(PaySuccessEvent event) {
        //支付成功刷新信息
        showLoadingMsg("");
        presenter.getLiveInfo(liveId);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(LiveDetailView presenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyEventBus(VideoReplyEvent event) {
    }

}
