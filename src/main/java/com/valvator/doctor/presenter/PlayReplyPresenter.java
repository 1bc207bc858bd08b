/*
 * Loads replies for a PlayReplyView through two endpoints with different request shapes.
 * getAllReplyList sends its arguments one by one through AppService and gets a PlayReplyResp,
 * while getReplyList packs them into a map for NewAppService and gets a paged BBDPageListEntity of
 * ReplyResp. Both deliver through the overloaded getAllReplyList on the view, and Java picks the
 * overload from the reply's static type. Failures from either request go to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.PlayReplyResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class PlayReplyPresenter extends BasePresenter<PlayReplyView> {

    public PlayReplyPresenter(PlayReplyView view) {
        super(view);
    }
    /**
     * Passes timeLine and pageSize as separate arguments, and timeLine is boxed, so it may be
     * null.
     */
    public void getAllReplyList(int videoId, String replyId, Long timeLine, int pageSize) {
        // replyId is not checked either, so a null replyId goes through to the service call just
        // as a null timeLine does.
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .getAllReplyList(signKey, timeTemps, videoId, replyId, timeLine, pageSize)
                .subscribe(new ApiSubscriber<PlayReplyResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PlayReplyResp replyResp) {
                        mView.getAllReplyList(replyResp);
                    }
                }));
    }
    /**
     * Builds the query map by hand. A
     * null replyId or timeLine is stored as a null value.
     */
    public void getReplyList(int courseId, String replyId, Long timeLine, int pageSize) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        // A HashMap accepts null values, so all four keys are present even when a value is null;
        // courseId and pageSize are autoboxed to Integer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("replyId", replyId);
        map.put("timeLine", timeLine);
        map.put("pageSize", pageSize);
        subscriptionList.add(NewAppService.getInstance()
                .getReplyList(signKey, timeTemps, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ReplyResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ReplyResp> replyResp) {
                        // The argument is a BBDPageListEntity<ReplyResp>, so this call resolves to
                        // the second getAllReplyList overload, not the PlayReplyResp one.
                        mView.getAllReplyList(replyResp);
                    }
                }));
    }
}
