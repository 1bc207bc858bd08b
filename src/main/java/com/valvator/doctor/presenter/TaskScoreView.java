/*
 * A single callback that receives the score change page from TaskScorePresenter; failures arrive
 * through BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.TaskScoreResp;

public interface TaskScoreView extends BaseView<TaskScoreView> {

    /*
     * 积分结算中心列表
     *
     * */
    void changeList(BBDPageListEntity<TaskScoreResp> data);
}
