/*
 * Serves a prescription detail screen with four signed requests on one prescription ID: load
 * details, ask whether it may be deleted, delete it, and save an image ID for it. Each method
 * reads a timestamp once, signs it, calls AppService, and keeps the subscription in
 * subscriptionList. The response goes to the PrescriptionDetailsView callback of the same name,
 * and all failures go to error(). The presenter enforces no order, so calling isDeleteRecipe
 * before deleteRecipe is left to the caller.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.RecipeResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 处方详情
 */
public class PrescriptionDetailsPresenter extends BasePresenter<PrescriptionDetailsView> {

    public PrescriptionDetailsPresenter(PrescriptionDetailsView mView) {
        super(mView);
    }

    /**
     * 查询处方详情
     * recipeId   处方ID
     */
    public void recipeInfo(String recipeId) {
        // The same currentTime is used for the signature and the request, so the two always agree.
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

    /**
     * 删除处方
     * recipeId   处方ID
     */
    public void deleteRecipe(String recipeId) {
        // Nothing here checks isDeleteRecipe first; the delete request goes out whenever this
        // method is called.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                deleteRecipe(signStr, currentTime, recipeId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The delete result is untyped and reaches the view as Object.
                        mView.deleteRecipe(obj);
                    }
                }));
    }

    /**
     * 保存处方图路径
     * recipeId   处方ID
     */
    public void savePrescriptionImgPath(String recipeId, String imageId) {
        // imageId is forwarded unchanged alongside recipeId; neither is checked for null or empty.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                savePrescriptionImgPath(signStr, currentTime, recipeId, imageId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object obj) {
                        mView.savePrescriptionImgPath(obj);
                    }
                }));
    }

    /**
     * 能否删除处方
     */
    public void isDeleteRecipe(String recipeId) {
        // Unlike deleteRecipe, this returns a typed StatusResp, so the view reads the answer from
        // that object.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                isDeleteRecipe(signStr, currentTime, recipeId)
                .subscribe(new ApiSubscriber<StatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // All four requests share the error() callback, so only the message tells
                        // the view which one failed.
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(StatusResp obj) {
                        mView.isDeleteRecipe(obj);
                    }
                }));
    }

}
