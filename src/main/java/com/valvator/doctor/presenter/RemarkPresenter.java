/*
 * Saves a remark for a RemarkView: the caller's string map is sent with a fresh timestamp and
 * matching sign through AppService.saveRemark, and the subscription is stored in the inherited
 * subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class RemarkPresenter extends BasePresenter<RemarkView> {

    public RemarkPresenter(RemarkView view) {
        super(view);
    }

    /**
     * The map is forwarded as built by the caller, and success reaches the view's saveRecord, not
     * a callback named saveRemark.
     */
    public void saveRemark(Map<String, String> saveRemark) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().saveRemark(sign, timestamp, saveRemark)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.saveRecord(object);
                    }
                }));
    }
}
