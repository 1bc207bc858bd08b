/*
 * Drives an article feed: it loads a page of essays, toggles an item's collected state, and
 * follows or unfollows a user, each through AppService. Every request first takes a fresh
 * timestamp, signs it, and sends both, then adds its subscription to the inherited
 * subscriptionList. Results go to the matching FocusView method. Failures go to three different
 * callbacks (error, errorColle, errorStatus), so the view can tell which action failed.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FocusResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class FocusPresenter extends BasePresenter<FocusView> {

    public FocusPresenter(FocusView focusView) {
        super(focusView);
    }

    //文章列表
    public void getConsulList(long time, int isFollow, int isCollection, String queryUserId, String titleType) {
        // time, isFollow, isCollection, queryUserId and titleType pass straight to getEssayList.
        // The page arrives as a BBDPageListEntity of FocusResp, and failures use the generic error
        // callback.
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        // A fixed 15 is passed as the page size after queryUserId; callers cannot change it here.
        subscriptionList.add(AppService.getInstance().getEssayList(sign, mTime, time, isFollow, isCollection, queryUserId, 15, titleType)
                .subscribe(new ApiSubscriber<BBDPageListEntity<FocusResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<FocusResp> list) {
                        mView.getEssayList(list);
                    }
                }));
    }

    //收藏
    public void collection(String objectId, int status, String replyId, String type) {
        // objectId, status, replyId and type are forwarded unchanged. A failure goes to errorColle
        // rather than error, and a success passes the untyped result to collection.
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        subscriptionList.add(AppService.getInstance().collection(sign, mTime, objectId, status, replyId, type)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.errorColle(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object s) {
                        mView.collection(s);
                    }
                }));
    }

    /**
     * The server returns a FocusStatusResp, which is handed to follow; failures go to errorStatus.
     */
    public void follow(int follow, String followUserId) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        subscriptionList.add(AppService.getInstance().follow(sign, mTime, follow, followUserId)
                .subscribe(new ApiSubscriber<FocusStatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.errorStatus(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FocusStatusResp resp) {
                        mView.follow(resp);
                    }
                }));
    }
}
