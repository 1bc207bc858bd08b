/*
 * Loads one page of the order list for a ReferralView through AppService.orderListForSchool. The
 * request is signed with a fresh timestamp, and the subscription is kept in the inherited
 * subscriptionList. The response goes to orderListForSchool on the view, or its display message
 * goes to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 接口 - 上课列表
 */

public class ReferralPresenter extends BasePresenter<ReferralView> {

    public ReferralPresenter(ReferralView view) {
        super(view);
    }

    // 上课
    public void orderListForSchool(int startPage,int isHistory) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        // The page size is fixed at 15; startPage and isHistory are passed through unchanged.
        subscriptionList.add(AppService.getInstance().orderListForSchool(sign, timestamp, 15, startPage, isHistory)
                .subscribe(new ApiSubscriber<ReferralResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReferralResp schoolResp) {
                        mView.orderListForSchool(schoolResp);
                    }
                }));
    }

}
