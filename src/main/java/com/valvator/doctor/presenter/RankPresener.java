/*
 * Loads one page of a credit ranking. getLearnRank reads a fresh timestamp and signs it. It sends
 * a fixed page size of 15 with the caller's page number, date and boxed rank and playAt values,
 * then hands the resulting RankResp to RankView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.RankResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class RankPresener extends BasePresenter<RankView> {
    public RankPresener(RankView mView) {
        super(mView);
    }

    /**
     * 学分排行榜
     */
    public void getLearnRank(int pageNo, String date, Integer rank, Integer playAt) {
        // rank and playAt are boxed, so a null passes to the service unchanged.
        long currentTime = SignUtils.getTimeTemps();
        // The signature is built from the same currentTime that goes out with the request.
        String signStr = SignUtils.getSignStr(currentTime);
        // Every request sends 15 as the pageSize argument; callers cannot choose another value.
        int pageSize = 15;
        // The service takes pageSize before pageNo, so the order here must follow the service
        // signature.
        subscriptionList.add(AppService.getInstance().
                getLearnRank(signStr, currentTime, pageSize, pageNo, date, rank, playAt)
                .subscribe(new ApiSubscriber<RankResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(RankResp rankResp) {
                        // When mView is null the response is dropped without a callback.
                        if (mView != null) {
                            mView.getLearnRank(rankResp);
                        }
                    }
                }));
    }
}
