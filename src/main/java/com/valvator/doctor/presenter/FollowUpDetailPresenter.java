/*
 * Fetches one follow-up record through AppService.followUpDetail, signing a fresh timestamp. It
 * passes the FollowUpResp to FollowUpDetailView.followUpDetail, or the error's display message to
 * error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FollowUpResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class FollowUpDetailPresenter extends BasePresenter<FollowUpDetailView> {

    public FollowUpDetailPresenter(FollowUpDetailView followUpDetailView) {
        super(followUpDetailView);
    }

    /**
     * followUpId and objectId are ints sent unchanged. The result is a single FollowUpResp rather
     * than a page, and the subscription is kept in the inherited subscriptionList.
     */
    public void recordsList(int followUpId, int objectId) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        subscriptionList.add(AppService.getInstance().followUpDetail(sign, mTime, followUpId, objectId)
                .subscribe(new ApiSubscriber<FollowUpResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FollowUpResp resp) {
                        mView.followUpDetail(resp);
                    }
                }));
    }

}
