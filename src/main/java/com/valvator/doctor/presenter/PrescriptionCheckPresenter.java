/*
 * Backs a prescription check flow with three signed requests: syncing a prescription by ID,
 * submitting a check map, and loading prescription details. Each request reads a timestamp once
 * and builds a matching signature. It then calls AppService, keeps the subscription in
 * subscriptionList, and hands the response to the PrescriptionCheckView callback of the same name.
 * Every failure goes to error() as a display message. The methods share no state, so they can be
 * called in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.PresciptionUnique;
import com.valvator.doctor.bean.RecipeResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class PrescriptionCheckPresenter extends BasePresenter<PrescriptionCheckView> {
    public PrescriptionCheckPresenter(PrescriptionCheckView mView) {
        super(mView);
    }

    /**
     * 同步处方数据
     * recipeId 处方ID
     */
    public void synRecipe(String recipeId) {
        // recipeId is forwarded unchanged; a null or empty ID is not rejected here.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                synRecipe(signStr, currentTime, recipeId)
                .subscribe(new ApiSubscriber<PresciptionUnique>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PresciptionUnique recipeResp) {
                        mView.synRecipe(recipeResp);
                    }
                }));
    }

    /**
     * 处方校验
     */
    public void recipeCheck(Map<String, Object> map) {
        // The map is Map<String, Object>, so its values need not be strings; it is forwarded
        // unchanged.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                recipeCheck(signStr, currentTime, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object recipeResp) {
                        // The check result is untyped and reaches the view as Object.
                        mView.recipeCheck(recipeResp);
                    }
                }));
    }

    /**
     * 查询处方详情
     * recipeId   处方ID
     */
    public void recipeInfo(String recipeId) {
        // Same request and response type as PrescriptionDetailsPresenter.recipeInfo, delivered
        // here to this screen's view.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                recipeInfo(signStr, currentTime, recipeId)
                .subscribe(new ApiSubscriber<RecipeResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(RecipeResp recipeResp) {
                        mView.recipeInfo(recipeResp);
                    }
                }));
    }

}
