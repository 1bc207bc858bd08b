/*
 * Fetches the withdrawal list through the AppService singleton. The request carries no paging or
 * filter values, only a fresh timestamp and the signature derived from it. The paged result goes
 * to DrawView.withdrawList, and a failure sends the exception's display message to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.DrawResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class DrawPresener extends BasePresenter<DrawView> {

    public DrawPresener(DrawView mView) {
        super(mView);
    }

    /**
     * Calling this again signs a new timestamp and adds another subscription to subscriptionList.
     */
    public void withdrawList() {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().withdrawList(signStr, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<DrawResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<DrawResp> resp) {
                        mView.withdrawList(resp);
                    }
                }));
    }
}
