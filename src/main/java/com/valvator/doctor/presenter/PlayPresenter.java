/*
 * Drives a video playback screen: it toggles a video's collection state, loads a balance as a
 * ScoreResp, loads a video's details, follows a user, and reports playback progress. Every method
 * signs its request with a fresh timestamp and keeps the subscription in subscriptionList, and
 * each method except updateVideoPlay forwards its reply to the matching PlayView callback.
 * Failures go to error, except in videoCollection, whose failures go to errorCollect so the screen
 * can handle a failed collect apart from other failures.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CourseDetailsResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.ScoreResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class PlayPresenter extends BasePresenter<PlayView> {

    public PlayPresenter(PlayView view) {
        super(view);
    }

    /**
     * status is passed through without checks, and the reply is an untyped Object that the view
     * gets as is.
     */
    public void videoCollection(int videoId, int status) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .videoCollection(signKey, timeTemps, videoId, status)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // errorCollect receives the same display message that error would.
                        mView.errorCollect(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object resp) {
                        mView.videoCollection(resp);
                    }
                }));
    }

    /**
     * balance takes no arguments, so only the sign key and timestamp are sent.
     */
    public void balance() {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .balance(signKey, timeTemps)
                .subscribe(new ApiSubscriber<ScoreResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ScoreResp resp) {
                        mView.balance(resp);
                    }
                }));
    }

    /**
     * videoId is an int here, as in videoCollection and updateVideoPlay, so the same id value can
     * be used for all three calls.
     */
    public void getVideoDetail(int videoId) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .getVideoDetail(signKey, timeTemps, videoId)
                .subscribe(new ApiSubscriber<CourseDetailsResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CourseDetailsResp resp) {
                        mView.getVideoDetail(resp);
                    }
                }));
    }

    /**
     * Sends the same request as PersonalPagePresenter.follow, but delivers the FocusStatusResp to
     * PlayView.follow.
     */
    public void follow(int follow, String followUserId) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .follow(signKey, timeTemps, follow, followUserId)
                .subscribe(new ApiSubscriber<FocusStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FocusStatusResp resp) {
                        mView.follow(resp);
                    }
                }));
    }

    /**
     * Reports playDuration and playAt for videoId. A success reply is dropped here, so only a failure
     * reaches the view, through error.
     */
    public void updateVideoPlay(int videoId, int playDuration, int playAt) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        // Each call sends a separate request, so reporting progress often adds one subscription
        // per report to subscriptionList.
        subscriptionList.add(AppService.getInstance()
                .updateVideoPlay(signKey, timeTemps, videoId, playDuration, playAt)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object resp) {
                    }
                }));
    }
}
