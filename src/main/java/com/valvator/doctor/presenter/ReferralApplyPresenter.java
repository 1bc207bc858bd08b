/*
 * Fetches referral-application data for a ReferralApplyView: a paged list of applications, and the
 * detail of one application batch. Each method stamps the request with a fresh timestamp and a
 * sign derived from it. It then calls the NewAppService singleton and adds the resulting
 * subscription to the inherited subscriptionList. Failures reach the view as error(String) with
 * the exception's display message, and successes reach applyList or applyInfo. The two calls share
 * no state, so they may be issued in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.bean.ReferralApplyResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

/**
 * 分派申请
 */

public class ReferralApplyPresenter extends BasePresenter<ReferralApplyView> {

    public ReferralApplyPresenter(ReferralApplyView view) {
        super(view);
    }

    /**
     * The caller builds the whole query map, and it goes to the service as given, with nothing
     * added or checked here.
     */
    public void transferApplyList(HashMap<String, Object> map) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(NewAppService.getInstance().transferApplyList(sign, timestamp, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ReferralApplyResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ReferralApplyResp> bbdPageListEntity) {
                        mView.applyList(bbdPageListEntity);
                    }
                }));
    }

    public void getApplyDetail(String batchNo) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        // The detail request carries only the batch number under the key batchNo, and a null
        // batchNo is put into the map unchanged.
        params.put("batchNo", batchNo);
        subscriptionList.add(NewAppService.getInstance().getApplyDetail(sign, timestamp, params)
                .subscribe(new ApiSubscriber<ReferralApplyInfo>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReferralApplyInfo referralApplyInfo) {
                        mView.applyInfo(referralApplyInfo);
                    }
                }));
    }
}
