/*
 * Receives ServiceSettingPresenter's online-status result, its dialog request on one failure, and
 * the service status list.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ServiceStatusResp;

public interface ServiceSettingView extends BaseView<ServiceSettingView> {
    void updateOnline(Object result);

    void showDialog();

    void getServiceList(ServiceStatusResp result);
}
