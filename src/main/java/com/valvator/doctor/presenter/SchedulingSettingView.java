/*
 * Callbacks for SchedulingSettingPresener: getConsultTime receives the loaded settings page and
 * saveConsultTime the untyped save result, while errors arrive through BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.SchedulingSettingResp;

/**
 * 视图 - 排班设置
 */

public interface SchedulingSettingView extends BaseView<SchedulingSettingView> {
    void saveConsultTime(Object objectList);

    void getConsultTime(BBDPageListEntity<SchedulingSettingResp> list);
}
