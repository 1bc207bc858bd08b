/*
 * Shows one forum post: it fetches the post by id, fills the author header, follow, like and
 * collect state, and the mixed text and image body inside a scroll view, and pages the replies
 * below it through the refresh-loading base class. The presenter does the network work and calls
 * back into the view methods, which update both the widgets and fields such as thumb, focusStatus
 * and detailsResp. Fields like colloctType, thumbStatus and thumbPosation record which request was
 * sent, because one collection callback serves both collecting the post and liking a reply.
 * EventBus events from the reply list trigger reply likes, full reloads and pinning of new replies
 * at the top.
 */
package com.valvator.doctor.posts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.PostContentResp;
import com.valvator.doctor.bean.PostDetailsResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.chart.ImageScanActivity;
import com.valvator.doctor.event.ReplyEvent;
import com.valvator.doctor.event.ReplyFreshEvent;
import com.valvator.doctor.event.ThumbEvent;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.posts.adapter.ReplyAdpter;
import com.valvator.doctor.presenter.PosttingDetailPresenter;
import com.valvator.doctor.presenter.PosttingDetailView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.ResizableImageView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostDetailsActivity extends BaseRefreshLoadingActivity<ReplyResp> implements PosttingDetailView {

    private PosttingDetailPresenter presenter = null;
    private String essayId = null;
    /**
     * Content blocks of the last detail response; cleared and refilled on each getEssayDetail call
     * before the body views are built.
     */
    private List<PostContentResp> beanList = new ArrayList<>();
    private LayoutInflater inflater = null;

    @BindView(R.id.post_title)
    TextView postTitle;
    @BindView(R.id.post_detail_head)
    CircleImageView postDetailHead;
    @BindView(R.id.post_detail_name)
    TextView postDetailName;
    @BindView(R.id.post_detail_time)
    TextView postDetailTime;
    @BindView(R.id.post_type)
    TextView postType;
    @BindView(R.id.post_detail_focus)
    ImageView postDetailFocus;
    @BindView(R.id.post_detail_content)
    LinearLayout postDetailContent;
    @BindView(R.id.post_detail_talk_txt)
    TextView postDetailTalkTxt;
    @BindView(R.id.post_detail_share_txt)
    TextView postDetailShareTxt;

    @BindView(R.id.scroll)
    MyScrollView scrollView;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.title_talk)
    RelativeLayout titleTalk;
    @BindView(R.id.post_detail_talk)
    LinearLayout postDetailTalk;
    @BindView(R.id.post_detail_thumb_img)
    ImageView thumbImg;
    @BindView(R.id.post_detail_thumb_txt)
    TextView thumbTalkTxt;
    @BindView(R.id.post_detail_title)
    TitleBarLayout detailTitle;

    /**
     * True while more reply pages may exist. It is reset to true on a first-page load and set
     * false when a page is null or shorter than 15; refreshComplete enables load-more only while
     * it is true.
     */
    private boolean isOver = true;

    private int focusStatus = -1;           //关注状态
    private int userId = -1;                //用户id
    private int collectStatus = -1;         //收藏状态   1.收藏   0.不收藏
    /**
     * Set just before each presenter.collection call so the shared collection() callback knows
     * whether the result is for the post's collect icon or a reply's like count.
     */
    private int colloctType = -1;           //0.收藏帖子   1.回复点赞
    private int thumbStatus = -1;           //回复点赞状态
    private int thumb = -1;                 //点赞状态
    /**
     * Index into mItems taken from the ThumbEvent; collection() reads mItems at this same index,
     * so it assumes the position still refers to the same reply when the response arrives.
     */
    private int thumbPosation = -1;          //点赞列表的位置
    /**
     * Read from the intent; a value of 1 makes getEssayDetail scroll past the post body to the
     * replies, and replyEventBus also sets it to 1.
     */
    private int type = 0;
    /**
     * URL of the first "img" block in the body, passed on when sharing; stays null if the body has
     * no image.
     */
    private String img = null;

    private int thumbNum = 0;   //点赞数量
    /**
     * Set on each like tap to the opposite of thumb, so thumb() can compare it with the current
     * state.
     */
    private int thumbRequested = -1;   //请求的点赞状态

    private PostDetailsResp detailsResp;

    @BindView(R.id.post_detail_text)
    LinearLayout postDetailText;
    @BindView(R.id.emoticonPanel)
    LinearLayout emoticonPanel;
    @BindView(R.id.post_detail_share)
    LinearLayout postDetailShare;

    /**
     * Each pinned reply also sits at the front of mItems; getReplyList re-adds this list ahead of
     * fetched data so pinned replies stay on top after a first-page reload.
     */
    List<ReplyResp> replyRespList = new ArrayList<>();  //用于置顶的回复

    @Override
    protected int getContentView() {
        return R.layout.activity_post_details;
    }

    public static final String ESSAYID = "ESSAYID";
    public static final String TYPE = "TYPE";
    public static final String USERID = "USERID";

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter works over mItems, the list the base class and this activity both modify.
        return new ReplyAdpter(this, essayId, mItems);
    }

    @Override
    protected void loadData(int page) {
        // The first page sends no cursor and floor 0; later pages use the last item's reply time
        // and floor number as the cursor, 15 per page.
        if (mCurrPage == FIRST_PAGE) {
            presenter.getReplyList(essayId, null, 15, 0);
        } else {
            // Pinned replies are removed from the head of mItems, one remove(0) per pinned item,
            // and then forgotten. Example: with two pinned, [p1, p2, r1..r15] becomes [r1..r15]
            // and the cursor comes from r15.
            if (replyRespList != null && replyRespList.size() > 0) {
                for (int i = 0; i < replyRespList.size(); i++) {
                    mItems.remove(0);
                }
                replyRespList.clear();
            }

            // Reads the last item, so mItems must be non-empty when a later page is requested.
            presenter.getReplyList(essayId, mItems.get(mItems.size() - 1).getReplyTime(), 15, mItems.get(mItems.size() - 1).getFloorNum());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        essayId = getIntent().getStringExtra(ESSAYID);
        type = getIntent().getIntExtra(TYPE, 0);
        // Extras are read before super.init so that essayId is already set for any override, such
        // as getAdapter, that the base initialisation may call.
        super.init(savedInstanceState);
        presenter = new PosttingDetailPresenter(this);
        getLifecycle().addObserver(presenter);
        detailTitle.setTitle("详情页");
        detailTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        detailTitle.setRightImage(R.mipmap.ic_collection, view -> changCollect());
        inflater = LayoutInflater.from(this);
        // The detail request runs separately from the reply list loading; each result arrives
        // through its own callback.
        presenter.getEssayDetail(essayId);

        // The refresh layout and the list both get a fixed height of screen height minus 82dp, so
        // the list has a bounded size inside the outer scroll view.
        mLayoutRefresh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.getScreenHeight(this) - DisplayUtil.dp2px(82)));
        mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.getScreenHeight(this) - DisplayUtil.dp2px(82)));
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScrollBottome() {
            }

            @Override
            public void onScroll(int scrollY) {
                // The compact reply title bar appears only after the post body block has scrolled
                // fully out of view.
                if (scrollY > detail.getHeight()) {
                    titleTalk.setVisibility(View.VISIBLE);
                } else {
                    titleTalk.setVisibility(View.GONE);
                }
                // The right side is the outer view's maximum scrollY. Example: content 3000px and
                // viewport 1800px give 1200; below 1200 the list's nested scrolling stays off so
                // gestures move the outer view, and at 1200 it is switched on and the list scrolls
                // itself.
                if (scrollY < scrollView.getChildAt(0).getHeight() - scrollView.getHeight()) {
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setNestedScrollingEnabled(false);
                } else {
                    mRecyclerView.setHasFixedSize(false);
                    mRecyclerView.setNestedScrollingEnabled(true);
                }
            }
        });

        // Starts in the same state as the not-yet-at-bottom branch of the listener.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void refreshComplete(boolean success) {
        // A failed later page rolls the counter back so the next load-more retries the same page.
        // Example: page 3 fails and mCurrPage returns to 2.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        mSwipeRefreshHelper.setLoadMoreEnable(success && isOver);   //根据是否有更多和数据成功状态设置是否启动加载更多
        mSwipeRefreshHelper.loadMoreComplete(success && isOver);
        setmIsRefreshing(false);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thumbEventBus(ThumbEvent event) {
        // Reply likes go through presenter.collection with "thumpUp"; colloctType 1 sends the
        // result to the reply branch of collection(), which also hides this loading message.
        showLoadingMsg("提交中。。。", false);

        colloctType = 1;
        thumbStatus = event.getStatus();
        thumbPosation = event.getPosation();
        presenter.collection(essayId, thumbStatus, mItems.get(thumbPosation).getReplyId(), "thumpUp");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEventBus(ReplyFreshEvent event) {
        // Restarting at the first page makes getReplyList clear mItems before adding the fresh
        // results.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyEventBus(ReplyEvent event) {        //置顶框的置顶数据
        // The reply is stored in both lists. mItems shows it at once, and replyRespList keeps it
        // on top when getReplyList rebuilds the first page.
        type = 1;
        replyRespList.add(event.getResp());
        mItems.add(0, event.getResp());
        mAdapter.notifyDataSetChanged();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * 获取详情
     */
    @Override
    public void getEssayDetail(PostDetailsResp resp) {
        // Each call appends new views to postDetailText for every content block, in the order the
        // blocks arrive.
        hideLoadingMsg();
        beanList.clear();
        beanList.addAll(resp.getContent());
        detailsResp = resp;
        ImageLoader2.loadImageDefault(this, resp.getAuthorInfo().getAvatar(), postDetailHead);
        userId = resp.getAuthorInfo().getUserId();
        postTitle.setText(resp.getTitle());
        postDetailName.setText(String.format("%s  %s", resp.getAuthorInfo().getRealname(), resp.getAuthorInfo().getDegree()));
        postDetailTime.setText(resp.getPublishTime());
        postDetailFocus.setVisibility(View.VISIBLE);
        // isFollow 1 and 3 pick two followed icons and -1 hides the button, the value treated as
        // the user's own post in onViewClicked; any other value shows the add icon.
        if (resp.getIsFollow() == 1) {
            postDetailFocus.setBackgroundResource(R.mipmap.ic_focus_have);
        } else if (resp.getIsFollow() == 3) {
            postDetailFocus.setBackgroundResource(R.mipmap.ic_focus_each);
        } else if (resp.getIsFollow() == -1) {
            postDetailFocus.setVisibility(View.GONE);
        } else {
            postDetailFocus.setBackgroundResource(R.mipmap.ic_focus_add);
        }

        //标题位置的文件标签显示
        if (resp.getTitleType() == 0) {
            postType.setBackgroundResource(R.drawable.bg_two_b);
            postType.setText("精");
            postType.setVisibility(View.VISIBLE);

        } else if (resp.getTitleType() == 1) {
            postType.setBackgroundResource(R.drawable.bg_two_r);
            postType.setText("热");
            postType.setVisibility(View.VISIBLE);
        }

        postDetailTalkTxt.setText(String.valueOf(resp.getCommentNum()));
        postDetailShareTxt.setText(String.valueOf(resp.getForwardNum()));
        // The count is kept in a field so thumb() can adjust it locally without refetching the
        // post.
        thumbNum = resp.getGiveUpNum();
        thumbTalkTxt.setText(String.valueOf(resp.getGiveUpNum()));     //点赞数量

        thumb = resp.getIsThumpUp();//是否点赞

        if (thumb == 0) {
            thumbImg.setImageResource(R.mipmap.ic_like);
        } else if (thumb == 1) {
            thumbImg.setImageResource(R.mipmap.ic_liked);
        }
        focusStatus = resp.getIsFollow();

        //是否被收藏 1是 0否
        if (detailsResp.getIsHouse() == 0) {
            detailTitle.setRightImage(R.mipmap.ic_collection);
        } else if (detailsResp.getIsHouse() == 1) {
            detailTitle.setRightImage(R.mipmap.ic_collect);
        }

        boolean isImg = false;      //用来标记是否是第一张图片
        for (int i = 0; i < beanList.size(); i++) {
            // Text blocks are serialised back to JSON with Gson, parsed as a FaceBean list, and
            // turned into one styled TextView.
            if (beanList.get(i).getContentType().equals("text")) {
                SpannableStringBuilder builder = getStringBuilder(Util.getObjectList(new Gson().toJson(beanList.get(i).getContent()), FaceBean.class));
                TextView tvTitle = (TextView) inflater.inflate(R.layout.text, null);
                tvTitle.setText(builder);
                postDetailText.addView(tvTitle);
            } else if (beanList.get(i).getContentType().equals("img")) {
                //文章中第一张图片url   分享用
                if (!isImg) {
                    img = beanList.get(i).getContent().toString();
                    isImg = true;
                }

                ResizableImageView imageView = (ResizableImageView) inflater.inflate(R.layout.image, null);
                imageView.setUrl(beanList.get(i).getContent().toString());
                ImageLoader2.loadImage(this, beanList.get(i).getContent().toString(), imageView);
                // Tapping an image opens the image viewer with the URL stored on that view.
                imageView.setOnClickListener(view -> {
                    ImageScanActivity.start(this, null, ((ResizableImageView) view).getUrl());
                });
                postDetailText.addView(imageView);
            }
        }

        // The scroll waits 100 ms on the main thread, by which time the added views have normally
        // been laid out. Type 1 lands 10dp below the detail block and any other type goes to the
        // top. The subscription is held in compositeDisposable.
        compositeDisposable.add(Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (type == 1) {
                scrollView.scrollTo(0, detail.getHeight() + DisplayUtil.dp2px(10));
            } else {
                scrollView.scrollTo(0, 0);
            }
        }));
    }//end getEssayDetail

    @Override
    public void getReplyList(BBDPageListEntity<ReplyResp> reply) {
        // A first-page result replaces the list and assumes more pages exist until shown
        // otherwise.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A short page marks the end. Example: 9 replies returned means isOver becomes false and
        // load-more is turned off in refreshComplete.
        if (reply == null || reply.getData().size() < 15) {
            isOver = false;
        }

        // On the first page pinned replies land at the top after the clear; on later pages
        // loadData has already emptied this list, so nothing is added.
        if (replyRespList != null && replyRespList.size() > 0) {
            mItems.addAll(replyRespList);
        }

        if (reply != null) {
            mItems.addAll(reply.getData());
        }
        // Marks the load successful, which refreshes the adapter and applies isOver to load-more.
        refreshComplete(true);
    }

    @Override
    public void errorList(String msg) {
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void setPresenter(PosttingDetailView presenter) {

    }

    @Override
    public void follow(FocusStatusResp resp) {
        // Storing the relation lets changFocus choose unfollow for 1 or 3 on the next tap.
        focusStatus = resp.getRelation();
        if (resp.getRelation() == 1) {
            postDetailFocus.setBackgroundResource(R.mipmap.ic_focus_have);
        } else if (resp.getRelation() == 3) {
            postDetailFocus.setBackgroundResource(R.mipmap.ic_focus_each);
        } else {
            postDetailFocus.setBackgroundResource(R.mipmap.ic_focus_add);
        }
    }

    @Override
    public void collection(Object obj) {
        // collectStatus holds the state requested in changCollect; writing it into detailsResp
        // makes the next tap request the opposite.
        if (colloctType == 0) {
            if (collectStatus == 0) {
                detailsResp.setIsHouse(0);
                detailTitle.setRightImage(R.mipmap.ic_collection);
            } else if (collectStatus == 1) {
                detailsResp.setIsHouse(1);
                detailTitle.setRightImage(R.mipmap.ic_collect);
            }
        } else if (colloctType == 1) {
            // The reply's like count moves by one in the direction of the requested status, then
            // its flag is set to match.
            if (thumbStatus == 0) {
                mItems.get(thumbPosation).setThumpNum(mItems.get(thumbPosation).getThumpNum() - 1);
            } else if (thumbStatus == 1) {
                mItems.get(thumbPosation).setThumpNum(mItems.get(thumbPosation).getThumpNum() + 1);
            }
            mItems.get(thumbPosation).setIsThumpUp(thumbStatus);
            mAdapter.notifyDataSetChanged();
        }
        hideLoadingMsg();
    }

    @Override
    public void thumb(Object obj) {
        // This flips the local like state after the server accepts, unless it already matches
        // the requested state.
        if (thumb == thumbRequested) {
            return;
        }
        // Example: thumb 0 and thumbNum 5 show 6 and the liked icon, and thumb becomes 1.
        if (thumb == 0) {
            thumbImg.setImageResource(R.mipmap.ic_liked);
            thumbNum = thumbNum + 1;
            thumbTalkTxt.setText(String.valueOf(thumbNum));
            thumb = 1;
        } else if (thumb == 1) {
            thumb = 0;
            thumbNum = thumbNum - 1;
            thumbTalkTxt.setText(String.valueOf(thumbNum));
            thumbImg.setImageResource(R.mipmap.ic_like);
        }
    }

    @Override
    public void errorThumb(String msg) {
        SystemToast.makeTextShow(msg);
    }

    /**
     * Builds one styled string from FaceBean parts. "face" loads assets emoticon/<index>.gif,
     * scales it 2x and lays it as an ImageSpan over the index digits. "txt" is appended as is, and
     * "at" is coloured. Null parts and unknown types are skipped, and an emoticon that fails to
     * open is left out.
     */
    private SpannableStringBuilder getStringBuilder(List<FaceBean> beanList) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < beanList.size(); i++) {
            FaceBean bean = beanList.get(i);
            if (bean == null || bean.getType() == null) continue;

            switch (bean.getType()) {
                case "face":
                    int start = builder.length();
                    try {
                        InputStream inputStream = getAssets().open(String.format("emoticon/%s.gif", bean.getIndex()));
                        if (inputStream != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // 创建出来的bitmap在手机上显示的像素由设备而定
                            Matrix matrix = new Matrix();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            matrix.postScale(2f, 2f); // 长和宽放大缩小的比例
                            Bitmap resize = Bitmap.createBitmap(bitmap, 0, 0, width,
                                    height, matrix, true);
                            ImageSpan span = new ImageSpan(this, resize, ImageSpan.ALIGN_BASELINE);
                            builder.append(String.valueOf(bean.getIndex()));
                            // The span covers exactly the appended digits. Example: index 12
                            // appends "12", so the image spans start to start+2.
                            builder.setSpan(span, start, start + getNumLength(bean.getIndex()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            inputStream.close();
                        }
                    } catch (IOException e) {
                    }
                    break;
                case "txt":
                    builder.append(bean.getData());
                    break;
                case "at":
                    int start2 = builder.length();
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3396fb"));
                    builder.append(bean.getData());
                    // The colour span covers only the text just appended, from its start offset to
                    // its length.
                    builder.setSpan(foregroundColorSpan, start2, start2 + bean.getData().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
        }
        return builder;
    }

    /**
     * Counts the characters of the decimal form; a negative number's minus sign is counted too.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

    /**
     * Passes the post id and the scroll type as intent extras read back in init.
     */
    public static void start(Context mContext, String essayId, int type) {
        Intent mIntent = new Intent(mContext, PostDetailsActivity.class);
        mIntent.putExtra(ESSAYID, essayId);
        mIntent.putExtra(TYPE, type);
        mContext.startActivity(mIntent);
    }

    @OnClick({R.id.post_detail_talk, R.id.post_detail_thumb, R.id.post_detail_head, R.id.post_detail_share, R.id.post_detail_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_detail_head://用户头像
                // Nothing happens before the detail has loaded; -1 opens the user's own post and
                // talk page, and any other value opens the author's personal page.
                if (detailsResp != null && detailsResp.getIsFollow() != -1) {
                    PersonalPageActivity.start(PostDetailsActivity.this, userId + "", detailsResp.getAuthorInfo().getUserType());
                } else if (detailsResp != null && detailsResp.getIsFollow() == -1) {//自己的帖子就跳到普通个人中心

                    PostAndTalkActivity.start(this);
                }
                break;
            case R.id.post_detail_focus:                  //关注
                changFocus();
                break;
            case R.id.post_detail_talk:             //评论
                if (!TextUtils.isEmpty(essayId))
                    PostReplyActivity.startActivity(this, essayId);
                break;
            case R.id.post_detail_thumb:  //点赞
                // The requested state is recorded before the request, so thumb() ignores a
                // response that already matches the local state.
                thumbRequested = thumb == 0 ? 1 : 0;
                if (thumb == 0) {
                    presenter.postThumb(essayId, 1, null, "thumpUp");
                } else {
                    presenter.postThumb(essayId, 0, null, "thumpUp");
                }
                break;
            case R.id.post_detail_share://分享
                // Sends the whole detail as JSON together with the first image URL, which may be
                // null.
                if (detailsResp != null)
                    ShareDetailsActivity.start(this, new Gson().toJson(detailsResp), essayId, img);
                break;
        }
    }

    /**
     * Does nothing until the detail has loaded; collectStatus records the new state asked for,
     * which collection() applies when the server accepts it.
     */
    private void changCollect() {
        colloctType = 0;
        if (null != detailsResp) {
            showLoadingMsg("提交中。。。", false);
            if (detailsResp.getIsHouse() == 0) {
                presenter.collection(essayId, 1, null, "collect");  //收藏
                collectStatus = 1;
            } else if (detailsResp.getIsHouse() == 1) {
                presenter.collection(essayId, 0, null, "collect");
                collectStatus = 0;
            }
        }
    }

    private void changFocus() {
        // States 1 and 3 send 0 (unfollow); any other state, including the initial -1, sends 1
        // (follow).
        if (focusStatus == 1 || focusStatus == 3) {
            presenter.follow(0, userId + "");
        } else {
            presenter.follow(1, userId + "");
        }
    }

    @Override
    protected void onDestroy() {
        // The stored "REPLY_RECORD" string is reset to empty whenever this screen is destroyed.
        AppSharedPreferences.saveString("REPLY_RECORD", "");
        super.onDestroy();
    }
}
