/*
 * Handles conversation messaging for a MessageView: getMsgList loads conversations a page at a
 * time, and basicOperation sends an operation on one conversation. Both sign the call from a fresh
 * timestamp and store the subscription in subscriptionList. Both report failures through
 * mView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.MessagesResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 消息
 */
public class MessagePresenter extends BasePresenter<MessageView> {
    public MessagePresenter(MessageView view) {
        super(view);
    }

    /**
     * 查询会话消息列表
     */
    public void getMsgList(int pageNo) {

        // stamp is read once and reused for the sign, so the two values sent in a request always
        // belong together.
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // Conversations are fetched by pageNo with a fixed page size of 15.
        subscriptionList.add(AppService.getInstance().convList(sign, stamp, pageNo, 15)
                .subscribe(new ApiSubscriber<BBDPageListEntity<MessagesResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<MessagesResp> answer) {
                        // The conversation page is passed on unchanged to convList.
                        mView.convList(answer);
                    }
                }));
    }

    /**
     * 发送消息
     */
    public void basicOperation(String convId, int func, String serviceCode) {

        // Each send builds its own stamp and sign, so repeated sends never share them.
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // serviceCode travels with func. The convId string is sent as given, with no empty or
        // length check here.
        subscriptionList.add(AppService.getInstance().basicOperation(sign, stamp, convId, func, serviceCode)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object answer) {
                        // Success hands back an untyped body, which tells the view only that the
                        // operation went through.
                        mView.basicOperation(answer);
                    }
                }));
    }
}
