/*
 * Sends signed requests for an account list, a type list and an account total through AppService,
 * and hands each parsed result, or the error's display message, to an AccListView. Every method
 * takes a fresh timestamp, derives a sign from it, passes both with its own arguments, and adds
 * the resulting subscription to the base class's subscriptionList. All three report failures
 * through the same mView.error, so that callback alone does not say which request failed.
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

public class AsthmaAccListPresenter extends BasePresenter<AccListView> {

    public AsthmaAccListPresenter(AccListView mView) {
        super(mView);
    }

    public void asthmaAccList(String keyword, int pageSize, int pageNo, String thirdDrugSource){
        // The sign is computed from this exact timestamp and the two are sent together, so both
        // must come from the same call rather than being cached across requests.
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // Arguments go to the service in the order received, pageSize before pageNo, unlike
        // getAsthmaDrugsList, which swaps them.
        subscriptionList.add(AppService.getInstance().asthmaAccList(sign,timestamp,keyword,pageSize,pageNo,thirdDrugSource)
                .subscribe(new ApiSubscriber<AccListResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        // Only the display text reaches the view; the exception object itself is
                        // not passed on.
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AccListResp accListResp) {
                        mView.accList(accListResp);
                    }
                }));
    }

    /**
     * 获取类型列表
     */
    public void typeList(){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().typeList(sign,timestamp)
                .subscribe(new ApiSubscriber<TypeListResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(TypeListResp typeListResp) {
                        mView.typeList(typeListResp);
                    }
                }));
    }

    /**
     * 账户金额总览
     */
    public void accTotal(int isTiny, String days, Double specDose, String specUnit, Double specDispUseRatio, String specUseUnit, String dosage, String note){
        // specDose and specDispUseRatio are boxed Double values, so null passes straight through to
        // the service. Only isTiny is a primitive here.
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().accTotal(sign,timestamp,isTiny,days,specDose,specUnit,specDispUseRatio,specUseUnit,dosage,note)
                .subscribe(new ApiSubscriber<AccTotalResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AccTotalResp accTotalResp) {
                        mView.accTotal(accTotalResp);
                    }
                }));
    }
}
