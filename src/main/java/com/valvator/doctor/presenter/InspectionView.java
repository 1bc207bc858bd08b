/*
 * Callbacks for the inspection screen: one receives a page of inspection records, the other the
 * untyped result of saving one.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.InspectionResp;

/**
 * 质检录入
 */
public interface InspectionView extends BaseView<InspectionView> {
    void inspectionRespAccList(InspectionResp respone);

    void addInspect(Object respone);
}
