/*
 * Loads a page of prescriptions and checks a single recipe for a MyPrescriptionView. Each method
 * reads one timestamp, builds the sign from it, starts the request and keeps the subscription in
 * the inherited subscriptionList. Results arrive through the view's prescriptionList or
 * isCheckRecipe, and any failure arrives through error with the exception's display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class MyPresciptionPresenter extends BasePresenter<MyPrescriptionView> {

    public MyPresciptionPresenter(MyPrescriptionView view) {
        super(view);
    }


    /**
     * checkStatus is a boxed Integer and may be null, while isMyPrescription is a primitive and is always
     * sent. Page size is fixed at 15.
     */
    public void prescriptionList(int pageNo, String registerId,Integer checkStatus,int isMyPrescription) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // The fixed size 15 comes before pageNo here, the reverse of MyOderPresenter's orderList,
        // so the order follows this service method's parameter list. registerId and checkStatus
        // are passed as received, null included.
        subscriptionList.add(AppService.getInstance().prescriptionList(signStr, timeTemps,15,pageNo,registerId,checkStatus,isMyPrescription).subscribe(new ApiSubscriber<MyPrescriptionResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(MyPrescriptionResp myPrescriptionResp) {
                mView.prescriptionList(myPrescriptionResp);
            }
        }));

    }

    /**
     * Sends recipeId to isCheckRecipe and hands the resulting StatusResp to the view's
     * isCheckRecipe callback.
     */
    public void isCheckRecipe(String recipeId) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().isCheckRecipe(signStr, timeTemps,recipeId).subscribe(new ApiSubscriber<StatusResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(StatusResp statusResp) {
                // The presenter does no checking of the status itself; the view decides what the
                // StatusResp means.
                mView.isCheckRecipe(statusResp);
            }
        }));
    }




}
