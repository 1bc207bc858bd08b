/*
 * Drives a task and sign-in screen: it loads the sign-in list, the task list and the score
 * balance, claims a task's reward and submits a sign-in, each through AppService. Every method
 * signs the request with a fresh SignUtils value and keeps the subscription in the inherited
 * subscriptionList. Each then reports either the response to the TaskView callback of the same
 * name or the exception's display message to mView.error. The methods share no state, so a view
 * that wants fresh data after a sign-in or a reward must call the list or balance method itself.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ScoreResp;
import com.valvator.doctor.bean.SignResp;
import com.valvator.doctor.bean.TaskResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class TaskPresenter extends BasePresenter<TaskView> {

    public TaskPresenter( TaskView mView) {
        super(mView);
    }
    /*
     * 签到列表
     *
     * */
    public void  signList() {

        // Sends nothing beyond the signature pair, and the result is a page of SignResp.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance().signList(sign, temps)
                .subscribe(new ApiSubscriber<BBDPageListEntity<SignResp>>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<SignResp> data) { mView.signList(data); }
                }));
    }
    /*
     *
     * 任务列表
     *
     * */
    public void  taskList(int isIndex) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        // isIndex is passed to the service unchecked.
        subscriptionList.add(AppService.getInstance().taskList(sign, temps,isIndex)
                .subscribe(new ApiSubscriber<BBDPageListEntity<TaskResp>>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<TaskResp> data) { mView.taskList(data); }
                }));
    }

    /*
     * 个人积分结算中心
     *
     * */
    public void balance() {

        // Sends only the signature pair and delivers a single ScoreResp, not a page, to balance.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance().balance(sign, temps)
                .subscribe(new ApiSubscriber<ScoreResp>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ScoreResp data) { mView.balance(data); }
                }));
    }

    /*
     * 领取奖励
     *
     * */
    public void receiveAwards(String taskCode) {

        // taskCode selects which task's reward is claimed; the presenter does not read the untyped
        // response and passes it on as it arrives.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance()
                .receiveAwards(sign, temps,taskCode)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.receiveAwards(o);
                    }
                }));
    }

    /*
     * 签到
     *
     * */
    public void  sign(String dateStr) {

        // The local String sign does not clash with this method's name, since Java keeps method
        // and variable names apart; dateStr is sent unchanged, so its format must be one the
        // service accepts.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance().sign(sign, temps,dateStr)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) { mView.sign(o); }
                }));
    }
}
