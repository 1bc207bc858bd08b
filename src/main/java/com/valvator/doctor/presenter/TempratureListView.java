/*
 * Receives one page of temperature records per request through measurementResultList; failures
 * arrive through the inherited error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.TemperatureRecordResp;

public interface TempratureListView extends BaseView<TempratureListView> {
    void measurementResultList(BBDPageListEntity<TemperatureRecordResp> response);
}
