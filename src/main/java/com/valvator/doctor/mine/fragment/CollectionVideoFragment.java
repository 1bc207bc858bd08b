/*
 * Lists the user's collected courses in pages of 15, requested by page number through
 * VideoListPresenter, and opens a course when an item is tapped. A tap shows a loading dialog and
 * asks for the course details. The shared error() callback tells a failed lookup apart from a
 * failed page load by the isCourseInfoPending flag: the tap sets it, and courseInfo() or error()
 * clears it. courseInfo() then picks the screen to open from the join flag, the course type and
 * the type of the first content. Two dialogs, each built on first use, lead to certificate screens
 * or show a one-button notice.
 */
package com.valvator.doctor.mine.fragment;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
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
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.study.adapter.VideoAdpter;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;

/**
 * 我的收藏-视频TAB
 */

public class CollectionVideoFragment extends BaseRefreshLoadingFragment<HomeResp.PopularCoursesBean> implements VideoListView {


    private VideoListPresenter presenter = null;

    private boolean isOver = true;
    /**
     * Set only while a course lookup started by a tap is outstanding. It lets error() close the
     * dialog without rolling back the page counter or touching the list.
     */
    private boolean isCourseInfoPending = false;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new VideoAdpter(getContext(), mItems);
    }

    @Override
    public void init(View view) {
        super.init(view);

        mSwipeRefreshHelper.setLoadMoreEnable(true);

        presenter = new VideoListPresenter(this);
        getLifecycle().addObserver(presenter);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg));

        mEmptyWrapper.setTag(13);

        mAdapter.setOnItemClickListener((parent, holder, position) -> {
            // The position indexes mItems directly, so taps on an empty list are ignored.
            if (mItems.size() > 0) {
                // The loading dialog opened here is closed in courseInfo() or error().
                showLoadingMsg("");
                isCourseInfoPending = true;
                presenter.getCourseInfo(mItems.get(position).getCourseId());
            }
        });
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }


    private CommonDialog identyDialog = null;

    private void showIdentifyDialog() {
        // Built once and reused. Both buttons dismiss it, and the positive one opens
        // SchoolCertificateActivity when App.getDoctorCategory() returns 8, otherwise
        // CertificateActivity.
        if (identyDialog == null) {
            identyDialog = new CommonDialog(getContext());
            identyDialog.setTitle("您还未进行实名认证")
                    .setPositive("去认证")
                    .setNegtive("先看看")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            identyDialog.dismiss();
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

    private CommonDialog commonDialog = null;

    private void showCommondialog() {
        // Built once and reused. It shows a single button, which only closes it.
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

    @Override
    protected void loadData(int page) {
        // The page comes from mCurrPage, which refreshComplete() steps back after a failed load.
        presenter.myCollection(15,mCurrPage);
    }

    @Override
    public void setPresenter(VideoListView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        // The failure belongs to a course lookup, so only the loading dialog closes and the list
        // keeps its paging state.
        if (isCourseInfoPending) {
            isCourseInfoPending = false;
            hideLoadingMsg();
            return;
        }
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // Steps the counter back after a failed later page. Load-more stays enabled only after a
        // success that has not reached the last page.
        if (!isSuccess && mCurrPage > FIRST_PAGE)
            mCurrPage--;
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public void videoList(BBDPageListEntity<HomeResp.PopularCoursesBean> respBBDPageListEntity) {

    }

    @Override
    public void videoAndLiveList(BBDPageListEntity<VideoResp> respBBDPageListEntity) {

    }

    String title = null;

    @Override
    public void getLiveUrl(LiveResp liveResp) {
        hideLoadingMsg();
        // Opens the player with the returned live URL and the current value of the title field.
        PlayActivity.start(getContext(), liveResp.getLiveUrl(), title);
    }

    @Override
    public void errorLive(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void myCollection(BBDPageListEntity<HomeResp.PopularCoursesBean> o) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A short page marks the end: with 15 items load-more stays on, with 4 it switches off.
        // The response and its data must be non-null here.
        if (o.getData().size() < 15) {
            isOver = false;
        }
        mItems.addAll(o.getData());
        refreshComplete(true);
    }


    @Override
    public void courseInfo(CourseInfo courseInfo) {
        isCourseInfoPending = false;
        hideLoadingMsg();
        // A joined course of type 1 opens its first content directly, so getContents() must hold
        // at least one entry. "image_text" content goes to TextCourseActivity and any other
        // content to VideoCourseActivity, both with the course as Gson JSON and 0. Type 2, and any
        // course not joined, open CourseDetailActivity. A joined course of another type opens
        // nothing.
        if (courseInfo.isJoin()){
            if(courseInfo.getCourseType()==1){
                CourseInfo.ContentsBean contentsBean=courseInfo.getContents().get(0);
                if(contentsBean.getContentType().equals("image_text")){
                    TextCourseActivity.start(getContext(),contentsBean.getContentId(),new Gson().toJson(courseInfo),0);
                }else{
                    //视频
                    VideoCourseActivity.start(getContext(),contentsBean.getContentId(),new Gson().toJson(courseInfo),0);

                }


            }else if(courseInfo.getCourseType()==2){
                CourseDetailActivity.start(getContext(),new Gson().toJson(courseInfo));
            }
        }else{
            CourseDetailActivity.start(getContext(),new Gson().toJson(courseInfo));
        }
    }

}
