/*
 * Loads follow-up records one page at a time through AppService.followUpList, signing a fresh
 * timestamp per request. It passes the BBDPageListEntity of FollowUpResp to
 * FollowUpView.followUpList, or the error text to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FollowUpResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class FollowUpPresenter extends BasePresenter<FollowUpView> {

    public FollowUpPresenter(FollowUpView followUpView) {
        super(followUpView);
    }

    /**
     * Unlike the fixed 15 used by the focus and friend lists, the caller chooses pageSize here.
     * Two screens can therefore request different page sizes from the same presenter.
     */
    public void followUpList(int pageNo, int pageSize, int isHistory) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        // pageNo, pageSize and isHistory are forwarded unchanged; paging is left to the caller, as no
        // page state is kept here.
        subscriptionList.add(AppService.getInstance().followUpList(sign, mTime, pageNo, pageSize, isHistory)
                .subscribe(new ApiSubscriber<BBDPageListEntity<FollowUpResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<FollowUpResp> resp) {
                        mView.followUpList(resp);
                    }
                }));
    }

}
