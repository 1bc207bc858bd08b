/*
 * Sends an online setting and loads the user's profile for an OnlineView. Both calls sign a
 * freshly read timestamp, start the request and keep its subscription in the inherited
 * subscriptionList. Results go to setOnline or getUserInfo on the view, and failures go to error
 * with the exception's display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class OnlinePresenter extends BasePresenter<OnlineView> {

    public OnlinePresenter(OnlineView view) {
        super(view);
    }

    /**
     * online is a String and goes to the service unchanged; the LineResp reply is passed on to the
     * view as it comes.
     */
    public void setOnline(String online) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().setOnline(signStr, timeTemps, online).subscribe(new ApiSubscriber<LineResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(LineResp lineResp) {
                mView.setOnline(lineResp);
            }
        }));
    }

    /**
     * 获取医生信息
     */
    public void getUserInfo() {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // Only the sign and timestamp are sent, so this code does not pick which user's profile
        // comes back.
        subscriptionList.add(AppService.getInstance().getUserInfo(signStr, timeTemps).subscribe(new ApiSubscriber<UserResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UserResp userResp) {
                mView.getUserInfo(userResp);
            }
        }));
    }




}
