/*
 * Callbacks Service3dPresenter uses to deliver a page of 3D services, one service's detail, order
 * and file information, and a bare signal that audit data was accepted.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.bean.Service3dOrderInfoResp;
import com.valvator.doctor.bean.Service3dResp;

public interface Service3dView extends BaseView<Service3dView> {
    void service3dList(BBDPageListEntity<Service3dResp> result);

    void getServiceFileInfo(Service3dFileInfoResp result);

    void getServiceInfo(Service3dDetailResp result);

    void getServiceOrderInfo(Service3dOrderInfoResp result);

    void auditInfo();
}
