/*
 * Serves the notification screen through a MsgView. getMsgList loads notices by page and type,
 * updateMsg reports a notice type as viewed, and isCheckRecipe asks whether a prescription has
 * been checked. Every call derives its sign from a fresh timestamp and stores the subscription in
 * subscriptionList. Failures go to mView.error, and successes go to the view callback of the same
 * name.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.MsgResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 消息
 */
public class MsgPresenter extends BasePresenter<MsgView> {
    public MsgPresenter(MsgView view) {
        super(view);
    }

    /**
     * 查询消息列表（分页）
     */
    public void getMsgList(int pageNo, int type) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // The 15 is fixed ahead of pageNo. The type filter is passed last, unchanged.
        subscriptionList.add(AppService.getInstance().getMsgList(sign, stamp, 15, pageNo,type)
                .subscribe(new ApiSubscriber<MsgResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(MsgResp answer) {
                        // The result here is a MsgResp rather than a BBDPageListEntity, so the
                        // view receives that bean as delivered instead of the generic page
                        // wrapper.
                        mView.getMsgList(answer);
                    }
                }));
    }

    /**
     * 通知已查看
     */
    public void updateMsg(int msgType) {

        // stamp and sign are rebuilt here rather than shared with getMsgList, so each request
        // carries its own matching pair.
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // Marks the notices of one msgType as read. Success returns an untyped body to updateMsg.
        subscriptionList.add(AppService.getInstance().updateMsg(sign, stamp, msgType)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object answer) {
                        mView.updateMsg(answer);
                    }
                }));
    }

    /**
     * 是否已核对处方单
     */
    public void isCheckRecipe(String recipeId) {

        // This stamp feeds the sign on the next line, which pairs the two for this one request.
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // recipeId is a String here, and it is passed
        // as given.
        subscriptionList.add(AppService.getInstance().isCheckRecipe(sign, stamp, recipeId)
                .subscribe(new ApiSubscriber<StatusResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(StatusResp answer) {
                        // The StatusResp is passed on as is, and the view reads the checked state
                        // from it.
                        mView.isCheckRecipe(answer);
                    }
                }));
    }
}
