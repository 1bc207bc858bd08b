/*
 * Fetches one page of replies for a TalkView. It signs the request with a fresh SignUtils value,
 * calls AppService.onesReplyList and keeps the subscription in the inherited subscriptionList. It
 * then sends either the page or the error's display message to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.TalkResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class TalkPresenter extends BasePresenter<TalkView> {

    public TalkPresenter( TalkView mView) {
        super(mView);
    }

    /**
     * All six arguments go through unchecked, in the same order the service takes them, so
     * swapping two of the int or two of the String arguments would compile but send wrong values.
     */
    public void onesReplyList(String userId,String userType,int beReply,String timeLine,int pageSize,int floorNum) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance()
                .onesReplyList(sign, temps,userId,userType,beReply,timeLine,pageSize,floorNum)
                .subscribe(new ApiSubscriber<BBDPageListEntity<TalkResp>>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<TalkResp> data) { mView.onesReplyList(data); }
                }));
    }
}
