/*
 * Loads a paged IM list, fetches the current user's info and sets the online status, each through
 * one AppService request. Each method reads a fresh timestamp, derives the sign string from it,
 * subscribes, and adds the subscription to the inherited subscriptionList. Results go to the
 * matching GraphicView callback. Every failure goes to the shared error callback with the
 * exception's display message, so the view cannot tell which request failed. The three calls are
 * independent and need no order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.GraphicResp;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class GraphicPresenter extends BasePresenter<GraphicView> {
    public GraphicPresenter(GraphicView View) {
        super(View);
    }

    public void getImList(int status, long queryTime, int pageSize, int pageNo) {
        // The timestamp is read once and reused for both the sign and the request, so the sign
        // that is sent is the one derived from the timestamp sent with it.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // queryTime, pageSize and pageNo are passed through unchanged. The whole page entity goes to
        // imList.
        subscriptionList.add(AppService.getInstance().imList(signStr, timestamp, status, queryTime, pageSize, pageNo).subscribe(new ApiSubscriber<BBDPageListEntity<GraphicResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<GraphicResp> imListResp) {
                mView.imList(imListResp);
            }
        }));
    }

    public void getUserInfo() {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getUserInfo(signStr, timestamp).subscribe(new ApiSubscriber<UserResp>() {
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

    /**
     * onLineStatus is forwarded as given with no range check, and the LineResp reply goes to
     * setOnline.
     */
    public void setOnline(int onLineStatus) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().setImOnline(signStr, timestamp, onLineStatus).subscribe(new ApiSubscriber<LineResp>() {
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
}
