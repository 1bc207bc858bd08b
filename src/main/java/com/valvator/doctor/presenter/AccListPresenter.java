package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.AccTotalResp;
import com.valvator.doctor.bean.TypeListResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * Presenter for the account list, the type list and the totals. Each result is forwarded to
 * AccListView.
 */
public class AccListPresenter extends BasePresenter<AccListView> {

    public AccListPresenter(AccListView mView) {
        super(mView);
    }

    /**
     * keyword, startTime and endTime are all Strings, so the compiler cannot check their order in
     * the accList call. It must match the service method.
     */
    public void accList(String keyword, int pageNo, int pageSize, String
            startTime, String endTime) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().accList(sign, time, keyword, pageNo, pageSize, startTime, endTime)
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

    /**
     * The income bounds are boxed Double, so a null bound reaches the service as is.
     */
    public void accTotal(int doctorId, String uniqueId, Double minIncome, String
            startTime, Double maxIncome, String endTime, String orderBy, String orderValue) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // startTime sits between minIncome and maxIncome here, mirroring the parameter list. Keep
        // the two orders in step when editing.
        subscriptionList.add(AppService.getInstance().accTotal(sign, time, doctorId, uniqueId, minIncome, startTime, maxIncome, endTime, orderBy, orderValue)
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
