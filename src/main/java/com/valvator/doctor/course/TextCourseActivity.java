/*
 * Shows one course content item: CoursePresenter fetches its details, and the CourseView callbacks
 * fill in the author, tags, counts and an HTML summary in a WebView. When a course JSON extra is
 * present, the screen also pages through replies, lets the user post comments or replies, and
 * offers share actions. Scrolling to the bottom and a successful post both call loadData, which
 * uses the last loaded reply's time as the cursor for the next page. Collect toggles are available
 * in both modes. While the screen is resumed, a 30-second timer saves a study record, and
 * destroying the activity saves one more.
 */
package com.valvator.doctor.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CourseContentInfo;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.OrderBean;
import com.valvator.doctor.bean.PostContentBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.course.adapter.NoteAdpter;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.presenter.CoursePresenter;
import com.valvator.doctor.presenter.CourseView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.utils.StatusBarUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.ReplyPopuWindow;
import com.valvator.doctor.widght.ShareDialog;
import com.valvator.doctor.widght.SystemToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 课程详情
 */
public class TextCourseActivity extends CommonActivity implements CourseView {

    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.lin_collect)
    LinearLayout linCollect;
    //布局
    @BindView(R.id.lin_reply)
    LinearLayout lin_reply;
    //回复
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_person_desc)
    TextView tvPersonDesc;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_name)
    TextView tv_name;
    //标签
    @BindView(R.id.item_tag_lable)
    LabelsView item_tag_lable;
    //学习次数
    @BindView(R.id.tv_study_number)
    TextView tv_study_number;
    @BindView(R.id.lin_share)
    LinearLayout linShare;
    @BindView(R.id.lin_person)
    LinearLayout lin_person;
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.pre_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.lin_more)
    LinearLayout linMore;
    @BindView(R.id.reply_layout)
    LinearLayout reply_layout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Registered as a lifecycle observer in init. Every network call except publishing a reply
     * goes through it, and its results come back through the CourseView methods below.
     */
    CoursePresenter presenter;
    private NoteAdpter adpter;
    /**
     * This same list object is handed to NoteAdpter in init, so it is only changed in place with
     * clear and addAll, followed by notifyDataSetChanged. It is never reassigned.
     */
    private List<ReplyResp> replyResps = new ArrayList<>();
    /**
     * Stays null when the json extra is empty. In that mode the share buttons are hidden, so the
     * share paths that read it are not shown.
     */
    private CourseInfo courseInfo;
    /**
     * Whether this is empty selects the mode: reply list and share, or content only. It also picks
     * the id and type sent with study records.
     */
    private String json;
    private CourseContentInfo courseContentInfo;
    private ReplyPopuWindow popuWindow;
    /**
     * True while the author description is expanded. openMore flips it.
     */
    private boolean isOpen = false;
    private ShareDialog shareDialog = null;
    /**
     * Keeps the int default of 0 when no course JSON was passed.
     */
    private int courseId;
    int contentId;

    int FIRST_PAGE = 1;
    /**
     * Only compared against FIRST_PAGE to choose between a first-page request and a cursor
     * request. Higher values are not sent anywhere.
     */
    int mCurrPage = FIRST_PAGE;//当前页面

    /**
     * Set true when the last reply response held at least 15 items. The scroll listener only
     * requests another page while it is true.
     */
    private boolean isOver = true;
    /**
     * Stops repeated bottom-of-scroll events from starting overlapping loads. getAllReplyList and
     * error reset it.
     */
    private boolean isLoading = false;
    /**
     * Holds the title from the latest showNote call, because the popup's callback is created only
     * once but must choose between the comment and reply success toasts.
     */
    private String noteTitle;
    /**
     * Built lazily on the first tap of iv_share. tv_collect and ic_collect are views inside it.
     */
    private EasyPopup mCirclePop;
    TextView tv_collect;
    ImageView ic_collect;
    /**
     * Generated once per activity instance and sent with every study record saved from this
     * screen.
     */
    private String uuid;
    private int classId;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Bundle savedInstanceState) {
        // Removing the hyphens turns the 36-character UUID string into 32 hex characters.
        uuid = UUID.randomUUID().toString().replace("-", "");
        presenter = new CoursePresenter(this);
        getLifecycle().addObserver(presenter);
        json = getIntent().getStringExtra("json");
        classId = getIntent().getIntExtra("classId", 0);
        // With course JSON, the CourseInfo is parsed to get courseId and the reply area is shown.
        // Without it, the reply area and share icon are hidden and courseId stays 0.
        if (!StringUtil.isEmpty(json)) {
            courseInfo = new Gson().fromJson(json, CourseInfo.class);
            courseId = courseInfo.getCourseId();
            reply_layout.setVisibility(View.VISIBLE);
            lin_reply.setVisibility(View.VISIBLE);
        } else {
            lin_reply.setVisibility(View.GONE);
            reply_layout.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
        }

        // Content details are requested in both modes and arrive in courseContentInfo.
        contentId = getIntent().getIntExtra("contentId", 0);
        presenter.getCourseContentInfo(contentId, courseId);
        // Tapping a reply opens the input popup titled "回复" plus the author name, carrying that
        // reply's id. "More" opens CourseReplyActivity with the reply as JSON and a joined flag,
        // which is false until content info has arrived.
        adpter = new NoteAdpter(this, courseId, replyResps, new NoteAdpter.IOnClickListener() {
            @Override
            public void onClick(ReplyResp resp) {
                showNote("回复" + resp.getRealname(), resp.getReplyId());
            }

            @Override
            public void showMore(ReplyResp resp) {

                CourseReplyActivity.start(TextCourseActivity.this, null, courseId, new Gson().toJson(resp), courseContentInfo != null
                        && courseContentInfo.isJoin());


            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adpter);
        recyclerView.setHasFixedSize(true);
        // The list sits inside the NestedScrollView, so paging is driven by that scroll view
        // reaching its bottom rather than by RecyclerView scroll events.
        recyclerView.setNestedScrollingEnabled(false);
        tvReply.setVisibility(View.VISIBLE);
        linShare.setVisibility(StringUtil.isEmpty(json) ? View.GONE : View.VISIBLE);
        linCollect.setVisibility(View.VISIBLE);

        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            //判断ScrollView是否到底部
            View contentView = view.getChildAt(0);
            // h is the largest scroll offset. For example, child content 3000px tall in an 1800px
            // viewport gives a bottom at scrollY 1200, and the check needs an exact match.
            int h = contentView.getMeasuredHeight() - view.getMeasuredHeight();
            if (scrollY == h) {
                // More is loaded only if the last page was full, no load is in flight, at least
                // one reply exists to serve as the cursor, and the screen is in course mode.
                if (isOver && !isLoading && !replyResps.isEmpty() && !StringUtil.isEmpty(json)) {
                    // The page is bumped before loading so loadData takes the cursor branch.
                    mCurrPage++;
                    isLoading = true;
                    loadData();
                }

            }
        });

        //富文本
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        //适配
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        // Renders summary text at 250 percent of normal size.
        webSettings.setTextZoom(250);
        webSettings.setDomStorageEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);
        //设置编码
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The first reply page is requested only in course mode. Content-only screens never load
        // replies.
        if (!StringUtil.isEmpty(json)) {
            mCurrPage = FIRST_PAGE;
            loadData();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarUtil.from(this)
                .setTransparentStatusbar(true)
                .setTransparentNavigationbar(true)
                .setLightStatusBar(true)
                .setActionbarView(lin_back)
                .process();
    }

    /**
     * json may be null for content-only use. In that case classId becomes the target of study
     * records.
     */
    public static void start(Context context, int contentId, String json, int classId) {
        Intent starter = new Intent(context, TextCourseActivity.class);
        starter.putExtra("contentId", contentId);
        starter.putExtra("json", json);
        starter.putExtra("classId", classId);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_text_course;
    }

    /**
     * 加载留言列表
     */
    protected void loadData() {
        if (presenter != null) {
            // The first page sends no cursor. Later pages send the replyTime of the last loaded
            // reply with a page size of 15. That branch needs a non-empty list, which the scroll
            // listener checks before incrementing the page.
            if (mCurrPage == FIRST_PAGE) {
                presenter.getReplyList(courseId, null, null, 15);
            } else {
                presenter.getReplyList(courseId, null, replyResps.get(replyResps.size() - 1).getReplyTime(), 15);
            }

        }
    }

    @Override
    public void courseInfo(CourseInfo info) {

    }

    @Override
    public void courseContentInfo(CourseContentInfo info) {
        // Kept for the collect state, the joined flag and the share menu. It is replaced after
        // every refetch, so the next collect toggle reads fresh state.
        this.courseContentInfo = info;
        if (!StringUtil.isEmpty(info.getAuthor())) {
            lin_person.setVisibility(View.VISIBLE);
            tvPerson.setVisibility(StringUtil.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            tvPerson.setText(String.format("作者：%s", info.getAuthor()));
            if (!StringUtil.isEmpty(info.getAuthorDesc())) {
                tvPersonDesc.setVisibility(View.VISIBLE);
                tvPersonDesc.setText(String.format("简介：%s", info.getAuthorDesc()));
                // Runs after layout so getLineCount reflects the real wrapping. A description
                // longer than one line is collapsed to one ellipsized line with the expand control
                // shown.
                tvPersonDesc.post(() -> {
                    if (tvPersonDesc.getLineCount() > 1) {
                        tvPersonDesc.setMaxLines(1);
                        tvPersonDesc.setEllipsize(TextUtils.TruncateAt.END);
                        linMore.setVisibility(View.VISIBLE);
                    } else {
                        linMore.setVisibility(View.GONE);
                    }
                });

            } else {
                tvPersonDesc.setVisibility(View.GONE);
                linMore.setVisibility(View.GONE);
            }
        } else {
            lin_person.setVisibility(View.GONE);
        }
        ImageLoader2.loadImage(this, info.getCover(), ivIcon);
        tv_name.setText(info.getTitle());
        if (!TextUtils.isEmpty(info.getTag())) {
            // Tags are split on "、". For example, "a、b" gives two labels.
            String[] strings = info.getTag().split("、");
            item_tag_lable.setLabels(strings);
            item_tag_lable.setVisibility(View.VISIBLE);
        } else {
            item_tag_lable.setVisibility(View.GONE);
        }
        tv_study_number.setText(String.format("%s次学习", info.getClickNum()));
        tvNumber.setText(String.format("留言(%s)", info.getCommentNum()));
        tvShareNum.setText(String.valueOf(info.getShareNum()));
        tvCollectNum.setText(String.valueOf(info.getCollectNum()));
        iv_collect.setImageResource(info.isCollection() ? R.mipmap.ic_bg_collected : R.mipmap.ic_bg_collect);
        // The summary HTML is first passed through htmlImageWidth, then loaded with no base URL.
        webview.loadDataWithBaseURL(null, StringUtil.htmlImageWidth(info.getSummary()), "text/html",
                "utf-8", null);

    }

    //收藏课程
    @Override
    public void collectCourse(Object t) {
        // The icon changes right away. The refetch then updates courseContentInfo and the counts
        // so the next tap takes the cancel branch.
        hideLoadingMsg();
        SystemToast.makeTextShow("收藏成功");

        iv_collect.setImageResource(R.mipmap.ic_bg_collected);
        presenter.getCourseContentInfo(contentId, courseId);
    }

    //取消收藏课程
    @Override
    public void cancelCollectCourse(Object t) {
        hideLoadingMsg();
        SystemToast.makeTextShow("取消收藏成功");
        // Mirrors collectCourse: the icon resets and the refetch restores an uncollected state for
        // the next toggle.
        iv_collect.setImageResource(R.mipmap.ic_bg_collect);
        presenter.getCourseContentInfo(contentId, courseId);
    }

    @Override
    public void shareCourse(Object t) {

    }

    //留言列表
    @Override
    public void getAllReplyList(BBDPageListEntity<ReplyResp> t) {
        isLoading = false;
        // A page of 15 or more keeps paging on. For example, 15 items allow another request, while
        // 7 items or null data stop further scroll loads.
        if (t.getData() != null && t.getData().size() >= 15) {
            isOver = true;
        } else {
            isOver = false;

        }
        // The first page replaces the list, and later pages append to it.
        if (mCurrPage == FIRST_PAGE) {
            replyResps.clear();
        }

        if (t.getData() != null) {
            replyResps.addAll(t.getData());
        }
        // The empty hint is shown only when no replies are loaded at all.
        tv_empty.setVisibility(replyResps.size() > 0 ? View.GONE : View.VISIBLE);
        adpter.notifyDataSetChanged();

    }

    @Override
    public void joinCourse(OrderBean t) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        // Clears the in-flight flag so a later scroll to the bottom can try again.
        isLoading = false;
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);

    }

    @Override
    public void setPresenter(CourseView presenter) {

    }

    @OnClick(R.id.lin_back)
    public void back() {
        finish();
    }


    @OnClick(R.id.lin_more)
    public void openMore() {
        // Toggles the description between one ellipsized line and up to 100 lines, swapping the
        // arrow icon to match.
        if (isOpen) {
            ivMore.setImageResource(R.mipmap.ic_desc_open);
            tvPersonDesc.setMaxLines(1);
            tvPersonDesc.setEllipsize(TextUtils.TruncateAt.END);
            isOpen = false;
        } else {
            ivMore.setImageResource(R.mipmap.ic_desc_close);
            tvPersonDesc.setMaxLines(100);
            tvPersonDesc.setEllipsize(TextUtils.TruncateAt.END);
            isOpen = true;
        }
    }


    /**
     * One handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_share, R.id.tv_reply, R.id.lin_share, R.id.lin_collect})
    public void share(View view) {

        if (view.getId() == R.id.iv_share) {
            // The menu needs the collect state, so it does nothing until content info has loaded.
            if (courseContentInfo == null) {
                return;
            }
            // The popup is built once. Its collect and share items read courseContentInfo and
            // courseInfo when clicked, so they always see the latest values.
            if (mCirclePop == null || tv_collect == null) {
                mCirclePop = EasyPopup.create()
                        .setContentView(this, R.layout.layout_content)
                        .setFocusAndOutsideEnable(true)
                        .apply();
                LinearLayout lin_collect = mCirclePop.findViewById(R.id.lin_collect);
                tv_collect = mCirclePop.findViewById(R.id.tv_collect);
                ic_collect = mCirclePop.findViewById(R.id.iv_collect);
                // Chooses cancel or collect from the current state, the same as the lin_collect
                // branch below. The loading message is hidden in the presenter callbacks.
                lin_collect.setOnClickListener(v -> {
                    showLoadingMsg("");
                    if (courseContentInfo.isCollection()){
                        presenter.cancelCollectCourse(courseId);
                    }else {
                        presenter.collectCourse(courseId);
                    }

                    mCirclePop.dismiss();
                });
                LinearLayout lin_share = mCirclePop.findViewById(R.id.lin_share);
                lin_share.setOnClickListener(v -> {
                    mCirclePop.dismiss();
                    if (TextUtils.isEmpty(courseInfo.getShareUrl())) {
                        return;
                    }
                    showShareDialog();
                });
            }
            // The labels are refreshed each time the popup opens, because the collect state can
            // change between openings.
            ic_collect.setImageResource(courseContentInfo.isCollection() ? R.mipmap.ic_bg_collected : R.mipmap.ic_bg_collect);
            tv_collect.setText(courseContentInfo.isCollection() ? "取消收藏" : "收藏课程");
            tv_collect.setTextColor(getResources().getColor(courseContentInfo.isCollection() ? R.color.yellow : R.color.txt_black));
            mCirclePop.showAtAnchorView(view, 2, 4, 0, 0);
        } else if (view.getId() == R.id.lin_share) {
            if (TextUtils.isEmpty(courseInfo.getShareUrl())) {
                return;
            }
            showShareDialog();

        } else if (view.getId() == R.id.lin_collect) {//收藏
            // Ignored until content info has loaded, since the toggle direction depends on
            // isCollection.
            if (courseContentInfo == null) {
                return;
            }
            showLoadingMsg("");
            if (courseContentInfo.isCollection()){
                presenter.cancelCollectCourse(courseId);
            }else {
                presenter.collectCourse(courseId);
            }
        } else if (view.getId() == R.id.tv_reply) {
            // A null replyId makes this a top-level comment rather than a reply.
            showNote("留言", null);
        }


    }

    public void showNote(String title, String replyId) {
        noteTitle = title;
        // The popup and its callback are created once. The callback receives courseId and replyId
        // from the popup's show call, not from this method's arguments.
        if (popuWindow == null) {
            popuWindow = new ReplyPopuWindow(this);
            popuWindow.setCallBcak((courseId, replyId1, content) -> {
                showLoadingMsg("");
                HashMap<String, Object> params = new HashMap<>();
                params.put("courseId", courseId);
                // replyId is added only when answering a specific reply.
                if (replyId1 != null) {
                    params.put("replyId", replyId1);
                }
                // The list and beanList fields are reused, so they are cleared before each
                // submission to keep the body at exactly one text segment.
                list.clear();
                beanList.clear();
                FaceBean bean = new FaceBean(content.trim(), "txt");
                beanList.add(bean);
                list.add(new PostContentBean("text", beanList));
                // The body is the JSON of a single "text" PostContentBean holding one FaceBean
                // with the trimmed content and type "txt". Every '%' is then replaced with "%25".
                params.put("contentBody", new Gson().toJson(list).replace("%", "%25"));
                // The signature comes from the same timestamp that is sent alongside it.
                long currentTime = SignUtils.getTimeTemps();
                String sign = SignUtils.getSignStr(currentTime);
                NewAppService.getInstance()
                        .publishReply(sign, currentTime, params)
                        .subscribe(new ApiSubscriber<Object>() {
                            @Override
                            protected void onResultError(ApiException ex) {
                                hideLoadingMsg();
                                SystemToast.makeTextShow(ex.getDisplayMessage());
                            }

                            @Override
                            public void onNext(Object o) {

                                hideLoadingMsg();
                                if (noteTitle.equals("留言")) {
                                    SystemToast.makeTextShow("留言成功");
                                } else {
                                    SystemToast.makeTextShow("回复成功");
                                }
                                // After a successful post, content info is refetched, which
                                // updates the comment count, and the reply list reloads from the
                                // first page.
                                presenter.getCourseContentInfo(contentId, courseId);
                                mCurrPage=FIRST_PAGE;
                                loadData();
                            }
                        });

            });
        }
        popuWindow.show(title, courseId, replyId);
    }

    /**
     * 显示分享弹框
     */
    public void showShareDialog() {
        // The dialog is built once. Types 1, 2 and 3 map to WeChat, WeChat Moments and QQ, and any
        // other type does nothing.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this).setListener(type -> {
                switch (type) {
                    case 1:
                        shareAction(SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        shareAction(SHARE_MEDIA.QQ);
                        break;
                    default:

                        break;
                }
            });
        }

        shareDialog.show();
    }

    private void shareAction(SHARE_MEDIA share_media) {
        // The share count is requested before the share runs, whatever its result.
        presenter.addShareNum(courseId);
        UMImage image = new UMImage(this, courseInfo.getCover());
        UMWeb web = new UMWeb(courseInfo.getShareUrl());
        // The title is a single space. The course name becomes the description and the cover
        // becomes the thumbnail.
        web.setTitle(" ");
        web.setThumb(image);
        web.setDescription(courseInfo.getName());
        new ShareAction(this).setPlatform(share_media).
                withMedia(web).
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        SystemToast.makeTextShow("分享成功");
                        shareDialog.dismiss();
                        // Refetching content info shows the updated share count.
                        presenter.getCourseContentInfo(contentId, courseId);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        SystemToast.makeTextShow("分享失败");
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        shareDialog.dismiss();
                    }
                }).share();

    }

    @Override
    public void setStateBarColor(Activity activity) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from stacking timers. The interval first fires
        // after 30 seconds and then every 30 seconds on the main thread.
        compositeDisposable.clear();
        compositeDisposable.add(Observable.interval(30L,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long tick) -> {
                    saveStudyRecord();
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the periodic save while the screen is not visible.
        compositeDisposable.clear();
    }

    @Override
    protected void onDestroy() {
        // Empties the "REPLY_RECORD" preference, then saves one last study record before teardown.
        AppSharedPreferences.saveString("REPLY_RECORD", "");
        saveStudyRecord();
        super.onDestroy();
    }

    /**
     * Reusable buffers for building a reply body in showNote.
     */
    List<PostContentBean> list = new ArrayList<>();
    List<FaceBean> beanList = new ArrayList<>();

    protected void saveStudyRecord() {
        // Text content has no play position, so duration and position are both sent as 0.
        saveStudyRecord(0, 0);
    }

    void saveStudyRecord(int playDur, int playAt) {
        // In course mode, courseId is sent with type 1. Otherwise classId is sent with type 2.
        presenter.updateVideoPlay(uuid, !StringUtil.isEmpty(json)?courseId:classId, contentId, playDur, playAt,!StringUtil.isEmpty(json)?1:2);
    }

}
