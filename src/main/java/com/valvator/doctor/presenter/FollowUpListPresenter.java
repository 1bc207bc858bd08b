package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FollowUpMessageResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * Loads follow-up messages for the given shopOrderId as a paged list; failures go to the generic error
 * callback.
 */
public class FollowUpListPresenter extends BasePresenter<FollowUpListView> {

    public FollowUpListPresenter(FollowUpListView followUpListView) {
        super(followUpListView);
    }

    public void smsfollowList(String shopOrderId) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        // shopOrderId is one string sent as given; no page or page size is passed, unlike the other
        // follow-up lists.
        subscriptionList.add(AppService.getInstance().smsfollowList(sign, mTime, shopOrderId)
                .subscribe(new ApiSubscriber<BBDPageListEntity<FollowUpMessageResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<FollowUpMessageResp> resp) {
                        mView.smsfollowList(resp);
                    }
                }));
    }

}
