/*
 * Requests a user's child list, a user's info, and a phone call for a user id. Each of the three
 * methods signs a request with a fresh timestamp, calls AppService, and stores the subscription in
 * the inherited subscriptionList. It then forwards the response or the error's display message to
 * UserPatientView. None depends on another, so they may be called in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.UserInfoResp;
import com.valvator.doctor.bean.UserPatientResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class UserPatientPresenter extends BasePresenter<UserPatientView> {

    public UserPatientPresenter(UserPatientView view) {
        super(view);
    }

    /**
     * Requests the children of userId as a paged entity, but no page number or size is sent.
     */
    public void getChild(int userId) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().getChild(signStr, timeTemp,userId).subscribe(new ApiSubscriber<BBDPageListEntity<UserPatientResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<UserPatientResp> response) {
                mView.getChild(response);
            }
        }));
    }


    public void phoneCall(int userId) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        // The first trailing argument is the literal "follow" and the second is null.
        // TempPresenter.phoneCall sends null for both, so the two screens make the same call with
        // different values there.
        subscriptionList.add(AppService.getInstance().phoneCall(signStr, timeTemp,userId,"follow",null).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object response) {
                mView.phoneCall(response);
            }
        }));
    }

    public void getUserInfo(int id) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        // Passing the id selects the three-argument getUserInfo, which yields UserInfoResp rather
        // than the UserResp of the parameterless form.
        subscriptionList.add(AppService.getInstance().getUserInfo(signStr, timeTemp,id).subscribe(new ApiSubscriber<UserInfoResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UserInfoResp response) {
                mView.getUserInfo(response);
            }
        }));
    }

}
