/*
 * Issues three signed AppService requests (accList, typeList and accTotal) and routes each typed
 * response to the matching AccListView callback. Each method pairs one timestamp with the sign
 * derived from it, adds the subscription to the inherited subscriptionList and reports a failure
 * through the view's error with the display message. The methods share no state.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.AccTotalResp;
import com.valvator.doctor.bean.TypeListResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class AccListPresenter extends BasePresenter<AccListView> {

    public AccListPresenter(AccListView mView) {
        super(mView);
    }

    /**
     * keyword, orderId and serviceCode are all Strings, so the compiler cannot check their order in
     * the accList call. It must match the service method.
     */
    public void accList(String keyword, int pageSize, int pageNo, String
            orderId, String serviceCode) {
        // pageSize comes before pageNo in both this signature and the service call; since both are
        // int, passing them swapped would still compile.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().accList(sign, time, keyword, pageSize, pageNo, orderId, serviceCode)
                .subscribe(new ApiSubscriber<AccListResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AccListResp respone) {
                        mView.accList(respone);
                    }
                }));
    }

    /**
     * Only the sign and time are sent, so the result depends on nothing the caller supplies.
     */
    public void typeList() {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().typeList(sign, time)
                .subscribe(new ApiSubscriber<TypeListResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(TypeListResp typeList) {
                        mView.typeList(typeList);
                    }
                }));
    }

    public void accTotal(int isTiny, String days, Double specDose, String
            specUnit, Double specDispUseRatio, String specUseUnit, String dosage, String note) {
        // The three Double parameters are boxed, so a caller may pass null and it reaches the
        // service call as null, with no unboxing here.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // specUnit sits between specDose and specDispUseRatio here, mirroring the parameter list. Keep
        // the two orders in step when editing.
        subscriptionList.add(AppService.getInstance().accTotal(sign, time, isTiny, days, specDose, specUnit, specDispUseRatio, specUseUnit, dosage, note)
                .subscribe(new ApiSubscriber<AccTotalResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AccTotalResp resp) {
                        mView.accTotal(resp);
                    }
                }));
    }

}
