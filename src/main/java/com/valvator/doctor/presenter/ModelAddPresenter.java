/*
 * Saves one quick-reply template for a ModelAddView. saveReplyTempMsg signs the request from a
 * fresh timestamp and keeps the subscription in subscriptionList. It returns either the untyped
 * result or the failure message to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

/**
 * 添加模板
 */
public class ModelAddPresenter extends BasePresenter<ModelAddView> {
    public ModelAddPresenter(ModelAddView view) {
        super(view);
    }

    /**
     * 保存消息模板
     */
    public void saveReplyTempMsg(Map<String, Object> map) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // Makes the same service call as ModePresenter.saveReplyTempMsg. The map goes through
        // unchecked, so an empty map still produces a request.
        subscriptionList.add(AppService.getInstance().saveReplyTempMsg(sign, stamp, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object answer) {
                        mView.saveReplyTempMsg(answer);
                    }
                }));
    }
}
