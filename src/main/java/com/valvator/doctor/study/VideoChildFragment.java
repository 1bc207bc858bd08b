/*
 * Shows one category's paged course list, with an optional row of subcategory labels above it.
 * init rebuilds the category from the JSON in its arguments, fills the labels from the category's
 * children, and wires pull-to-refresh, label clicks and reaching the list bottom to loadData.
 * loadData asks VideoListPresenter for a page of 15 courses. Each request ends in videoList or
 * error, both of which go through refreshComplete to reset the loading flags, update hasMore and
 * switch between the list and the empty view. Tapping a course fetches its details, and courseInfo
 * then opens the text, video or detail screen.
 */
package com.valvator.doctor.study;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.DensityUtil;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.VideoResp;
import com.valvator.doctor.course.CourseDetailActivity;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.presenter.VideoListPresenter;
import com.valvator.doctor.presenter.VideoListView;
import com.valvator.doctor.study.adapter.VideoAdpter;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TextViewsLabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoChildFragment extends BaseFragment implements VideoListView {

    @BindView(R.id.video_label)
    TextViewsLabelsView videoLabel;
    @BindView(R.id.video_label_status)
    View labelStatus;
    @BindView(R.id.pre_recycler_view)
    RecyclerView recycle;
    @BindView(R.id.pre_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    private CategoryBean categoryBean = null;
    private VideoListPresenter presenter = null;
    /**
     * Set to true before page 1 and cleared once a page comes back with fewer than 15 items;
     * refreshComplete folds it into hasMore.
     */
    private boolean isOver = true;
    /**
     * First visible row seen during the last scroll, used to allow pull-to-refresh only while the
     * list is at its top.
     */
    private View firstChild;
    String title = null;
    private CommonDialog identyDialog = null;
    private CommonDialog commonDialog = null;
    /**
     * Label texts and their count strings, kept in the same order as the category's children so a
     * label position indexes straight into getChilds.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<String> numbers = new ArrayList<>();
    boolean isOpen = false;
    private VideoAdpter videoAdpter = null;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<HomeResp.PopularCoursesBean> list = new ArrayList<>();
    protected int FIRST_PAGE = 1;
    /**
     * Page to request next; reaching the bottom raises it, and refreshComplete steps it back when
     * a request fails.
     */
    protected int mCurrPage = FIRST_PAGE;
    private boolean mIsRefreshing = false;
    /**
     * True from loadData until refreshComplete; while it is set, neither pull-to-refresh nor
     * reaching the bottom starts a second request.
     */
    private boolean mIsLoading = false;
    /**
     * Set while course details are being fetched, so error can tell that failure apart from a
     * failed list page.
     */
    private boolean isCourseInfoPending = false;
    boolean hasMore = true;
    /**
     * List query keys: the first is this fragment's own category, the second is the chosen
     * subcategory and is set only by the label click listener.
     */
    private String firstCourseCategoryId, secondCourseCategoryId;
    private int leaguesId;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_video_child;
    }

    @Override
    public void init(View view) {
        // Selection only restyles the label, changing its background and the colour of its first
        // two child text views.
        videoLabel.setOnLabelSelectChangeListener((layout, isSelect, position) -> {
            layout.setBackgroundResource(isSelect ? R.drawable.bg_40_white_lable_c : R.drawable.bg_40_white_lable);
            TextView colorlabel = (TextView) layout.getChildAt(0);
            TextView colorlabel1 = (TextView) layout.getChildAt(1);
            if (isSelect) {
                colorlabel.setTextColor(Color.parseColor("#1776FF"));
                colorlabel1.setTextColor(Color.parseColor("#1776FF"));
            } else {
                colorlabel.setTextColor(Color.parseColor("#000000"));
                colorlabel1.setTextColor(Color.parseColor("#000000"));
            }
        });
        videoLabel.setOnLabelClickListener((v, position) -> {
            // The click position indexes the children in label order, and each click restarts
            // paging from page 1 for that subcategory.
            if (categoryBean.getChilds() != null && categoryBean.getChilds().size() > 0) {
                secondCourseCategoryId = categoryBean.getChilds().get(position).getCategoryId();
                mCurrPage = FIRST_PAGE;
                mIsRefreshing = true;
                loadData();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdpter = new VideoAdpter(getContext(), list);
        recycle.setAdapter(videoAdpter);
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryBean = new Gson().fromJson(bundle.getString("VIDEOTYPE"), CategoryBean.class);
            leaguesId = bundle.getInt("leaguesId", -1);
        }
        // Requires the VIDEOTYPE argument written by StudyVideoActivity, since categoryBean is set
        // only from it.
        firstCourseCategoryId = categoryBean.getCategoryId();
        if (categoryBean.getChilds() != null && categoryBean.getChilds().size() > 0) {
            for (int i = 0; i < categoryBean.getChilds().size(); i++) {
                CategoryBean categoryBean = this.categoryBean.getChilds().get(i);
                labels.add(categoryBean.getCategoryName());
                // Each count is wrapped in parentheses, so a count of 12 gives "(12)".
                numbers.add(String.format("(%s)", categoryBean.getCount()));
            }
            videoLabel.setLabels(labels, numbers);
            videoLabel.setVisibility(View.VISIBLE);
            videoLabel.setSelects(0);
            // The height is known only after layout, so it is checked in a posted runnable: above
            // 50dp the labels have wrapped, so the row is collapsed to 46dp and the expand toggle
            // is shown.
            videoLabel.post(() -> {
                if (DensityUtil.px2dp(videoLabel.getHeight()) > 50) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoLabel.getLayoutParams();
                    params.height = DensityUtil.dp2px(46);
                    videoLabel.setLayoutParams(params);
                    labelStatus.setVisibility(View.VISIBLE);
                } else {
                    labelStatus.setVisibility(View.GONE);
                }
            });
        } else {
            videoLabel.setVisibility(View.GONE);
            labelStatus.setVisibility(View.GONE);
        }
        presenter = new VideoListPresenter(this);
        getLifecycle().addObserver(presenter);
        // A pull made while a page is loading is cancelled at once rather than starting a second
        // request.
        refreshLayout.setOnRefreshListener(() -> {
            if (mIsLoading) {
                refreshLayout.setRefreshing(false);
                return;
            }
            mCurrPage = FIRST_PAGE;
            mIsRefreshing = true;
            loadData();

        });
        videoAdpter.setOnItemClickListener((itemView, holder, data, position) -> {
            if (list.size() > 0) {
                if (position >= 0 && position <= list.size() - 1) {
                    showLoadingMsg("");
                    isCourseInfoPending = true;
                    // The loading message stays up until courseInfo or error hides it.
                    presenter.getCourseInfo(list.get(position).getCourseId());
                }
            }
        });
        // The pull spinner marks the first load; refreshComplete turns it off.
        refreshLayout.setRefreshing(true);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition = 0;
                int pCount = recyclerView.getChildCount();
                if (pCount > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                if (firstChild != null) {
                    // Pull-to-refresh is enabled only when the first laid-out row is position 0
                    // and its top has not scrolled above the list edge.
                    topRowVerticalPosition = recyclerView.getChildLayoutPosition(firstChild);
                }
                if (firstChild != null && refreshLayout != null) {
                    refreshLayout.setEnabled(topRowVerticalPosition == 0 && firstChild.getTop() >= 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (isScrollBottom(recyclerView)) {
                        // 说明已经滚动到最底部了
                        if (refreshLayout != null && hasMore && !mIsLoading) {
                            // The next page is requested only when the previous page succeeded and
                            // was full, as recorded in hasMore.
                            mCurrPage++;
                            loadData();
                        }
                    }
                }
            }
        });
        // Loads page 1 of the category with no subcategory filter yet.
        loadData();
    }

    private boolean isScrollBottom(RecyclerView recyclerView) {
        // True when the list cannot scroll further down, which also holds for a list shorter than
        // its view.
        return !recyclerView.canScrollVertically(1);
    }

    private void showIdentifyDialog() {
        // The dialog is built on the first call and reused afterwards.
        if (identyDialog == null) {
            identyDialog = new CommonDialog(getContext());
            identyDialog.setTitle("您还未进行实名认证").setPositive("去认证").setNegtive("先看看").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    identyDialog.dismiss();
                    // A doctor category of 8 goes to the school certificate screen; any other
                    // value goes to the general certificate screen.
                    if (App.getDoctorCategory() == 8) {
                        SchoolCertificateActivity.start(getContext());
                    } else {
                        CertificateActivity.start(getContext());
                    }
                }

                @Override
                public void onNegtiveClick() {
                    identyDialog.dismiss();
                }
            });
        }
        identyDialog.show();
    }

    private void showCommondialog() {
        // The dialog is built on the first call and reused afterwards.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext());
            commonDialog.setSingle(true).setPositive("好的").setTitle("认证资料审核中").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                }
            });
        }
        commonDialog.show();
    }

    /**
     * Builds the page request with the page number, a fixed size of 15 that videoList compares
     * against, both category ids, and leaguesId unless it is -1. The blocking loading message is
     * shown only for later pages, because page 1 uses the pull spinner.
     */
    protected void loadData() {
        if (mCurrPage == FIRST_PAGE) {
            isOver = true;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", mCurrPage);
        params.put("pageSize", 15);
        params.put("firstCourseCategoryId", firstCourseCategoryId);
        params.put("secondCourseCategoryId", secondCourseCategoryId);
        if (leaguesId != -1) {
            params.put("leaguesId", leaguesId);
        }
        if (mCurrPage != FIRST_PAGE) {
            showLoadingMsg("");
        }
        mIsLoading = true;
        presenter.getCourseList(params);
    }

    @Override
    public void setPresenter(VideoListView videoListView) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        // A failed detail request only hides its loading message, leaving the list and paging
        // state untouched.
        if (isCourseInfoPending) {
            isCourseInfoPending = false;
            hideLoadingMsg();
            return;
        }
        refreshComplete(false);
    }

    /**
     * When success is false, the page counter is stepped back so that the page that failed is
     * the one requested again. hasMore also becomes false, so only a refresh loads
     * again.
     */
    protected void refreshComplete(boolean success) {
        hideLoadingMsg();
        if (!success) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        mIsRefreshing = false;
        mIsLoading = false;
        videoAdpter.notifyDataSetChanged();
        // A full page of 15 keeps hasMore true; a page of 9 makes it false, so reaching the bottom
        // no longer loads until a refresh starts again at page 1.
        hasMore = success && isOver;
        // The list and the empty view are switched on the total list size, so a failed later page
        // still shows the earlier results.
        recycle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        linEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void videoAndLiveList(BBDPageListEntity<VideoResp> videoResp) {
    }

    @Override
    public void getLiveUrl(LiveResp liveResp) {
        hideLoadingMsg();
        PlayActivity.start(getContext(), liveResp.getLiveUrl(), title);
    }

    @Override
    public void errorLive(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void videoList(BBDPageListEntity<HomeResp.PopularCoursesBean> listResp) {
        // No data, or fewer than 15 items, marks the last page; pages of 15, 15 and then 7 leave
        // isOver false after the third.
        if (listResp.getData() == null || listResp.getData().size() < 15) {
            isOver = false;
        }
        if (mCurrPage == FIRST_PAGE) {
            // Page 1 replaces the whole list; later pages append to it.
            list.clear();
        }
        if (listResp.getData() != null && listResp.getData().size() > 0) {
            list.addAll(listResp.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void myCollection(BBDPageListEntity<HomeResp.PopularCoursesBean> myCollectionBeanListResp) {

    }

    @Override
    public void courseInfo(CourseInfo courseInfo) {
        isCourseInfoPending = false;
        hideLoadingMsg();
        // A joined course of type 1 opens its first content item directly, as text for
        // "image_text" and as video otherwise, so it needs at least one content item. A joined
        // course of type 2, and any course not joined, opens the detail screen.
        if (courseInfo.isJoin()) {
            if (courseInfo.getCourseType() == 1) {
                CourseInfo.ContentsBean bean = courseInfo.getContents().get(0);
                if (bean.getContentType().equals("image_text")) {
                    TextCourseActivity.start(getContext(), bean.getContentId(), new Gson().toJson(courseInfo),0);
                } else {
                    VideoCourseActivity.start(getContext(), bean.getContentId(), new Gson().toJson(courseInfo),0);
                }
            } else if (courseInfo.getCourseType() == 2) {
                CourseDetailActivity.start(getContext(), new Gson().toJson(courseInfo));
            }
        } else {
            CourseDetailActivity.start(getContext(), new Gson().toJson(courseInfo));
        }
    }

    @OnClick(R.id.video_label_status)
    public void onViewClicked() {
        // Toggles the label row between its collapsed 46dp height and its full wrapped height,
        // swapping the toggle icon to match.
        if (isOpen) {//关闭
            labelStatus.setBackgroundResource(R.mipmap.ic_cate_open);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoLabel.getLayoutParams();
            params.height = DensityUtil.dp2px(46);
            videoLabel.setLayoutParams(params);
            isOpen = false;
        } else {//打开
            labelStatus.setBackgroundResource(R.mipmap.ic_cate_close);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoLabel.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            videoLabel.setLayoutParams(params);
            isOpen = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the retained row view so the fragment no longer holds it.
        if (firstChild != null) {
            firstChild = null;
        }
    }
}
