/*
 * Manages quick-reply templates for a ModelView: getReplyTempMsg loads them fifteen per page, and
 * saveReplyTempMsg stores one from a caller-built map. Each call signs with a timestamp-derived
 * sign and adds its subscription to subscriptionList. Failures go to mView.error and successes to
 * the matching view callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ModelResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

/**
 * 快捷回复-模板
 */
public class ModePresenter extends BasePresenter<ModelView> {
    public ModePresenter(ModelView view) {
        super(view);
    }

    /**
     * 查询快捷回复列表
     */
    public void getReplyTempMsg(int pageNo) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // 15 is the page size and comes before pageNo, the same order claimList uses.
        subscriptionList.add(AppService.getInstance().getReplyTempMsg(sign, stamp, 15, pageNo)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ModelResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ModelResp> answer) {
                        mView.getReplyTempMsg(answer);
                    }
                }));
    }

    /**
     * 保存消息模板
     */
    public void saveReplyTempMsg(Map<String, Object> map) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // This is the same service call that ModelAddPresenter makes, but here the result returns
        // to the list view. The map is passed through unchanged, so the caller decides which
        // template fields are sent.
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
