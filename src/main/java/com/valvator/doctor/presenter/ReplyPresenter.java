/*
 * Handles comment replies for a ReplyView across two services. AppService publishes a reply, lists
 * child replies and sends a collection status, while NewAppService loads a course's reply list and
 * does a map-based publish. Each method signs with a fresh timestamp, subscribes, and stores the
 * subscription in the inherited subscriptionList. Failures go to the view's error(String), except
 * for the child-reply list, which reports through errorList so the view can tell a failed list
 * load from a failed action. The two publish paths end in different publishReply overloads, one
 * given a typed ReplyResp and one a raw Object.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ReplyChildResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论回复
 */

public class ReplyPresenter extends BasePresenter<ReplyView> {

    public ReplyPresenter(ReplyView view) {
        super(view);
    }

    public void publishReply(Map<String, String> publishReply) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().publishReply(sign, timestamp, publishReply)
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

    /**
     * This getReplyList overload takes the vid, essay and reply ids and sends ReplyChildResp pages
     * to getReplyList, whereas the int courseId overload sends ReplyResp pages to getAllReplyList.
     */
    public void getReplyList(String vid, String essayId, String replyId, Long timeLine, int pageSize) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().getReplyChildList(sign, timestamp, vid, essayId, replyId, timeLine, pageSize)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ReplyChildResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // Unlike every other method here, this list load sends its failures to
                        // errorList instead of error.
                        mView.errorList(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ReplyChildResp> bbdPageListEntity) {
                        mView.getReplyList(bbdPageListEntity);
                    }
                }));
    }

    /**
     * status and type are forwarded unchanged, and the presenter does not track the current
     * collection state, so the caller chooses the value to send.
     */
    public void collection(String essayId, int status, String replyId, String type) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().collection(sign, timestamp, essayId, status, replyId, type)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.collection(object);
                    }
                }));
    }

    public void getReplyList(int courseId, String replyId, Long timeLine, int pageSize) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        // NewAppService takes its arguments as one map, so they are packed under fixed keys, and a
        // null replyId or timeLine is stored as a null value rather than omitted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("replyId", replyId);
        params.put("timeLine", timeLine);
        params.put("pageSize", pageSize);

        subscriptionList.add(NewAppService.getInstance().getReplyList(sign, timestamp, params)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ReplyResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ReplyResp> bbdPageListEntity) {
                        mView.getAllReplyList(bbdPageListEntity);
                    }
                }));
    }

    /**
     * Publishes through NewAppService with an Object map, and because the result is typed Object,
     * it resolves to the view's publishReply(Object) overload.
     */
    public void newPublishReply(HashMap<String, Object> params) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(NewAppService.getInstance().publishReply(sign, timestamp, params)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.publishReply(object);
                    }
                }));
    }
}
