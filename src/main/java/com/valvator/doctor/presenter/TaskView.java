/*
 * Callbacks for TaskPresenter, one per request: list pages for sign-ins and tasks, the ScoreResp
 * balance, and untyped Object results for reward claims and sign-ins, which carry whatever the
 * service returned. Failures arrive through BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ScoreResp;
import com.valvator.doctor.bean.SignResp;
import com.valvator.doctor.bean.TaskResp;

public interface TaskView extends BaseView<TaskView> {
    /*
     * 签到列表
     *
     * */
    void  signList(BBDPageListEntity<SignResp> data);
    /*
     *
     * 任务列表
     *
     * */
    void  taskList(BBDPageListEntity<TaskResp> data);
    /*
     * 个人积分结算中心
     *
     * */
    void balance(ScoreResp data);
    /*
     * 领取奖励
     *
     * */
    void receiveAwards(Object  o);
    /*
     * 签到
     *
     * */
    void  sign(Object  o);

}
