/*
 * Shows a course detail screen. It starts from a CourseInfo that arrives as JSON in the launching
 * Intent. init parses that JSON, builds the tab pages (intro, a catalog for courses whose type is
 * not 1, comments) and fills the header through initData. CoursePresenter then answers through the
 * CourseView callbacks. Join, collect, share and EventBus reply or payment events each re-request
 * the course through presenter.getCourseInfo, and that answer reaches courseInfo(), which runs
 * initData again. Sharing goes through a lazily built ShareDialog and the socialize ShareAction.
 */
package com.valvator.doctor.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CourseContentInfo;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.OrderBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.course.fragment.CourseFragment;
import com.valvator.doctor.course.fragment.DescFragment;
import com.valvator.doctor.course.fragment.NoteFragment;
import com.valvator.doctor.event.PaySuccessEvent;
import com.valvator.doctor.event.VideoReplyEvent;
import com.valvator.doctor.presenter.CoursePresenter;
import com.valvator.doctor.presenter.CourseView;
import com.valvator.doctor.utils.StatusBarUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.ShareDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CourseView so the CoursePresenter built in init can call back here; showLoading,
 * hideLoading, setPresenter, setStateBarColor, getAllReplyList and shareCourse are left empty.
 */
public class CourseDetailActivity extends CommonActivity implements CourseView {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.item_tag_lable)
    LabelsView item_tag_lable;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_person_desc)
    TextView tvPersonDesc;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_study_number)
    TextView tv_study_number;
    @BindView(R.id.context_tab)
    SlidingTabLayout context_tab;
    @BindView(R.id.lin_collect)
    LinearLayout linCollect;
    @BindView(R.id.lin_share)
    LinearLayout linShare;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    /**
     * Not bound by ButterKnife: these point into the popup layout and stay null until share()
     * first builds mCirclePop for an iv_share click.
     */
    ImageView ic_collect;
    TextView tv_collect;
    @BindView(R.id.lin_person)
    LinearLayout lin_person;
    @BindView(R.id.lin_more)
    LinearLayout linMore;
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.lin_tool_bar)
    LinearLayout lin_tool_bar;

    /**
     * Kept in the same order as mFragments, and the last entry is always the comments tab;
     * initData relabels that tab with the count, and tv_reply jumps to it.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private DescFragment descFragment;
    private CourseFragment courseFragment;
    private NoteFragment noteFragment;
    /**
     * Raw Intent JSON, reused unchanged as the arguments of every tab fragment.
     */
    private String json;
    private int courseId;
    /**
     * Content id of the first content entry, used only for the single-lesson content request in
     * init.
     */
    private int contentId;
    private CoursePresenter presenter;
    private CourseInfo courseInfo;
    /**
     * Built on the first iv_share click and reused afterwards.
     */
    private EasyPopup mCirclePop;
    /**
     * True while the author description is expanded; openMore flips it.
     */
    private boolean isOpen = false;
    /**
     * Created on the first share request and kept, so its listener is set only once.
     */
    private ShareDialog shareDialog = null;

    /**
     * The string must decode to a CourseInfo with at least one content entry, because init reads
     * contents.get(0) under the same "courseInfo" key.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseInfo", json);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_single_course;
    }

    @Override
    protected void init(Bundle bundle) {
        presenter = new CoursePresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle without explicit calls.
        getLifecycle().addObserver(presenter);

        json = getIntent().getStringExtra("courseInfo");

        // Toolbar styling follows the collapse ratio. With a scroll range of 300, an offset of
        // -150 gives 0.5 and keeps the bg colour with a dark status bar. Only -300 gives 1.0,
        // which switches to white with a light status bar. A zero range gives NaN and falls to the
        // else branch.
        appbar_layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //这里因为布局设计，只用到 verticalOffset
            //verticalOffset 变化范围是 0～－appBarLayout.getTotalScrollRange
            //所以 变化率 range 变化范围应该是 0～1；
            float range = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            // Exact equality means any partial collapse, even 0.99, still counts as expanded.
            if (range == 1f) {
                //让ToolBar显示出来
                if (lin_tool_bar != null) {
                    lin_tool_bar.setBackgroundColor(getResources().getColor(R.color.white_normal));
                }
                StatusBarUtil.from(CourseDetailActivity.this)
                        .setLightStatusBar(true)
                        .process();
            } else {
                //隐藏ToolBar
                if (lin_tool_bar != null) {
                    lin_tool_bar.setBackgroundColor(getResources().getColor(R.color.bg));
                }
                StatusBarUtil.from(CourseDetailActivity.this)
                        .setLightStatusBar(false)
                        .process();
            }
        });

        // The parsed object seeds the screen immediately; a later courseInfo() callback replaces
        // it with the server copy.
        courseInfo = new Gson().fromJson(json, CourseInfo.class);

        courseId = courseInfo.getCourseId();
        // One Bundle is shared by all the fragments, so each receives the same course JSON.
        Bundle bundle1 = new Bundle();
        bundle1.putString("courseInfo", json);

        // Throws if contents is empty, so a single-content course and a multi-content course both
        // need at least one entry.
        contentId = courseInfo.getContents().get(0).getContentId();

        mTitles.add("简介");
        descFragment = new DescFragment();
        descFragment.setArguments(bundle1);
        mFragments.add(descFragment);

        //如果是单节课程 展示详细
        if (courseInfo.getCourseType() == 1) {
            presenter.getCourseContentInfo(contentId, courseId);
        } else {
            lin_person.setVisibility(View.GONE);
            courseFragment = new CourseFragment();
            courseFragment.setArguments(bundle1);
            mFragments.add(courseFragment);
            mTitles.add("目录");
        }

        noteFragment = new NoteFragment();
        noteFragment.setArguments(bundle1);
        mTitles.add("留言");
        mFragments.add(noteFragment);

        // A limit of 5 exceeds the at most three pages, so no tab fragment is destroyed while
        // swiping.
        viewpager.setOffscreenPageLimit(5);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        // Runs initData on the Intent copy first, so the header is filled before any network
        // answer arrives.
        initData(courseInfo);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Makes the bars transparent once after creation; from then on, the offset listener only
        // toggles the light status bar flag.
        StatusBarUtil.from(this)
                .setTransparentStatusbar(true)  //设置状态栏透明
                .setTransparentNavigationbar(true)  //设置导航栏透明
                .setLightStatusBar(false)
                .setActionbarView(lin_back)
                .process();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(CourseView presenter) {

    }

    @Override
    public void error(String message) {
        // Also ends the loading shown by joinCourse and the collect actions when the presenter
        // reports failure.
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }

    @Override
    public void setStateBarColor(Activity context) {

    }

    /**
     * If the server copy says the user has joined and the course is type 1, it opens the text or
     * video player depending on whether the first content type is "image_text", then calls
     * finish(). The method continues after finish(), so the fragments and header are still
     * updated.
     */
    @Override
    public void courseInfo(CourseInfo info) {
        this.courseInfo = info;
        //已加入的单节课程直接进入课程播放
        if (courseInfo.isJoin() && courseInfo.getCourseType() == 1) {
            CourseInfo.ContentsBean bean = courseInfo.getContents().get(0);
            if (bean.getContentType().equals("image_text")) {
                TextCourseActivity.start(this, bean.getContentId(), new Gson().toJson(courseInfo), 0);
            } else {
                VideoCourseActivity.start(this, bean.getContentId(), new Gson().toJson(courseInfo), 0);
            }
            //如果是单节直接进入 并finish
            this.finish();
        }
        // courseFragment exists only when init saw a type other than 1, hence the null check.
        if (courseInfo.getCourseType() == 2) {
            if (courseFragment != null) {
                courseFragment.setCourseInfo(courseInfo);
            }
        }

        noteFragment.setCourseInfo(courseInfo);

        initData(courseInfo);
    }

    /**
     * Refills every header view from the given info; it is called from init and after each
     * refreshed courseInfo().
     */
    private void initData(CourseInfo courseInfo) {
        ImageLoader2.loadImage(this, courseInfo.getCover(), ivIcon);
        tv_name.setText(courseInfo.getName());
        if (!TextUtils.isEmpty(courseInfo.getTag())) {
            // Tags are split on "、", so "A、B" shows two labels.
            item_tag_lable.setLabels(courseInfo.getTag().split("、"));
            item_tag_lable.setVisibility(View.VISIBLE);
        } else {
            item_tag_lable.setVisibility(View.GONE);
        }
        // Empty, "0", "0.0" and "0.00" count as free and show 免费 with 立即学习. "19.9" shows ￥19.9
        // with 立即购买. "0.000" is not matched and is shown as a price.
        if (StringUtil.isEmpty(courseInfo.getPrice()) || courseInfo.getPrice().equals("0") || courseInfo.getPrice().equals("0.0") || courseInfo.getPrice().equals("0.00")) {
            tv_price.setText("免费");
            tvJoin.setText("立即学习");
        } else {
            tv_price.setText(String.format("￥%s", courseInfo.getPrice()));
            tvJoin.setText("立即购买");
        }

        tv_study_number.setText(String.format("%s次学习", courseInfo.getStudiesNumber()));

        iv_collect.setImageResource(courseInfo.isCollection() ? R.mipmap.ic_bg_collected : R.mipmap.ic_bg_collect);
        tvShareNum.setText(String.valueOf(courseInfo.getShareNum()));
        tvCollectNum.setText(String.valueOf(courseInfo.getCollectNum()));

        // A joined user sees reply, share and collect in place of the price and join button, and
        // the study count moves to the start side.
        if (courseInfo.isJoin()) {
            tvJoin.setVisibility(View.GONE);
            tvReply.setVisibility(View.VISIBLE);
            linShare.setVisibility(View.VISIBLE);
            linCollect.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.GONE);
            tv_study_number.setGravity(Gravity.START);
        } else {
            tvJoin.setVisibility(View.VISIBLE);
            tvReply.setVisibility(View.GONE);
            linShare.setVisibility(View.GONE);
            linCollect.setVisibility(View.GONE);
            tv_price.setVisibility(View.VISIBLE);
            tv_study_number.setGravity(Gravity.END);
        }

        // The suffix is written into a copy, so mTitles keeps the bare last title and repeated
        // calls do not stack counts. For example, commentNum 12 gives "留言(12)".
        String[] strings = new String[mTitles.size()];
        mTitles.toArray(strings);
        strings[strings.length - 1] = "留言(" + courseInfo.getCommentNum() + ")";
        context_tab.setViewPager(viewpager, strings);
    }

    /**
     * Requested only for type 1 courses in init. An empty author hides the whole author block.
     */
    @Override
    public void courseContentInfo(CourseContentInfo info) {
        if (StringUtil.isEmpty(info.getAuthor())) {
            lin_person.setVisibility(View.GONE);
        } else {
            lin_person.setVisibility(View.VISIBLE);
            tvPerson.setVisibility(StringUtil.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            tvPerson.setText(String.format("作者：%s", info.getAuthor()));
            if (StringUtil.isEmpty(info.getAuthorDesc())) {
                tvPersonDesc.setVisibility(View.GONE);
                linMore.setVisibility(View.GONE);

            } else {
                tvPersonDesc.setVisibility(View.VISIBLE);
                tvPersonDesc.setText(String.format("简介：%s", info.getAuthorDesc()));
                // Posted so the line count is read after layout; getLineCount is 0 before that.
                // Text longer than one line is clipped to one line with an ellipsis, and the more
                // toggle is shown.
                tvPersonDesc.post(() -> {
                    if (tvPersonDesc.getLineCount() > 1) {
                        tvPersonDesc.setMaxLines(1);
                        tvPersonDesc.setEllipsize(TextUtils.TruncateAt.END);
                        linMore.setVisibility(View.VISIBLE);
                    } else {
                        linMore.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void getAllReplyList(BBDPageListEntity<ReplyResp> info) {

    }

    @Override
    public void shareCourse(Object data) {

    }

    /**
     * Statuses 1, 2 and 3 count as accepted. isPay 0 means joined at once and triggers a refresh;
     * isPay 1 opens payment, and paySuccessBus refreshes later. Any other isPay value only hides
     * the loading. Any other status shows the server's error message.
     */
    @Override
    public void joinCourse(OrderBean bean) {
        hideLoadingMsg();
        if (bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 3) {
            if (bean.getIsPay() == 0) {
                SystemToast.makeTextShow("加入成功");
                presenter.getCourseInfo(courseId);
            } else if (bean.getIsPay() == 1) {
                PayOrderActivity.start(this, bean.getOrderName(), courseInfo.getCover(), bean.getOrderPrice(), bean.getOrderId());
            }
        } else {
            SystemToast.makeTextShow(bean.getErrorMsg());
        }
    }

    @Override
    public void collectCourse(Object object) {
        hideLoadingMsg();
        SystemToast.makeTextShow("收藏成功");
        iv_collect.setImageResource(R.mipmap.ic_bg_collected);
        presenter.getCourseInfo(courseId);
    }

    @Override
    public void cancelCollectCourse(Object object) {
        hideLoadingMsg();
        SystemToast.makeTextShow("取消收藏成功");
        iv_collect.setImageResource(R.mipmap.ic_bg_collect);
        presenter.getCourseInfo(courseId);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.iv_more)
    public void openMore() {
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


    @OnClick(R.id.tv_join)
    public void joinCourse() {
        showLoadingMsg("");
        presenter.joinCourse(courseId);
    }

    @OnClick({R.id.lin_share, R.id.iv_share, R.id.lin_collect, R.id.tv_reply})
    public void share(View view) {
        if (view.getId() == R.id.iv_share) {
            // The listeners read courseInfo when clicked, not when built, so they act on the
            // latest refreshed state even though the popup is created only once.
            if (mCirclePop == null) {
                mCirclePop = EasyPopup.create()
                        // 获取 PopupWindow 实例
                        .setContentView(this, R.layout.layout_content)
                        .setFocusAndOutsideEnable(true)
                        .apply();
                LinearLayout lin_collect = (LinearLayout) mCirclePop.findViewById(R.id.lin_collect);
                tv_collect = (TextView) mCirclePop.findViewById(R.id.tv_collect);
                ic_collect = (ImageView) mCirclePop.findViewById(R.id.iv_collect);
                lin_collect.setOnClickListener(v -> {
                    showLoadingMsg("");
                    if (courseInfo.isCollection()) {
                        presenter.cancelCollectCourse(courseId);
                    } else {
                        presenter.collectCourse(courseId);
                    }
                    mCirclePop.dismiss();
                });
                LinearLayout lin_share = (LinearLayout) mCirclePop.findViewById(R.id.lin_share);
                lin_share.setOnClickListener(v -> {
                    mCirclePop.dismiss();

                    if (TextUtils.isEmpty(courseInfo.getShareUrl())) {
                        return;
                    }
                    showShareDialog();

                });
            }

            // The popup's collect label, icon and colour are recomputed before every show, from
            // the current collection flag.
            ic_collect.setImageResource(courseInfo.isCollection() ? R.mipmap.ic_bg_collected : R.mipmap.ic_bg_collect);
            tv_collect.setText(courseInfo.isCollection() ? "取消收藏" : "收藏课程");
            tv_collect.setTextColor(getResources().getColor(courseInfo.isCollection() ? R.color.yellow : R.color.txt_black));
            mCirclePop.showAtAnchorView(view, 2, 4, 0, 0);
        } else if (view.getId() == R.id.lin_share) {
            // With no share URL, nothing happens and no message is shown.
            if (TextUtils.isEmpty(courseInfo.getShareUrl())) {
                return;
            }
            showShareDialog();
        } else if (view.getId() == R.id.lin_collect) {
            showLoadingMsg("");
            if (courseInfo.isCollection()) {
                presenter.cancelCollectCourse(courseId);
            } else {
                presenter.collectCourse(courseId);
            }
        } else if (view.getId() == R.id.tv_reply) {
            // The last tab is always comments; see mTitles.
            context_tab.setCurrentTab(mTitles.size() - 1);
            noteFragment.showNote("留言", null);
        }
    }

    /**
     * Dialog types 1, 2 and 3 map to WeChat chat, WeChat moments and QQ; any other type is
     * ignored.
     */
    public void showShareDialog() {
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

                }
            });
        }
        shareDialog.show();
    }

    private void shareAction(SHARE_MEDIA type) {
        // The share count is requested before sharing starts, so it is sent even if the share
        // later fails or is cancelled.
        presenter.addShareNum(courseId);
        UMImage umImage = new UMImage(this, courseInfo.getCover());
        UMWeb umWeb = new UMWeb(courseInfo.getShareUrl());
        // The title is a single space, so only the course name in the description and the cover
        // thumbnail identify the link.
        umWeb.setTitle(" ");
        umWeb.setThumb(umImage);
        umWeb.setDescription(courseInfo.getName());
        new ShareAction(this)
                .setPlatform(type)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SystemToast.makeTextShow("分享成功");
                        // A successful share refreshes the course so the header shows the new
                        // share count.
                        presenter.getCourseInfo(courseId);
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
                }).share();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyEventBus(VideoReplyEvent videoReplyEvent) {
        presenter.getCourseInfo(courseId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessBus(PaySuccessEvent paySuccessEvent) {
        SystemToast.makeTextShow("加入成功");
        presenter.getCourseInfo(courseId);
    }

}
