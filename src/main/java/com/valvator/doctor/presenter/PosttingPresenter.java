/*
 * Publishes a post. publishEssay signs a fresh timestamp, sends the caller's string map through
 * AppService, and keeps the subscription in subscriptionList. It reports the result to
 * PosttingView.publishEssay, or the failure's display message to error().
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

/**
 * 发布帖子
 */
public class PosttingPresenter extends BasePresenter<PosttingView> {


    public PosttingPresenter(PosttingView mView) {
        super(mView);
    }

    /**
     * The map is forwarded without checks; which keys it needs is decided by the service, not
     * here.
     */
    public void publishEssay(Map<String, String> map) {
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                publishEssay(signStr, currentTime, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        // The publish result is untyped and handed to the view as Object.
                        mView.publishEssay(object);
                    }
                }));
    }
}
