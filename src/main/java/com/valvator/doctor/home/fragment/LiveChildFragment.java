/*
 * Lists live sessions for one category, whose JSON arrives in the "VIDEOTYPE" argument, with
 * optional sub-category labels that filter the list. The fragment pages on its own.
 * Pull-to-refresh and label taps reset mCurrPage to FIRST_PAGE, and stopping a scroll at the
 * bottom advances it. Each of these paths sets mIsRefreshing before loadData sends the request
 * through LivePresenter. The presenter calls back liveList or error, and both end in
 * refreshComplete. That method clears mIsRefreshing, rolls back a failed page, derives hasMore
 * from isOver and switches between the list and the empty view.
 */
package com.valvator.doctor.home.fragment;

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

import com.quamevik.baselibrary.util.DensityUtils;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.home.LiveDetailActivity;
import com.valvator.doctor.home.adapter.LiveListAdapter;
import com.valvator.doctor.presenter.live.LivePresenter;
import com.valvator.doctor.presenter.live.LiveView;
import com.valvator.doctor.widght.TextViewsLabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveChildFragment extends BaseFragment implements LiveView {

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

    /**
     * Parsed from the arguments in init. Label positions index into its childs list, because the
     * labels are built from that list in the same order.
     */
    private CategoryBean categoryBean = null;
    private LivePresenter presenter = null;

    /**
     * True while the last page looked full. loadData resets it for each first-page request, and
     * liveList clears it when a page has fewer than 15 items.
     */
    private boolean isOver = true;
    String title = null;
    /**
     * labels and numbers are parallel lists with one entry per child category, built in init.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<String> numbers = new ArrayList<>();
    /**
     * True when the label area wraps its content, false when it is clamped to 46dp; onViewClicked
     * flips it.
     */
    boolean isOpen = false;

    private LiveListAdapter liveListAdapter = null;
    private final List<LiveListResp> list = new ArrayList<LiveListResp>();

    protected int FIRST_PAGE = 1;
    protected int mCurrPage = FIRST_PAGE;

    /**
     * Prevents overlapping requests. It is set before each loadData, cleared in refreshComplete,
     * and checked by the scroll listener before it loads more.
     */
    private boolean mIsRefreshing = false;
    private String firstCourseCategoryId;
    /**
     * Starts null, so requests send a null secondCategoryId until the label click handler sets it.
     */
    private String secondCourseCategoryId;
    /**
     * Stays -1 when the argument is absent, and loadData then leaves leaguesId out of the request.
     */
    private int leaguesId;
    /**
     * Allows scroll-to-bottom loading. refreshComplete sets it true only when the last load
     * succeeded and isOver is still true.
     */
    boolean hasMore = true;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_live_child;
    }

    @Override
    public void init(View view) {
        videoLabel.setOnLabelSelectChangeListener((label, isSelect, position) -> {
            // Each label is read as two TextView children, name and count, matching
            // setLabels(labels, numbers). Both children are recolored with the background.
            label.setBackgroundResource(isSelect ? R.drawable.bg_40_white_lable_c : R.drawable.bg_40_white_lable);
            TextView childView = (TextView) label.getChildAt(0);
            TextView childView2 = (TextView) label.getChildAt(1);
            if (isSelect) {
                childView.setTextColor(Color.parseColor("#1776FF"));
                childView2.setTextColor(Color.parseColor("#1776FF"));
            } else {
                childView.setTextColor(Color.parseColor("#000000"));
                childView2.setTextColor(Color.parseColor("#000000"));
            }
        });

        videoLabel.setOnLabelClickListener((label, position) -> {
            // Labels map to sub-categories only when child categories exist. A tap stores that
            // child's id and reloads from page 1.
            if (categoryBean.getChilds() != null && categoryBean.getChilds().size() > 0) {
                secondCourseCategoryId = categoryBean.getChilds().get(position).getCategoryId();
                mCurrPage = FIRST_PAGE;
                mIsRefreshing = true;
                loadData();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        liveListAdapter = new LiveListAdapter(getContext(), list);
        recycle.setAdapter(liveListAdapter);
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Gson gson = new Gson();
            categoryBean = gson.fromJson(bundle.getString("VIDEOTYPE"), CategoryBean.class);
            leaguesId = bundle.getInt("leaguesId", -1);
        }
        // The top category id is fixed for the fragment's life; only the second id changes with
        // label taps.
        firstCourseCategoryId = categoryBean.getCategoryId();

        if (categoryBean.getChilds() != null && categoryBean.getChilds().size() > 0) {
            for (int i = 0; i < categoryBean.getChilds().size(); i++) {
                CategoryBean item = categoryBean.getChilds().get(i);
                labels.add(item.getCategoryName());
                // The count is wrapped in parentheses; for example, a count of 12 gives "(12)".
                numbers.add(String.format("(%s)", item.getCount()));
            }
            videoLabel.setLabels(labels, numbers);
            videoLabel.setVisibility(View.VISIBLE);
            videoLabel.setSelects(0);
            // post defers the check until after layout, when getHeight returns a measured value.
            // For example, labels wrapping to 60dp exceed 50, so the area is clamped to 46dp and
            // the expand toggle appears.
            videoLabel.post(() -> {
                if (DensityUtils.px2dp(videoLabel.getHeight()) > 50) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoLabel.getLayoutParams();
                    params.height = DensityUtils.dp2px(46);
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
        presenter = new LivePresenter(this);
        getLifecycle().addObserver(presenter);

        refreshLayout.setOnRefreshListener(() -> {
            mCurrPage = FIRST_PAGE;
            mIsRefreshing = true;
            loadData();
        });
        // The bounds check ignores positions outside the current list before its live id is read.
        liveListAdapter.setOnItemClickListener((view1, holder, livelist, position) -> {
            if (list.size() > 0) {
                if (position >= 0 && position <= list.size() - 1) {
                    LiveDetailActivity.start(getContext(), list.get(position).getLiveId());
                }
            }
        });
        // Shows the spinner for the initial load started at the end of init; refreshComplete hides
        // it.
        refreshLayout.setRefreshing(true);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the first child is at adapter position 0
                // with its top not above the list's top edge. Otherwise a downward swipe in
                // mid-list would start a refresh.
                int topRowVerticalPosition = 0;
                if (recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                if (null != firstChild) {
                    topRowVerticalPosition = recyclerView.getChildLayoutPosition(firstChild);
                }
                if (null != firstChild && null != refreshLayout) {
                    refreshLayout.setEnabled(topRowVerticalPosition == 0 && firstChild.getTop() >= 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page loads only when scrolling stops at the bottom, hasMore is true and
                // no request is in flight. mCurrPage is advanced first, and refreshComplete steps
                // it back if that page fails.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrollBottom(recyclerView)) { // 拖到最底部加载更多
                        if (refreshLayout != null && hasMore && !mIsRefreshing) {
                            mIsRefreshing = true;
                            mCurrPage++;
                            loadData();
                        }
                    }
                }
            }
        });
        mIsRefreshing = true;
        loadData();
    }

    /**
     * 判断是否已经到底部
     */
    private boolean isScrollBottom(RecyclerView rv) {
        // canScrollVertically(1) returning false means there is no more content below.
        return !rv.canScrollVertically(1);
    }

    protected void loadData() {
        // Each first-page request assumes more pages until its result proves otherwise.
        if (mCurrPage == FIRST_PAGE) {
            isOver = true;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", mCurrPage);
        map.put("pageSize", 15);
        map.put("firstCategoryId", firstCourseCategoryId);
        map.put("secondCategoryId", secondCourseCategoryId);
        if (leaguesId != -1) {
            map.put("leaguesId", leaguesId);
        }
        // The loading message appears only for later pages.
        if (mCurrPage != FIRST_PAGE) {
            this.showLoadingMsg("");
        }
        presenter.getLiveList(map);
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(LiveView presenter) {

    }

    @Override
    public void error(String errorMsg) {
        // A failure still runs refreshComplete, so the page rollback and flag reset happen; no
        // message is shown.
        refreshComplete(false);
    }

    @Override
    public void liveList(BBDPageListEntity<LiveListResp> bbdPageListEntity) {
        // For example, a page of 7 items clears isOver, which turns hasMore off in
        // refreshComplete.
        if(bbdPageListEntity.getData() == null || bbdPageListEntity.getData().size() < 15){
            isOver = false;
        }
        // A first-page result replaces the list; later pages are appended.
        if (mCurrPage == FIRST_PAGE) {
            list.clear();
        }
        if (bbdPageListEntity.getData() != null && bbdPageListEntity.getData().size() > 0) {
            list.addAll(bbdPageListEntity.getData());
        }
        refreshComplete(true);
    }

    protected void refreshComplete(boolean isSuccess) {
        hideLoadingMsg();
        if (!isSuccess) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        mIsRefreshing = false;
        liveListAdapter.notifyDataSetChanged();

        // Only a successful load whose last page was full keeps scroll loading on.
        hasMore = isSuccess == true && isOver == true ? true : false;
        // The list and the empty view are toggled against each other, so exactly one of them is
        // visible.
        recycle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        linEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

    }

    @OnClick(R.id.video_label_status)
    public void onViewClicked() {
        // Toggles the label area between the 46dp clamp and wrap_content, and swaps the toggle
        // icon to match.
        if (isOpen) {
            labelStatus.setBackgroundResource(R.mipmap.ic_cate_open);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoLabel.getLayoutParams();
            params.height = DensityUtils.dp2px(46);
            videoLabel.setLayoutParams(params);
            isOpen = false;
        } else {
            labelStatus.setBackgroundResource(R.mipmap.ic_cate_close);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoLabel.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            videoLabel.setLayoutParams(params);
            isOpen = true;
        }
    }

    /**
     * Holds the first visible child seen by onScrolled. When the list has no children, it keeps
     * the previous value.
     */
    private View firstChild;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view reference when the fragment is destroyed.
        if (firstChild != null) {
            firstChild = null;
        }
    }
}
