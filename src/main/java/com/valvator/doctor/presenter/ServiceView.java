/*
 * Single callback through which ServicePresenter delivers the page entity of service packages to a
 * view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ServiceResp;

public interface ServiceView extends BaseView<ServiceView> {
    void packageList(BBDPageListEntity<ServiceResp> result);
}
