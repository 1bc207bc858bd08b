/*
 * One callback receiving a page entity of ConsulResp; failures come through the base view's error
 * callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ConsulResp;

public interface ConsulView extends BaseView<ConsulView> {


    void getConsulList(BBDPageListEntity<ConsulResp> consulRespPageList);

}
