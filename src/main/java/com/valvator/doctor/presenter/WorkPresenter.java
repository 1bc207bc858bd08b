/*
 * Runs the work screen's network requests. Each public method takes a fresh timestamp, derives a
 * signature from it, and calls the matching AppService endpoint with both. It then hands the
 * response, or the error's display message, to the WorkView. Every subscription is added to
 * subscriptionList inherited from BasePresenter.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.BussinessResp;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class WorkPresenter extends BasePresenter<WorkView> {

    public WorkPresenter(WorkView mView) {
        super(mView);
    }

    /**
     * 工作台订单列表
     */
    public void bussinessList(int pageSize, int pageNo,int isHistory){
        // The same time value goes into getSignStr and into the request, so the signature and the
        // timestamp sent with it always match.
        long time=SignUtils.getTimeTemps();
        String sign=SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().bussinessList(sign,time,pageSize,pageNo,isHistory).subscribe(new com.quamevik.baselibrary.nets.subscriber.ApiSubscriber<BussinessResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                // Only a failed list load goes to errorList. Every other method reports failures
                // through error, so the view can treat a failed page load differently.
                mView.errorList(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BussinessResp bussinessResp) {
                mView.bussinessList(bussinessResp);
            }
        }));
    }

    /**
     * The call endpoint's response is untyped, so the view receives it as a plain Object.
     */
    public void call(String orderId){
        long time=SignUtils.getTimeTemps();
        String sing=SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().call(sing,time,orderId).subscribe(new com.quamevik.baselibrary.nets.subscriber.ApiSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                mView.call(o);
            }

            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }
        }));
    }

    /**
     *  结束订单
     */
    public void endOrder(String orderId){
        // Signing is repeated inside each method rather than shared, so every request carries its
        // own timestamp, even when calls follow each other quickly.
        long time=SignUtils.getTimeTemps();
        String sing=SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().endOrder(sing,time,orderId).subscribe(new com.quamevik.baselibrary.nets.subscriber.ApiSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                mView.endOrder(o);
            }

            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }
        }));
    }

    /**
     * 接口名称	 获取用户信息
     * 返回	 用户信息
     */
    public void getUserInfo(){
        long time=SignUtils.getTimeTemps();
        String sing=SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().getUserInfo(sing,time).subscribe(new com.quamevik.baselibrary.nets.subscriber.ApiSubscriber<UserResp>() {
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
     * 设置电话工作状态
     */
    public void setOnline(String isOnline){
        // The phone status is sent as a String, while setImOnline sends an int. Both responses are
        // LineResp but reach separate view callbacks, so the view can tell which switch changed.
        long time=SignUtils.getTimeTemps();
        String sing=SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().setOnline(sing,time,isOnline).subscribe(new com.quamevik.baselibrary.nets.subscriber.ApiSubscriber<LineResp>() {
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
     * 设置图文工作状态
     */
    public void setImOnline(int isImOnline){
        long time=SignUtils.getTimeTemps();
        String sing=SignUtils.getSignStr(time);
        // Mirrors setOnline for the image-and-text status. Its result goes to setImOnline on the
        // view, and its failures go to error.
        subscriptionList.add(AppService.getInstance().setImOnline(sing,time,isImOnline).subscribe(new com.quamevik.baselibrary.nets.subscriber.ApiSubscriber<LineResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(LineResp lineResp) {
                mView.setImOnline(lineResp);
            }
        }));
    }


}
