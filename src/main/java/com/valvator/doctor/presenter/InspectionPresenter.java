/*
 * Sends quality-inspection requests and passes each outcome to an InspectionView. Each method
 * builds a timestamp and a sign derived from it, then adds the resulting subscription to the
 * presenter's subscriptionList. Failures go to mView.error with the exception's display message,
 * and successes go to the matching view callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.InspectionResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

/**
 * 类描述：质检
 */

public class InspectionPresenter extends BasePresenter<InspectionView> {
    public InspectionPresenter(InspectionView view) {
        super(view);
    }

    /**
     * 质检列表 分页
     */
    public void inspectionAccList(String keyWords, int pageSize, int pageNo, int chara, int isMedicine) {

        // The sign is computed from this same stamp, and both go into one request. A new pair is
        // built on every call rather than reused.
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // keyWords, pageSize, pageNo, chara and isMedicine are passed through unchanged, and no
        // paging bounds are checked here.
        subscriptionList.add(AppService.getInstance().inspectionAccList(sign, stamp, keyWords, pageSize, pageNo, chara, isMedicine)
                .subscribe(new ApiSubscriber<InspectionResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(InspectionResp answer) {
                        mView.inspectionRespAccList(answer);
                    }
                }));
    }

    /**
     * 质检录入
     */
    public void addInspect(Map<String, Object> map) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // The caller-built map is passed through as is, so its keys and values decide what is
        // recorded.
        subscriptionList.add(AppService.getInstance().addInspect(sign, stamp, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object answer) {
                        mView.addInspect(answer);
                    }
                }));
    }

}
