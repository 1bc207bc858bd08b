/*
 * Loads the claim list page by page for a MentoringDisplayView. claimList signs each request from
 * a fresh timestamp and keeps the subscription in subscriptionList. It delivers either the page or
 * the failure message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.MentoringDisplayResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 认领
 */

public class MentoringDisplayPresenter extends BasePresenter<MentoringDisplayView> {
    public MentoringDisplayPresenter(MentoringDisplayView view) {
        super(view);
    }

    /**
     * 分页-认领
     */
    public void claimList(int pageNo) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // Page size is fixed at 15 and comes before pageNo in the argument order, unlike convList,
        // where pageNo comes first.
        subscriptionList.add(AppService.getInstance().claimList(sign, stamp, 15, pageNo)
                .subscribe(new ApiSubscriber<BBDPageListEntity<MentoringDisplayResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<MentoringDisplayResp> answer) {
                        // The view gets the page entity exactly as returned.
                        mView.claimList(answer);
                    }
                }));
    }
}
