/*
 * Shows the replies on one video as a pull-to-refresh list that pages by time and lets the user
 * reply. loadData asks PlayReplyPresenter for 15 replies, passing the reply time of the last
 * loaded item as the cursor for later pages. Results come back through
 * getAllReplyList(PlayReplyResp), which fills mItems and calls refreshComplete to update the list
 * and the load-more state. Tapping an item opens a shared ReplyPopuWindow whose callback posts the
 * reply through AppService and then broadcasts VideoReplyEvent.
 */
package com.valvator.doctor.study;

import android.view.View;

import com.quamevik.baselibrary.nets.subscribers.ResultSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.PlayReplyResp;
import com.valvator.doctor.bean.PostContentBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.event.VideoReplyEvent;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.presenter.PlayReplyPresenter;
import com.valvator.doctor.presenter.PlayReplyView;
import com.valvator.doctor.study.adapter.StudyNoteAdpter;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.ReplyPopuWindow;
import com.valvator.doctor.widght.SystemToast;
import com.quamevik.baselibrary.nets.exceptions.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//学习-笔记
public class StudyNoteFragment extends BaseRefreshLoadingFragment<ReplyResp> implements PlayReplyView{

    private int vid;
    private PlayReplyPresenter presenter = null;
    /**
     * True while the last page came back full, meaning more replies may remain; reset on each
     * first-page result.
     */
    private boolean isOver = true;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new StudyNoteAdpter(getContext(),vid,mItems);
    }

    @Override
    public void init(View view) {
        // loadData skips the request while presenter is null, so the presenter is created and
        // registered with the lifecycle before anything can trigger a load.
        presenter = new PlayReplyPresenter(this);
        getLifecycle().addObserver(presenter);
        super.init(view);
        // Video id from the "PLAYVID" argument; the fragment has to be created with arguments
        // holding it, or getArguments() is null here.
        vid =  getArguments().getInt("PLAYVID");
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        mAdapter.setOnItemClickListener((adapter, viewHolder, position) -> {
            // Handled only while mItems has entries; the hint names the author being answered, and
            // the item's reply id is sent along as replyId.
            if (mItems.size()>0) {
                showNote("回复"+mItems.get(position).getRealname(),mItems.get(position).getReplyId());
            }
        });
    }

    @Override
    protected void loadData(int page) {
        if (presenter != null) {
            // The first page passes no time cursor; later pages use the last item's reply time, so
            // mItems must be non-empty then, with 15 as the page size that getAllReplyList
            // compares against.
            if (mCurrPage == FIRST_PAGE){
                presenter.getAllReplyList(vid,null,null,15);
            }else {
                presenter.getAllReplyList(vid,null,mItems.get(mItems.size()-1).getReplyTime(),15);
            }

        }
    }

    @Override
    public void setPresenter(PlayReplyView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Left empty; this fragment receives its list through the PlayReplyResp overload below.
     */
    @Override
    public void getAllReplyList(BBDPageListEntity<ReplyResp> result) {

    }

    @Override
    public void getAllReplyList(PlayReplyResp replyResp) {
        if (mCurrPage == FIRST_PAGE){
            mItems.clear();
            isOver = true;
        }
        // A short or missing page ends paging: with 15 replies isOver stays true and load-more
        // stays on, while with 9, or none, it becomes false and refreshComplete disables
        // load-more.
        if (replyResp.getReplyList() == null||replyResp.getReplyList().size()<15) {
            isOver = false;
        }
        if (replyResp.getReplyList() != null) {
            mItems.addAll(replyResp.getReplyList());
        }

        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }

    /**
     * 刷新完成
     * @param success 是否刷新成功
     */
    @Override
    protected void refreshComplete(boolean success){
        // A failed load beyond the first page steps mCurrPage back so the next load-more asks for
        // the same page again; a failed first load leaves it at FIRST_PAGE.
        if (!success && mCurrPage> FIRST_PAGE){
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only when this load succeeded and the last page was full.
        boolean hasMoreData = success && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(hasMoreData);
        mSwipeRefreshHelper.loadMoreComplete(hasMoreData);
        setmIsRefreshing(false);
    }
    //弹窗提交回复
    private ReplyPopuWindow popuWindow;
    /**
     * hit becomes both the popup's hint text and, through hin, the choice of success message; the
     * popup and its submit callback are built on the first call only and reused afterwards.
     */
    public void showNote(String hit,String replyid){
        hin = hit;
        if (popuWindow == null){
            popuWindow = new ReplyPopuWindow(getContext());
            popuWindow.setCallBcak((vid1, replyId1,text) -> {
                showLoadingMsg("");
                Map<String, String> params = new HashMap<>();
                params.put("vid", vid1 + "");
                if (replyId1 != null) {
                    params.put("replyId", replyId1);
                }


                // list and beanList are fields reused for every submit, so they are cleared first;
                // the body is a one-element list holding one text entry with the trimmed input.
                list.clear();
                beanList.clear();
                FaceBean faceBean = new FaceBean(text.trim(), "txt");
                beanList.add(faceBean);
                PostContentBean postContentBean = new PostContentBean("text", beanList);
                list.add(postContentBean);
                // % is escaped before +, otherwise the %2B just produced would become %252B; for
                // example a+b% becomes a%2Bb%25.
                String contentBody = new Gson().toJson(list).replace("%", "%25").replace("+", "%2B");
                params.put("contentBody", contentBody);

                // The request is signed from a fresh timestamp, and that same timestamp is sent
                // with the signature.
                long timeTemps = SignUtils.getTimeTemps();
                String signStr = SignUtils.getSignStr(timeTemps);
                AppService.getInstance().publishReply(signStr, timeTemps, params).subscribe(new ResultSubscriber<ReplyResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideLoadingMsg();
                        SystemToast.makeTextShow(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReplyResp replyResp) {
                        hideLoadingMsg();
                        // The "留言" hint picks the first toast and any other hint the second;
                        // VideoReplyEvent then goes out on the default EventBus in both cases.
                        if (hin.equals("留言")){
                            SystemToast.makeTextShow("留言成功");
                        }else {
                            SystemToast.makeTextShow("回复成功");
                        }
                        EventBus.getDefault().post(new VideoReplyEvent());
                    }
                });
            });
        }
        popuWindow.show(hit,vid,replyid);
    }


    /**
     * Restarts paging from FIRST_PAGE, so the result replaces the list instead of appending to it.
     */
    public void refreshLoad(){
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    String hin;
    //确认回复的内容
    List<PostContentBean> list = new ArrayList<>();
    List<FaceBean> beanList = new ArrayList<>();

    @Override
    public void onDestroy() {
        // Overwrites the saved "REPLY_RECORD" preference with an empty string before the fragment
        // is torn down.
        AppSharedPreferences.saveString("REPLY_RECORD","");
        super.onDestroy();
    }
}
