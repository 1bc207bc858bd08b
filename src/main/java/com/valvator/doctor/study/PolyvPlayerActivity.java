/*
 * Runs a course video screen. init binds the views, sets up the video view with its controller,
 * gesture overlays and error layout, and creates PlayPresenter; the presenter's course details
 * arrive in getVideoDetail. That callback either locks the page, for a priced course with
 * watchStatus 1, showing the description, banner and exchange button, or starts playback with the
 * detail and message tabs. A handler task reports watched time every 30 seconds while the video
 * plays, and onDestroy sends one last report. Collect, follow, share and balance actions go
 * through the presenter, which answers through the PlayView callbacks that update icons, dialogs
 * and the loading indicator.
 */
package com.valvator.doctor.study;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.widget.LoadingDialog;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CourseDetailsResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.ScoreResp;
import com.valvator.doctor.event.VideoReplyEvent;
import com.valvator.doctor.home.OrderActivity;
import com.valvator.doctor.home.TaskActivity;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.player.PolyvPlayerAudioCoverView;
import com.valvator.doctor.player.PolyvPlayerLightView;
import com.valvator.doctor.player.PolyvPlayerMediaController;
import com.valvator.doctor.player.PolyvPlayerPreviewView;
import com.valvator.doctor.player.PolyvPlayerProgressView;
import com.valvator.doctor.player.PolyvPlayerVolumeView;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.presenter.PlayPresenter;
import com.valvator.doctor.presenter.PlayView;
import com.valvator.doctor.utils.PolyvErrorMessageUtils;
import com.valvator.doctor.utils.PolyvScreenUtils;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.ExamFinishDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PlayFrameLayout;
import com.valvator.doctor.widght.ShareDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.WeakHandler;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PolyvPlayerActivity extends CommonActivity implements PlayView {


    @BindView(R.id.video_title)
    TitleBarLayout title;
    @BindView(R.id.polyv_tab)
    SlidingTabLayout polyvTab;
    @BindView(R.id.polyv_vp)
    ViewPager polyvVp;
    @BindView(R.id.polyv_layout)
    PlayFrameLayout polyvLayout;
    @BindView(R.id.polyv_title)
    TextView polyvTitle;
    @BindView(R.id.polyv_study_time)
    TextView polyvStudyTime;


    /**
     * Author block (avatar, focus button, name and job), filled from the course master info in
     * getVideoDetail and hidden when there is none.
     */
    @BindView(R.id.polyv_head)
    CircleImageView polyvHead;
    @BindView(R.id.polyv_focus)
    TextView polyvFocus;
    @BindView(R.id.polyv_price)
    TextView price;
    @BindView(R.id.polyv_name)
    TextView polyvName;
    @BindView(R.id.polyv_job)
    TextView polyvJob;
    @BindView(R.id.info_layout)
    LinearLayout info_layout;
    @BindView(R.id.main_person)
    TextView person;

    /**
     * Description and image banner that replace the tabs while the course is locked behind a
     * price.
     */
    @BindView(R.id.study_details_layout)
    LinearLayout detailsLayout;

    @BindView(R.id.study_details_vp)
    Banner studyDetailsVp;
    @BindView(R.id.study_details_desc)
    TextView detailsDesc;

    /**
     * Exchange button, visible only for a locked priced course; a click checks the balance through
     * the presenter.
     */
    @BindView(R.id.video_submit)
    TextView submit;

    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    /**
     * Collect icon, swapped between the collected and uncollected images as statusNow changes.
     */
    private ImageView collectImg;

    /**
     * Tab titles in the same order as mFragments; getVideoDetail rewrites index 1 with the reply
     * count, so the array must keep two entries.
     */
    private String[] mTitles = {"课程详情", "留言"};
    /**
     * Holds the detail fragment then the note fragment, filled once by addFragment and given to a
     * new pager adapter on every unlocked refresh.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Banner image URLs, rebuilt from the course description images on each locked refresh.
     */
    private List<String> banPathList = new ArrayList<>();

    /**
     * One empty caption per banner image, so the title list is the same length as banPathList.
     */
    private List<String> banTxtList = new ArrayList<>();

    /**
     * Bitrate, vid and local-only flag come from the intent and are reused by retry and by every
     * unlocked refresh to call play.
     */
    private int bitrate;
    private String vid;
    private boolean isMustFromLocal;

    /**
     * Order matters here. findIdAndNew must run first so that initView can attach listeners and
     * the controller exists before the play mode is applied. Player clicks stay disabled until the
     * details show the video may be watched.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        title.setTitle("视频课程");
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findIdAndNew();

        initView();
        polyvLayout.setCanClick(false);
        PolyvScreenUtils.generateHeight16_9(this);


        // getPlayMode returns null for an unknown code, so the screen falls back to portrait. For
        // example, extra 3 gives landScape, while extra 7 gives null and then portrait.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null)
            playMode = PlayMode.portrait;

        vid = getIntent().getStringExtra("value");
        // Course id used by every presenter call and passed to the note fragment; it is 0 when the
        // extra is missing.
        id = getIntent().getIntExtra("id", 0);

        // With no bitrate extra, the automatic bitrate number from PolyvBitRate.ziDong is used.
        bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }

        addFragment();

        // The presenter observes this activity's lifecycle. Course details are requested in
        // onResume, not here, so the first playback starts after the first resume.
        presenter = new PlayPresenter(this);
        getLifecycle().addObserver(presenter);
        videoView.getCurrentPosition();
        // Starts the reporting loop; the first check runs one delayTime after launch.
        updata();

    }

    /**
     * Removing any pending task first keeps only one report queued. The task reposts itself
     * through this method, so it runs every delayTime.
     */
    private void updata() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);

    }

    /**
     * The note fragment gets the course id under the PLAYVID key. Neither fragment is attached
     * here; the pager adapter built in getVideoDetail attaches them.
     */
    private void addFragment() {
        detailFragment= new StudyDetailFragment();
        noteFragment = new StudyNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PLAYVID", id);
        noteFragment.setArguments(bundle);
        mFragments.add(detailFragment);
        mFragments.add(noteFragment);

    }

    /*
     * 播放器 View
     */
    private TextView videoErrorContent;
    private TextView videoErrorRetry;
    private LinearLayout videoErrorLayout;
    private RelativeLayout viewLayout = null;               // 用来放置 RelativeLayout 控件用以隐藏和显示
    private PolyvVideoView videoView = null;             // 视频播放器View
    private PolyvMarqueeView marqueeView = null;           // 跑马灯 View
    private PolyvMarqueeItem marqueeItem = null;           // 跑马灯项
    private PolyvPlayerMediaController mediaController = null;         // 播放器的控制条
    private TextView srtTextView = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;       // 辅助视频播放器View
    private ProgressBar auxiliaryLoadingProgress = null;   // 辅助视频播放器的加载等待 View
    private PolyvPlayerPreviewView firstStartView = null;       // 首次播放前提示界面
    private PolyvPlayerLightView lightView = null;            // 视频亮度提示界面
    private PolyvPlayerVolumeView volumeView = null;           // 视频音量提示界面
    private PolyvPlayerProgressView progressView = null;         // 视频进度提示界面
    private PolyvPlayerAudioCoverView coverView = null;            // 音频封面的 View
    private ProgressBar loadingProgress = null;            // 视频播放器的加载等待 View
    private ImageView iv_vlms_cover;                // 视频的主播背景图


    /**
     * For each VideoReplyEvent, on the main thread, posation is set to 1 and details are reloaded.
     * The rebuilt pager then reopens the message tab and its title shows the new reply count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyEventBus(VideoReplyEvent event) {
        posation =1;
        presenter.getVideoDetail(id);
    }


    /**
     * Looks up the player views by id and links them. The controller gets the layout it shows and
     * hides and the audio cover view; the video view gets the controller, auxiliary view,
     * buffering indicator and marquee.
     */
    private void findIdAndNew() {
        videoErrorLayout = (LinearLayout) findViewById(R.id.video_error_layout);
        videoErrorContent = (TextView) findViewById(R.id.video_error_content);
        videoErrorRetry = (TextView) findViewById(R.id.video_error_retry);
        collectImg = (ImageView) findViewById(R.id.polyv_collect_img);

        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        marqueeView = (PolyvMarqueeView) findViewById(R.id.polyv_marquee_view);
        mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyv_player_media_controller);
        srtTextView = (TextView) findViewById(R.id.srt);
        auxiliaryVideoView = (PolyvAuxiliaryVideoView) findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = (ProgressBar) findViewById(R.id.auxiliary_loading_progress);
        firstStartView = (PolyvPlayerPreviewView)findViewById(R.id.polyv_player_first_start_view);
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);


        // 设置缓冲界面
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        // 初始化 videoView view
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        // The marquee item is kept in marqueeItem as well as handed to the view; the chained
        // setters set its style, timing, size, colour, alpha and stroke.
        videoView.setMarqueeView(marqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(3).setDuration(10000).setSize(16).setColor(Color.YELLOW).setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(Color.MAGENTA).setStrokeAlpha(70));
    }


    /**
     * Last course details received. balance reads price, title and cover from it, so it stays null
     * until the first getVideoDetail and balance does nothing before then.
     */
    CourseDetailsResp resp;
    /**
     * Turns on the SDK features and installs every listener before any vid is set, so callbacks
     * from the first play are caught. Most listeners only drive overlay views; the error and
     * gesture listeners hold the logic.
     */
    private void initView() {
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        // 视频准备完成监听器
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
                // The duration becomes the progress overlay's maximum, so swipe seeks are drawn
                // against the real length.
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });
        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });
        videoView.setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });
        // 视频暂停/播放监听器（点击暂停/播放只有真正的暂停/播放时才会触发）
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
        // 视频模式改变监听器（优先模式/切换模式）
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String mode) {


                // The audio cover adjusts itself to the new mode using the video view.
                coverView.changeModeFitCover(videoView, mode);
            }
        });
        // 视频状态实时监听器
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int statusCode) {
                // 异常状态弹出提示，正常状态只记录日志
                if (statusCode < 60) {
                    Toast.makeText(PolyvPlayerActivity.this, "状态错误 " + statusCode, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", statusCode));
                }
            }
        });
        // 视频播放异常监听器
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // The SDK reason is turned into a message and the raw code is appended, so the
                // error layout shows both.
                String errorReason = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                showErrorView(errorReason);
                return true;
            }
        });
        // 视频错误监听器
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                String error = "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)";
                // 显示错误界面
                showErrorView(error);
                Toast.makeText(PolyvPlayerActivity.this, error, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // 广告播放的出现的事件
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO polyvADMatterVO) {
            }
        });
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {

            @Override
            public void onShow(PolyvADMatterVO data) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO data) {
                // The ad address is first parsed as a URL. A malformed one is logged and the click
                // is ignored, so only addresses that parse reach the ACTION_VIEW intent. An empty
                // address does nothing.
                if (!TextUtils.isEmpty(data.getAddrUrl())) {
                    try {
                        new URL(data.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    // 打开 data.getAddrUrl() 广告地址对应网页
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        // 问答提问的出现的事件
        videoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(@NonNull PolyvQuestionVO data) {
                data.getType();
            }
        });
        // 缩略图的出现的事件
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String teaserImageUrl) {
            }
        });
        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
            }
        });
        videoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(@NonNull String explain) {
            }

            @Override
            public void onTips(@NonNull String rightAnswer, int diffTime) {
            }
        });
        // 视频播放完成监听器
        videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

            }
        });
        // 视频外部字幕监听器
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable PolyvSRTItemVO polyvSRTItemVO) {
                // A null item clears the text, but the subtitle view is made visible in both
                // cases. play hides it again when a new video starts.
                if (polyvSRTItemVO == null)
                    srtTextView.setText("");
                else
                    srtTextView.setText(polyvSRTItemVO.getSubTitle());
                srtTextView.setVisibility(View.VISIBLE);
            }
        });
        // 视频手势监听-左侧上滑监听器
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isSeek, boolean isEnd) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isSeek, isEnd, videoView.getBrightness(PolyvPlayerActivity.this)));
                // Each upward step on the left side raises brightness by 5, capped at 100. For
                // example, 98 becomes 100, not 103; the overlay shows the clamped value.
                int brightness = videoView.getBrightness(PolyvPlayerActivity.this) + 5;
                brightness = brightness > 100 ? 100 : brightness;
                videoView.setBrightness(PolyvPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, isEnd);
            }
        });
        // 视频手势监听-左侧下滑监听器
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isSeek, boolean isEnd) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isSeek, isEnd, videoView.getBrightness(PolyvPlayerActivity.this)));
                // Each downward step lowers brightness by 5, floored at 0. For example, 3 becomes
                // 0.
                int brightness = videoView.getBrightness(PolyvPlayerActivity.this) - 5;
                brightness = brightness < 0 ? 0 : brightness;
                videoView.setBrightness(PolyvPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, isEnd);
            }
        });
        // 视频手势监听-右侧上滑监听器
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isSeek, boolean isEnd) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isSeek, isEnd, videoView.getVolume()));
                // Each upward step on the right side raises volume by 10, capped at 100. For
                // example, 95 becomes 100.
                int volume = videoView.getVolume() + 10;
                volume = volume > 100 ? 100 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        // 视频手势监听-右侧下滑监听器
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isSeek, boolean isEnd) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isSeek, isEnd, videoView.getVolume()));
                // Each downward step lowers volume by 10, floored at 0. For example, 4 becomes 0.
                int volume = videoView.getVolume() - 10;
                volume = volume < 0 ? 0 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        // 视频手势监听-左滑快退监听器
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isSeek, boolean isEnd) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isSeek, isEnd));
                // 移除滑动快进快退时的进度提示
                mediaController.hideTickTips();
                // A value of 0 means no swipe is in progress, so the first event reads the current
                // position. Non-final events step back 10 s, and a result of 0 or less is stored
                // as -1 so later events do not re-read the position. Example: starting at 25000
                // ms, three steps give 15000, 5000, then -1.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                // On release the stored value is clamped to 0 and sought, for example -1 seeks to
                // 0. Playback restarts if the video had completed, and the value is reset to 0 for
                // the next swipe.
                if (isEnd) {
                    fastForwardPos = fastForwardPos < 0 ? 0 : fastForwardPos;
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10 * 1000;
                    fastForwardPos = fastForwardPos <= 0 ? -1 : fastForwardPos;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, false);
            }
        });
        // 视频手势监听-右滑快进监听器
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isSeek, boolean isEnd) {
                Log.d(TAG, String.format("SwipeRight %b %b", isSeek, isEnd));
                // 移除滑动快进快退时的进度提示
                mediaController.hideTickTips();
                // Forward steps add 10 s and are clamped to the duration. Example: with a 60000 ms
                // video at 45000, two steps give 55000, then 60000.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isEnd) {
                    fastForwardPos = fastForwardPos > videoView.getDuration() ? videoView.getDuration() : fastForwardPos;
                    // Before completion the seek always happens. After completion the video seeks
                    // and restarts only when the target is below the duration, so a forward swipe
                    // at the end changes nothing.
                    if (!videoView.isCompletedState()) {
                        // 视频未播放完则执行
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        // 视频播放完，且执行快退操作才执行
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10 * 1000;
                    fastForwardPos = fastForwardPos > videoView.getDuration() ? videoView.getDuration() : fastForwardPos;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, true);
            }
        });
        // 视频手势监听-点击屏幕监听器
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isSeek, boolean isEnd) {
                // Taps toggle the controller only while the video is in a playback state or has
                // completed with an exception.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted() && mediaController != null) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });
        // 视频重试监听器
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error layout and plays the same vid, bitrate and local flag
                // again, starting at once.
                videoErrorLayout.setVisibility(View.GONE);
                play(vid, bitrate, true, isMustFromLocal);
            }
        });
    }

    /*
     * 播放指定视频
     */
    public void play(String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // An empty or null vid returns before anything is released, so the current playback
        // continues.
        if (TextUtils.isEmpty(vid))
            return;
        if (iv_vlms_cover != null && iv_vlms_cover.getVisibility() == View.VISIBLE) {
            iv_vlms_cover.setVisibility(View.GONE);
        }

        // The previous playback is released and every overlay is hidden first, so nothing from the
        // last video stays on screen.
        videoView.release();
        srtTextView.setVisibility(View.GONE);
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        auxiliaryVideoView.hide();
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();
        // startNow 为 false 时只显示预览界面，点击开始后才播放
        if (startNow) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            // 在播放前展示预览界面
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    // 更新播放信息
                    videoView.setVidWithStudentId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }

        // 视频模式下隐藏音频封面
        if ("video".equals(videoView.getPriorityMode()))
            coverView.hide();
    }

    /*
     * 清除手势提示信息
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    private static final String TAG = PolyvPlayerActivity.class.getSimpleName();

    /**
     * Target position of a swipe seek, in milliseconds. 0 means idle, and -1 means a backward
     * swipe has reached the start.
     */
    private int fastForwardPos = 0;


    /**
     * Holds what videoView.onActivityStop returned in onStop; onResume resumes the video only when
     * it is true.
     */
    private boolean isPlay = false;

    StudyDetailFragment detailFragment=null;
    StudyNoteFragment noteFragment=null;



    /**
     * The dialog is created once and reused; both of its buttons only dismiss it.
     */
    private void showOver() {

        if(dialog==null){
            dialog = new ExamFinishDialog(this);
            dialog.setOnClickBottomListener(new ExamFinishDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                    dialog.dismiss();

                }
            });

        }

        dialog.show();
    }
    /**
     * Collection state from the details: 1 shows the collected icon. While it is -1, before
     * details arrive, the collect click is ignored.
     */
    private int statusNow =-1;
    /**
     * Follow relation of the author: 1 and 3 count as already following in changeFocus; it is -1
     * until details arrive.
     */
    private int focusStatus = -1;
    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay)
            videoView.onActivityResume();
        presenter.getVideoDetail(id);


    }

    @Override
    protected void onPause() {
        super.onPause();
        clearGestureInfo();
        // The controller pauses playback whenever the screen leaves the foreground.
        mediaController.pause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        isPlay = videoView.onActivityStop();
    }
    ExamFinishDialog dialog=null;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One last report uses the same numbers as the task, sent before destroy so the current
        // position can still be read. The pending task is then removed so it cannot run after the
        // video view is destroyed.
        presenter.updateVideoPlay(id, upTime*30,videoView.getCurrentPosition()/1000);

        videoView.destroy();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        handler.removeCallbacks(task);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back first returns to portrait and is consumed; otherwise normal Back
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 横竖屏方式枚举类
     */
    public enum PlayMode {
        landScape(3),
        portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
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
     * The factory overloads chain, filling defaults: automatic bitrate, startNow false, not local
     * only, and id 0.
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid) {
        return newIntent(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate) {
        return newIntent(context, playMode, vid, bitrate, false);
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow) {
        return newIntent(context, playMode, vid, bitrate, startNow, false, 0);
    }

    /**
     * Packs each argument as an intent extra; playMode is stored as its code, so the argument must
     * be non-null.
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, Integer bitrate, boolean startNow, boolean isMustFromLocal, int id) {
        Intent intent = new Intent(context, PolyvPlayerActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * The intentTo overloads chain the same defaults into start with local-only false and id 0.
     */
    public static void intentTo(Context context, PlayMode playMode, String vid) {
        intentTo(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }

    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate) {
        intentTo(context, playMode, vid, bitrate, false);
    }

    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow) {
        start(context, playMode, vid, bitrate, startNow, false, 0);
    }

    public static void start(Context context, PlayMode playMode, String vid, Integer bitrate, boolean startNow, boolean isMustFromLocal, int id) {
        context.startActivity(newIntent(context, playMode, vid, bitrate, startNow, isMustFromLocal, id));
    }


    /**
     * Tab selected when getVideoDetail rebuilds the pager; it starts at 0 and the reply event sets
     * it to 1.
     */
    private int posation=0;

    /**
     * Collect is ignored until details set statusNow. Otherwise it asks the presenter for 2 when
     * the course is collected and 1 when it is not, and the loading dialog stays until
     * videoCollection or errorCollect hides it.
     */
    @OnClick({R.id.polyv_collect_img, R.id.polyv_share_img, R.id.polyv_focus, R.id.polyv_head,R.id.video_submit,R.id.play_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.polyv_collect_img:
                if(statusNow==-1)
                    return;
                showLoadingMsg("");
                if(statusNow ==1){
                    presenter.videoCollection(id,2);
                    return;
                }else{
                    presenter.videoCollection(id,1);
                    return;
                }
            case R.id.polyv_share_img:
                showShareDilog();
                break;
            case R.id.polyv_focus:
                changeFocus();
                break;
            // Needs both author id and type. When the author id matches the logged-in doctor id,
            // the user's own post page opens instead of the author's personal page.
            case R.id.polyv_head:  if (!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(userType)) {
                if(userId.equals(App.getDoctorId())){
                    PostAndTalkActivity.start(this);
                }else {
                    PersonalPageActivity.start(this, "" + userId,userType);
                }
                }
                break;
            case R.id.video_submit:
                showLoadingMsg("");
                presenter.balance();
                break;
                // Switches to the message tab and asks the note fragment to show its message
                // entry.
                case R.id.play_reply:
                    polyvTab.setCurrentTab(1);
                    noteFragment.showNote("留言",null);
                    break;
        }
    }

    /**
     * On API 23 and up, asks for every listed permission at once with request code 123; older
     * versions request nothing.
     */
    private void requstPromission() {
        int versionCode = Build.VERSION.SDK_INT;    //系统版本号
        if (versionCode >= 23) {
            //设备需要动态申请权限
            String[] perssions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS,
            };
            //动态申请权限
            ActivityCompat.requestPermissions(this, perssions, 123);
        }
    }

    ShareDialog shareDialog = null;

    /**
     * The share dialog is created once. Positions 1, 2 and 3 share to SHARE_MEDIA.WEIXIN,
     * WEIXIN_CIRCLE and QQ; any other position is ignored.
     */
    private void showShareDilog() {
        if(shareDialog==null){
            shareDialog = new ShareDialog(this).setListener(new ShareDialog.IShareBottomOnclickListener() {
                @Override
                public void share(int pos) {
                    switch (pos) {
                        case 1:
                            shareAction(SHARE_MEDIA.WEIXIN);
                            break;
                        case 2:
                            shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case 3:
                            shareAction(SHARE_MEDIA.QQ);
                            break;
                    }
                }
            });
        }

        shareDialog.show();
    }

    public LoadingDialog progressDialog;

    @Override
    protected void showLoadingMsg(String msg) {

        if (progressDialog != null) {
            progressDialog.setTitle(msg == null ? "处理中..." : msg);
        } else {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(msg == null ? "处理中..." : msg);
        }
        progressDialog.show();
    }

    @Override
    protected void hideLoadingMsg() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 调起分享api
     *
     * @param shareMedia 分享的平台，如:SHARE_MEDIA.WEIXIN是微信
     */
    private void shareAction(SHARE_MEDIA shareMedia) {
        if (TextUtils.isEmpty(shareUrl))
            return;
        UMImage imageurl = new UMImage(this, videoCover);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(" ");//标题
        web.setThumb(imageurl);  //缩略图
        web.setDescription(sharDesc);//描述
        new ShareAction(this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SystemToast.makeTextShow("分享成功");
                        shareDialog.dismiss();

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        SystemToast.makeTextShow("分享失败");
                        shareDialog.dismiss();

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareDialog.dismiss();
                    }
                })
                .share();
    }

    /**
     * Relations 1 and 3 count as following, so the presenter gets 0 to unfollow. Any other value,
     * including -1 before details arrive, sends 1 to follow.
     */
    private void changeFocus() {


       if(!(focusStatus ==1||focusStatus ==3)){
            presenter.follow(1,""+userId);
        }else{
           presenter.follow(0,""+userId);
        }
    }
    /**
     * Set after the first unlocked refresh, so the detail fragment gets details only once.
     */
    boolean isFirst=false;
    private String shareUrl;
    private String videoCover;
    private String sharDesc;

    PlayPresenter presenter = null;

    @Override
    public void setPresenter(PlayView presenter) {

    }

    /**
     * Flips local state on success instead of reading the result: 1 becomes 2 with the uncollected
     * icon, and any other value becomes 1 with the collected icon and a toast.
     */
    @Override
    public void videoCollection(Object result) {
        if(statusNow ==1){
            statusNow =2;
            collectImg.setImageResource(R.mipmap.ic_collection);
        }else{
            statusNow=1;
            collectImg.setImageResource(R.mipmap.ic_collect);
            SystemToast.makeTextShow("收藏成功，请在收藏列表查看");
        }
        hideLoadingMsg();
    }

    private int id;
    @Override
    public void updateVideoPlay(Object result) {

    }

    /**
     * Stores the new relation for the next changeFocus and picks the icon: 1 and 3 get their own
     * images, and every other value gets the add image.
     */
    @Override
    public void follow(FocusStatusResp resp) {
        focusStatus = resp.getRelation();
        if (resp.getRelation()==1) {
            polyvFocus.setBackgroundResource(R.mipmap.ic_focus_have);
        } else if(resp.getRelation()==3){
            polyvFocus.setBackgroundResource(R.mipmap.ic_focus_each);
        }else {
            polyvFocus.setBackgroundResource(R.mipmap.ic_focus_add);
        }
    }

    @Override
    public void errorCollect(String msg) {
        if(statusNow==2)
            SystemToast.makeTextShow("收藏失败，请重试");
        else
            SystemToast.makeTextShow("取消收藏失败，请重试");

        hideLoadingMsg();
    }

    /**
     * Does nothing until details arrive. A score below the price opens the low-balance dialog, for
     * example score 50 with price 100; an equal or higher score opens the order screen with title,
     * cover, price and id.
     */
    @Override
    public void balance(ScoreResp resp) {
        hideLoadingMsg();
        if(this.resp!=null){
            if(resp.getScore()<this.resp.getMxbPrice()){
                showScoreDialog();
            }else{

                OrderActivity.start(this,this.resp.getVideoTitle(),this.resp.getVideoCover(),this.resp.getMxbPrice(),""+id);
            }
        }
    }

    /**
     * Created once. Its positive button opens the task screen, and both buttons dismiss it.
     */
    private void showScoreDialog() {
        if(scoreDialog==null){
            scoreDialog = new CommonDialog(this).setTitle("温馨提示").setMessage("账户金币不足无法兑换，去完成任务赚取金币").setPositive("去赚金币").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    TaskActivity.start(PolyvPlayerActivity.this);
                    scoreDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    scoreDialog.dismiss();
                }
            });
        }
        scoreDialog.show();
    }

    CommonDialog scoreDialog;

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    /**
     * The price text is set only when the price is above 0; otherwise the previous text stays.
     */
    @Override
    public void getVideoDetail(CourseDetailsResp resp) {
       this.resp = resp;
        if(resp.getMxbPrice()>0){
            price.setText(resp.getMxbPrice()+"金币");
            submit.setText("兑换课程（"+resp.getMxbPrice()+"金币)");
        }



        // Locked when the course is priced and watchStatus is 1. Playback is not started, the
        // player area and tabs are hidden, and player clicks stay disabled.
        if(resp.getMxbPrice()>0&&resp.getWatchStatus()==1){
            submit.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            polyvLayout.setCanClick(false);
            if(!TextUtils.isEmpty(resp.getVideoDesc())){
                detailsDesc.setText(Html.fromHtml(resp.getVideoDesc()));
            }
            // Both lists are cleared first, so repeated refreshes do not stack banner images.
            banPathList.clear();
            banTxtList.clear();
            if(resp.getDescImgs()!=null&&resp.getDescImgs().size()>0){
                for(int i =0;i<resp.getDescImgs().size();i++){
                    banPathList.add(resp.getDescImgs().get(i).getImgUrl());
                    banTxtList.add("");
                }

                studyDetailsVp.setImages(banPathList);
                studyDetailsVp.setBannerTitles(banTxtList);
                studyDetailsVp.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                });
                studyDetailsVp .start();
            }

            detailsLayout.setVisibility(View.VISIBLE);
            polyvVp.setVisibility(View.GONE);
        }else{
            // Unlocked path. play releases and restarts the video on every refresh, and the
            // collect, share and tab state is taken from the new details.
            play(vid, bitrate, true, isMustFromLocal);
            detailsLayout.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            polyvVp.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
            polyvLayout.setCanClick(true);
            // The reply count is written into the title before setViewPager, so the tab shows the
            // new number.
            mTitles[1] = "留言("+resp.getReplyNum()+")";
            statusNow = resp.getIsCollection();
            shareUrl = resp.getShareUrl();
            sharDesc = resp.getVideoTitle();
            videoCover = resp.getVideoCover();
            if(statusNow ==1){
                collectImg.setImageResource(R.mipmap.ic_collect);
            }else{
                collectImg.setImageResource(R.mipmap.ic_collection);
            }

            // A new adapter is built on each refresh, and the tab at posation is selected before
            // the note list reloads.
            polyvVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),mFragments));
            polyvTab.setViewPager(polyvVp,mTitles);
            polyvTab.setCurrentTab(posation);
            noteFragment.refreshLoad();


            // The first unlocked refresh passes the details to the detail fragment 150 ms later on
            // the main thread; the subscription is kept in compositeDisposable.
            if(!isFirst){
                isFirst = true;

                // 稍作延迟后再给详情页设置数据
                compositeDisposable.add(Observable.timer(150, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(time -> {
                                detailFragment.setData(resp);
                        }));

            }


        }

        // Title, click count and author block are filled for both locked and unlocked courses.
        polyvTitle.setText(resp.getVideoTitle());
        polyvStudyTime.setText("学习："+resp.getClickNum()+"次");
        // Without master info the author block is hidden, and userId and userType keep their
        // earlier values.
        if(resp.getMasterInfo()==null){
            info_layout.setVisibility(View.GONE);
            person.setVisibility(View.GONE);
        }else{
            ImageLoader2.loadImageDefault(this,resp.getMasterInfo().getAvatar(),polyvHead);
            polyvName.setText(resp.getMasterInfo().getRealname());
            polyvJob.setText(String.format("%s  %s", resp.getMasterInfo().getDetName(), resp.getMasterInfo().getDegree()));
            info_layout.setVisibility(View.VISIBLE);
            person.setVisibility(View.VISIBLE);
            userId = ""+resp.getMasterInfo().getDoctorId();
            userType = resp.getMasterInfo().getUserType();
            // Follow status -1 hides the focus button; 1, 3 and every other value show it with
            // their own image.
            if (resp.getMasterInfo().getFollowStatus()==1) {
                polyvFocus.setBackgroundResource(R.mipmap.ic_focus_have);
                polyvFocus.setVisibility(View.VISIBLE);
            } else if (resp.getMasterInfo().getFollowStatus()==3) {
                polyvFocus.setBackgroundResource(R.mipmap.ic_focus_each);
                polyvFocus.setVisibility(View.VISIBLE);
            }else if(resp.getMasterInfo().getFollowStatus()==-1){
                polyvFocus.setVisibility(View.GONE);
            } else {
                polyvFocus.setBackgroundResource(R.mipmap.ic_focus_add);
                polyvFocus.setVisibility(View.VISIBLE);
            }
            focusStatus =resp.getMasterInfo().getFollowStatus();
        }

    }
    private  String userId;
    private  String userType;
    /**
     * Report period of 30 s, which matches the factor 30 applied to upTime in each report.
     */
    private int delayTime = 30 * 1000;
    /**
     * Number of 30 s periods the task saw the video playing; for example, 4 periods are reported
     * as 120.
     */
    private int upTime =0;
    /**
     * While the video is playing, counts one more 30 s period in upTime, then reports the course
     * id, upTime * 30 and the current position in seconds.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                upTime++;
                presenter.updateVideoPlay(id, upTime*30,videoView.getCurrentPosition()/1000);
            }
            updata();
        }
    };
    /**
     * Handler that runs task; onDestroy removes the pending task from it.
     */
    private WeakHandler handler = new WeakHandler();
    @Override
    protected int getContentView() {
        return R.layout.activity_polyv_player;
    }
    /**
     * Used by both error listeners; the retry button hides the layout again.
     */
    public void showErrorView(String errorReason) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(errorReason);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
