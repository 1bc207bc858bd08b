/*
 * Lists a course's replies in pages of 15 with load-more, and lets a joined user post a note or
 * answer a reply through a popup. init creates a PlayReplyPresenter tied to the fragment lifecycle
 * and reads the course from the "courseInfo" argument. loadData asks the presenter for a page; the
 * presenter answers through getAllReplyList or error, and both end in refreshComplete. Posting
 * calls NewAppService directly with a signed timestamp. On success it reloads the first page and
 * posts a VideoReplyEvent. Pull-to-refresh is off, so only load-more and refreshLoad fetch data.
 */
package com.valvator.doctor.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.PlayReplyResp;
import com.valvator.doctor.bean.PostContentBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.course.CourseReplyActivity;
import com.valvator.doctor.course.adapter.NoteAdpter;
import com.valvator.doctor.event.VideoReplyEvent;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.presenter.PlayReplyPresenter;
import com.valvator.doctor.presenter.PlayReplyView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.ReplyPopuWindow;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteFragment extends BaseRefreshLoadingFragment<ReplyResp> implements PlayReplyView {
    private int courseId;
    private PlayReplyPresenter presenter = null;
    private ReplyPopuWindow popuWindow;
    /**
     * True while more pages may exist. It is set false once a page returns fewer than 15 items or
     * none, and refreshComplete reads it to decide whether load-more stays on.
     */
    private boolean isOver = true;
    private CourseInfo courseInfo;
    /**
     * Reused request-body lists, cleared and refilled on every post so each holds exactly one
     * entry: one text part wrapping one text fragment.
     */
    List<PostContentBean> list = new ArrayList<>();
    List<FaceBean> beanList = new ArrayList<>();
    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {

        // Tapping a reply opens the popup aimed at that reply, for joined users only. showMore
        // opens the reply thread screen with the reply as JSON and the join flag.
        return new NoteAdpter(getContext() ,courseId,mItems ,new NoteAdpter.IOnClickListener() {
            @Override
            public void onClick(ReplyResp replyResp) {
                if (courseInfo != null && courseInfo.isJoin()) {
                    showNote("回复"+replyResp.getRealname(),replyResp.getReplyId());
                } else {
                    SystemToast.makeTextShow("您还未加入学习");
                }
            }

            @Override
            public void showMore(ReplyResp replyResp) {
                CourseReplyActivity.start(getContext() , null ,courseId ,new Gson().toJson(replyResp) , courseInfo.isJoin());
            }
        });
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }

    @Override
    public void init(View view) {
        // Created before super.init; loadData does nothing while presenter is still null.
        presenter = new PlayReplyPresenter(this);
        getLifecycle().addObserver(presenter);
        super.init(view);

        mRecyclerView.setBackground(getResources().getDrawable(R.drawable.bg_12_white));

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseInfo = new Gson().fromJson(bundle.getString("courseInfo"), CourseInfo.class);
            courseId =courseInfo.getCourseId();
        }

        mLayoutRefresh.setEnabled(false);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected void loadData(int page) {
        if (presenter != null) {
            // The page argument is unused. mCurrPage decides between sending no cursor for the
            // first page and sending the last held item's reply time. 15 is the page size that
            // getAllReplyList checks again.
            if (mCurrPage == FIRST_PAGE) {
                presenter.getReplyList(courseId, null, null, 15);
            } else {
                // next page starts after the reply time of the last loaded item
                presenter.getReplyList(courseId, null,
                        mItems.get(mItems.size() - 1).getReplyTime(), 15);
            }
        }
    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(PlayReplyView presenter) {

    }

    @Override
    public void getAllReplyList(BBDPageListEntity<ReplyResp> resp) {
        // A first-page response replaces the list and resets isOver to true; later pages append.
        // Example: a first page of 15 keeps isOver true, and a next page of 7 sets it false, which
        // turns load-more off.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (resp.getData() == null || resp.getData().size() < 15) {
            isOver = false;
        }
        if (resp.getData() != null) {
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void getAllReplyList(PlayReplyResp resp) {

    }

    @Override
    public void error(String e) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // When a page after the first fails, the counter steps back so the same page is requested
        // next time.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a successful load that has not yet hit a short page.
        boolean canLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }

    String hin;

    /**
     * Runs only while the fragment is attached. The popup and its post callback are created once
     * and reused. The hin field is updated on every call so the toast after posting matches the
     * latest call.
     */
    public void showNote(String hin, String replyId) {

        if (NoteFragment.this.isAdded()) {
            this.hin=hin;
            if (popuWindow == null) {
                popuWindow = new ReplyPopuWindow(getContext());

                popuWindow.setCallBcak((courseId, pid, text) -> {
                    showLoadingMsg("");
                    // The form carries courseId, plus replyId only when answering a reply, plus
                    // the JSON content.
                    HashMap map = new HashMap<>();
                    map.put("courseId", courseId);
                    if (pid != null) {
                        map.put("replyId", pid);
                    }
                    list.clear();
                    beanList.clear();
                    FaceBean bean = new FaceBean(text.trim(), "txt");
                    beanList.add(bean);
                    list.add(new PostContentBean("text", beanList));
                    // Percent signs in the JSON are escaped to "%25" before sending.
                    map.put("contentBody", new Gson().toJson(list).replace("%", "%25"));
                    long time = SignUtils.getTimeTemps();
                    String sign = SignUtils.getSignStr(time);
                    NewAppService.getInstance().publishReply(sign, time, map)
                            .subscribe(new ApiSubscriber<Object>() {
                                @Override
                                public void onNext(Object o) {
                                    NoteFragment.this.hideLoadingMsg();
                                    // The toast wording depends on the hint passed to showNote, so
                                    // a top-level note and a reply show different messages.
                                    if(NoteFragment.this.hin.equals("留言")){
                                        SystemToast.makeTextShow("留言成功");
                                    }else{
                                        SystemToast.makeTextShow("回复成功");
                                    }
                                    // Reloads from the first page so the new reply appears, then
                                    // notifies other screens.
                                    refreshLoad();
                                    EventBus.getDefault().post(new VideoReplyEvent());
                                }

                                @Override
                                protected void onResultError(ApiException e) {
                                    NoteFragment.this.hideLoadingMsg();
                                    SystemToast.makeTextShow(e.getDisplayMessage());
                                }
                            });
                });
            }
            popuWindow.show(hin ,courseId, replyId);
        }
    }

    /**
     * Resets to the first page and fetches it; getAllReplyList then replaces the whole list.
     */
    public void refreshLoad() {
        mCurrPage=FIRST_PAGE;
        loadData(mCurrPage);
    }

    public void setCourseInfo(CourseInfo courseInfo){
        this.courseInfo = courseInfo;
    }

    @Override
    public void onDestroy() {
        // Clears the stored "REPLY_RECORD" string before the fragment is destroyed.
        AppSharedPreferences.saveString("REPLY_RECORD", "");
        super.onDestroy();
    }
}
