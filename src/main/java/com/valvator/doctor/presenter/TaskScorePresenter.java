/*
 * Loads one page of score changes for a TaskScoreView. It signs the request with a fresh SignUtils
 * value, calls AppService.changeList and keeps the subscription in the inherited subscriptionList.
 * It then forwards either the page of TaskScoreResp or the error's display message to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.TaskScoreResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class TaskScorePresenter extends BasePresenter<TaskScoreView> {

    public TaskScorePresenter( TaskScoreView mView) {
        super(mView);
    }

    /*
     * 积分结算中心列表
     *
     * */
    public void changeList(String scoreType,int pageNo,int pageSize) {

        // temps feeds both getSignStr and the request, so the signature and the value sent with it
        // come from a single read.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        // scoreType, pageNo and pageSize are passed unchecked, in the order the service takes them.
        subscriptionList.add(AppService.getInstance().changeList(sign, temps,scoreType,pageNo,pageSize)
                .subscribe(new ApiSubscriber<BBDPageListEntity<TaskScoreResp>>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<TaskScoreResp> data) {
                        mView.changeList(data);
                    }
                }));
    }

}
