/*
 * Receives the paged withdrawal records from DrawPresener; failures arrive through the inherited
 * error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.DrawResp;

public interface DrawView extends BaseView<DrawView> {

    void withdrawList(BBDPageListEntity<DrawResp> entity);

}
