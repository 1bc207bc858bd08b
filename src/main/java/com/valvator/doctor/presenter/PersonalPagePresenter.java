/*
 * Backs a personal profile page: it loads a user's profile, sends a follow request, and opens a
 * conversation with that user. Each method takes a fresh timestamp, derives the sign key from it,
 * sends both with its own arguments, and adds the subscription to the inherited subscriptionList.
 * Each reply goes to the view callback with the same name as the method, so getPostUserInfo,
 * follow and createConv pair one to one with those on PersonalPageView. The three requests do not
 * depend on each other, so they can run in any order or at once.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ConvResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.PostUserInfoResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class PersonalPagePresenter extends BasePresenter<PersonalPageView> {

    public PersonalPagePresenter(PersonalPageView view) {
        super(view);
    }

    /**
     * Loads the profile for userId under the given userType. Failures in all three methods
     * reach error with the exception's display message.
     */
    public void getPostUserInfo(String userId, String userType) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .getPostUserInfo(signKey, timeTemps, userId, userType)
                .subscribe(new ApiSubscriber<PostUserInfoResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PostUserInfoResp resp) {
                        mView.getPostUserInfo(resp);
                    }
                }));
    }

    /**
     * Sends a follow request (follow) for followUserId. The returned FocusStatusResp goes to follow
     * on the view.
     */
    public void follow(int follow, String followUserId) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        // The int follow is passed through unchanged; its values are not checked here, so only the
        // service decides what each one means.
        subscriptionList.add(AppService.getInstance()
                .follow(signKey, timeTemps, follow, followUserId)
                .subscribe(new ApiSubscriber<FocusStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FocusStatusResp resp) {
                        mView.follow(resp);
                    }
                }));
    }

    /**
     * Creates a conversation with userId under userType, and the ConvResp goes to createConv.
     */
    public void createConv(String userId, String userType){
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        // userId and userType go in the same order that getPostUserInfo uses, so a caller can
        // reuse the pair it loaded the profile with.
        subscriptionList.add(AppService.getInstance()
                .createConv(signKey, timeTemps, userId, userType)
                .subscribe(new ApiSubscriber<ConvResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ConvResp resp) {
                        mView.createConv(resp);
                    }
                }));
    }
}
