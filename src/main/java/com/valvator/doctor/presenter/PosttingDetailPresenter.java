/*
 * Drives a post detail screen. Each public method reads a fresh timestamp, signs it, and sends a
 * request through the shared AppService. It then passes the outcome to the PosttingDetailView
 * given to the constructor. Results go to the view method named after the request. Failures go to
 * error(), except reply-list failures, which go to errorList(), and postThumb failures, which go
 * to errorThumb(). The methods share no state beyond what the base presenter holds, so they can be
 * called in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.PostDetailsResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * Declares no fields of its own; it uses mView and subscriptionList, which are not declared in
 * this class.
 */
public class PosttingDetailPresenter extends BasePresenter<PosttingDetailView> {

    public PosttingDetailPresenter(PosttingDetailView mView) {
        super(mView);
    }

    /**
     * 获取帖子详情
     */
    public void getEssayDetail(String essayId) {
        // The timestamp is read once and the same value feeds getSignStr and travels with the
        // request, so the signature and the sent time always match; reading the clock twice could
        // make them differ.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        // Keeping the subscription in subscriptionList leaves a handle with the presenter instead
        // of dropping it once the request is built.
        subscriptionList.add(AppService.getInstance().
                getEssayDetail(signStr, currentTime, essayId)
                .subscribe(new ApiSubscriber<PostDetailsResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // Only the display message of the ApiException reaches the view; the
                        // exception itself is not passed on.
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PostDetailsResp postDetailResp) {
                        // The parsed response is handed over whole, with no filtering or mapping
                        // in the presenter.
                        mView.getEssayDetail(postDetailResp);
                    }
                }));
    }

    /**
     * 回复列表
     */
    public void getReplyList(String essayId, Long timeLine, int pageSize, int floorNum) {
        // timeLine is a boxed Long, so a null reaches the service call unchanged.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        // timeLine, pageSize and floorNum are passed through without checks or defaults, so the
        // caller decides which page is fetched.
        subscriptionList.add(AppService.getInstance().
                getReplyList(signStr, currentTime, essayId, timeLine, pageSize, floorNum)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ReplyResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // Reply-list failures use errorList instead of error, so the view receives
                        // a separate callback for a failed page load.
                        mView.errorList(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ReplyResp> replyResp) {
                        // The whole page entity goes to the view, not only its list of replies.
                        mView.getReplyList(replyResp);
                    }
                }));
    }

    /**
     * 关注相关
     */
    public void follow(int follow, String followUserId) {
        // The int follow flag is forwarded unchanged and no range is checked here, so the caller
        // picks the value that means follow or unfollow.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                follow(signStr, currentTime, follow, followUserId)
                .subscribe(new ApiSubscriber<FocusStatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FocusStatusResp statusResp) {
                        mView.follow(statusResp);
                    }
                }));
    }

    /**
     * 收藏和取消收藏
     */
    public void collection(String essayId, int status, String replyId, String type) {
        // status, replyId and type are forwarded unchanged; a null replyId or type reaches the
        // service as null.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                collection(signStr, currentTime, essayId, status, replyId, type)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        // The response is typed Object, so the view gets no typed fields from this
                        // call.
                        mView.collection(object);
                    }
                }));
    }

    /**
     * Sends the same collection request with the same arguments as collection(); it differs only
     * in routing, with results going to thumb() and failures to errorThumb().
     */
    public void postThumb(String essayId, int status, String replyId, String type) {
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                collection(signStr, currentTime, essayId, status, replyId, type)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // Thumb failures use errorThumb rather than error, so the view gets a
                        // separate callback for them.
                        mView.errorThumb(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.thumb(object);
                    }
                }));
    }
}
