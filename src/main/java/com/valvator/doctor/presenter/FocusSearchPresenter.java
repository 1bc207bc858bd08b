/*
 * Backs a user search list: it loads one page of fans or followees and follows or unfollows a user
 * from that list. Both methods sign a fresh timestamp, call AppService, keep the subscription in
 * the inherited subscriptionList and send the outcome back to FocusSearchView. List failures go to
 * error and follow failures go to errorStatus.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FansResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class FocusSearchPresenter extends BasePresenter<FocusSearchView> {

    public FocusSearchPresenter(FocusSearchView focusSearchView) {
        super(focusSearchView);
    }

    /**
     * Each call stands alone and no page number is tracked here. The caller must advance pageNo
     * itself and merge the returned BBDPageListEntity pages. followStatus is forwarded as an int
     * without checks.
     */
    public void onsFollowList(String userId, String userType, int followStatus, int pageNo) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        // userId and userType are passed through unchanged; a fixed 15 follows pageNo and
        // cannot be set by callers.
        subscriptionList.add(AppService.getInstance().onsFollowList(sign, mTime, userId, userType, followStatus, pageNo, 15)
                .subscribe(new ApiSubscriber<BBDPageListEntity<FansResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<FansResp> barListEntity) {
                        mView.onsFollowList(barListEntity);
                    }
                }));
    }

    /**
     * Makes the same request as FocusPresenter.follow. The FocusStatusResp goes to follow and
     * failures go to errorStatus, so a list load error and a follow error stay apart.
     */
    public void follow(int follow, String followUserId) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        subscriptionList.add(AppService.getInstance().follow(sign, mTime, follow, followUserId)
                .subscribe(new ApiSubscriber<FocusStatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.errorStatus(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FocusStatusResp resp) {
                        mView.follow(resp);
                    }
                }));
    }
}
