/*
 * Receives the DiseaseResp from a DiseasePresenter search; errors arrive through BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.DiseaseResp;

public interface DiseaseView extends BaseView<DiseaseView> {
    public void diseaseList(DiseaseResp data);
}
