/*
 * Backs a followed-users list: getFollowList loads one page of FriendResp entries, and follow
 * changes the follow state of one user. Both go through AppService with a freshly signed
 * timestamp. Subscriptions are kept in the inherited subscriptionList. List failures go to error
 * and follow failures go to errorStatus, so the view can react to each separately.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class FriendPresenter extends BasePresenter<FriendView> {
    public FriendPresenter(FriendView friendView) {
        super(friendView);
    }

    //关注
    public void getFollowList(int page) {
        // page is forwarded as is, with a fixed page size of 15, and the caller tracks which page
        // comes next.
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        subscriptionList.add(AppService.getInstance().getFollowList(sign, mTime, page, 15)
                .subscribe(new ApiSubscriber<BBDPageListEntity<FriendResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<FriendResp> response) {
                        mView.getFollowList(response);
                    }
                }));
    }

    /**
     * follow is an int flag sent unchanged; the returned FocusStatusResp goes to
     * FriendView.follow.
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
