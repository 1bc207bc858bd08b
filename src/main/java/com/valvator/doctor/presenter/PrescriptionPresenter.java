/*
 * Looks up a child's information and submits a prescription. info fetches a child by ID, and
 * recipe posts a map; each reads a fresh timestamp, signs it, and calls AppService. Responses go
 * to PrescriptionView.info and PrescriptionView.recipe, and failures go to error() as display
 * messages. Both subscriptions are kept in subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ChildInfoResp;
import com.valvator.doctor.bean.PresciptionUnique;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class PrescriptionPresenter extends BasePresenter<PrescriptionView> {
    public PrescriptionPresenter(PrescriptionView mView) {
        super(mView);
    }

    /**
     * 查询宝宝信息
     */
    public void info(String childId) {
        // childId is forwarded as a String unchanged, whereas ReferInfoPresenter.getChildService
        // takes its child ID as an int.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        //childId - 孩子id
        subscriptionList.add(AppService.getInstance().
                info(signStr, currentTime, childId)
                .subscribe(new ApiSubscriber<ChildInfoResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ChildInfoResp childInfoResp) {
                        mView.info(childInfoResp);
                    }
                }));
    }

    /**
     * 提交处方
     */
    public void recipe(Map<String, Object> map) {
        // The map is forwarded unchanged; the submit response is a PresciptionUnique, the same
        // type synRecipe returns in PrescriptionCheckPresenter.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                recipe(signStr, currentTime, map)
                .subscribe(new ApiSubscriber<PresciptionUnique>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PresciptionUnique object) {
                        // The typed submit result is passed to the view as is.
                        mView.recipe(object);
                    }
                }));
    }
}
