/*
 * Lists a league's courses page by page and opens a tapped course. loadData asks
 * VideoListPresenter for pages of 15 filtered by leaguesId, videoList appends them, and
 * refreshComplete updates the adapter and the load-more state. A tapped course triggers a course
 * info request, and courseInfo then picks a text, video or detail screen. error uses isLoadingInfo
 * to decide whether the failure belongs to that info request or to the list load. mItems,
 * mAdapter, mCurrPage, mSwipeRefreshHelper and mEmptyWrapper are fields of
 * BaseRefreshLoadingActivity.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.VideoResp;
import com.valvator.doctor.course.CourseDetailActivity;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.presenter.VideoListPresenter;
import com.valvator.doctor.presenter.VideoListView;
import com.valvator.doctor.study.adapter.VideoAdpter;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;

public class LeaguesCourseActivity extends BaseRefreshLoadingActivity<HomeResp.PopularCoursesBean> implements VideoListView {

    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;

    VideoListPresenter presenter;
    private int leaguesId;
    /**
     * True while more pages may exist. videoList sets it false once a page returns fewer than 15
     * items, and refreshComplete then turns load-more off.
     */
    private boolean isOver = true;
    /**
     * True only while a course info request is pending, so error can tell which request failed.
     */
    private boolean isLoadingInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_marks;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        marksTitle.setTitle("联盟课程");
        marksTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        leaguesId = getIntent().getIntExtra("leaguesId", 0);
        presenter = new VideoListPresenter(this);
        getLifecycle().addObserver(presenter);

        mAdapter.setOnItemClickListener((view, holder, position) -> {
            // Ignores positions outside the current list, for example a tap that lands while the
            // list is being cleared.
            if (mItems != null && mItems.size() > 0 && position < mItems.size()) {
                showLoadingMsg("");
                isLoadingInfo = true;
                presenter.getCourseInfo(mItems.get(position).getCourseId());
            }
        });
    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new VideoAdpter(this, mItems);
    }

    @Override
    protected void loadData(int currPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", mCurrPage);
        params.put("pageSize", 15);
        params.put("leaguesId", leaguesId);
        presenter.getCourseList(params);
    }

    public static void start(Context context, int leaguesId) {
        Intent intent = new Intent(context, LeaguesCourseActivity.class);
        intent.putExtra("leaguesId", leaguesId);
        context.startActivity(intent);
    }

    @Override
    public void videoList(BBDPageListEntity<HomeResp.PopularCoursesBean> body) {
        // The first page replaces the list and resets the more-pages flag, while later pages
        // append.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page of 15 keeps load-more on, and a page of 9 turns it off. A null body also counts
        // as the last page.
        if (body == null || body.getData().size() < 15) {
            isOver = false;
        }
        if (body != null) {
            mItems.addAll(body.getData());
        }
        // Reports success even for a null body, so the page counter is not rolled back.
        refreshComplete(true);
    }

    @Override
    public void courseInfo(CourseInfo body) {
        isLoadingInfo = false;
        hideLoadingMsg();
        // A joined type-1 course opens its first content entry as a text or video screen. A joined
        // type-2 course or any course not joined opens the detail screen. A joined course of any
        // other type opens nothing.
        if (body.isJoin()) {
            if (body.getCourseType() == 1) {
                CourseInfo.ContentsBean contentsBean = body.getContents().get(0);
                if (contentsBean.getContentType().equals("image_text")) {
                    // The whole CourseInfo goes to the next screen as JSON, together with the
                    // content id and 0.
                    TextCourseActivity.start(LeaguesCourseActivity.this, contentsBean.getContentId(), new Gson().toJson(body), 0);
                } else {
                    VideoCourseActivity.start(LeaguesCourseActivity.this, contentsBean.getContentId(), new Gson().toJson(body), 0);
                }

            } else if (body.getCourseType() == 2) {
                CourseDetailActivity.start(LeaguesCourseActivity.this, new Gson().toJson(body));
            }
        } else {
            CourseDetailActivity.start(LeaguesCourseActivity.this, new Gson().toJson(body));
        }
    }

    @Override
    protected void refreshComplete(boolean successOrNo) {
        // A failure after the first page steps mCurrPage back, so the next load-more asks for the
        // same page again.
        if ((!successOrNo) && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();

        mSwipeRefreshHelper.refreshComplete();

        // Load-more stays available only when this load succeeded and more pages may exist.
        mSwipeRefreshHelper.setLoadMoreEnable(successOrNo && isOver);
        mSwipeRefreshHelper.loadMoreComplete(successOrNo && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public void videoAndLiveList(BBDPageListEntity<VideoResp> body) {

    }

    @Override
    public void myCollection(BBDPageListEntity<HomeResp.PopularCoursesBean> body) {

    }

    @Override
    public void errorLive(String msg) {

    }

    @Override
    public void error(String msg) {
        // A failed course info request only hides the loading message and leaves the list and page
        // state untouched.
        if (isLoadingInfo) {
            isLoadingInfo = false;
            hideLoadingMsg();
            return;
        }
        refreshComplete(false);
    }


    @Override
    public void getLiveUrl(LiveResp liveResp) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(VideoListView presenter) {

    }
}
