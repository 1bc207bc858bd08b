/*
 * Publishes a reply for a PostReplyView. publishReply signs the request with a fresh timestamp,
 * sends the caller's params map with it, adds the subscription to subscriptionList, and hands the
 * returned ReplyResp to the view or the failure's display message to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class PostReplyPresenter extends BasePresenter<PostReplyView> {

    public PostReplyPresenter(PostReplyView view) {
        super(view);
    }

    /**
     * params is sent as given and its keys and values are not checked here, so supplying the
     * required fields is up to the caller.
     */
    public void publishReply(Map<String, String> params) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .publishReply(signKey, timeTemps, params)
                .subscribe(new ApiSubscriber<ReplyResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReplyResp replyResp) {
                        mView.publishReply(replyResp);
                    }
                }));
    }
}
