package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ExpiredPatientResp;

/**
 * Keeps the full paged list and the quick search results in separate callbacks so each can be
 * handled on its own.
 */
public interface ExpiredPatientView extends BaseView<ExpiredPatientView> {
    void expiredPatientList(BBDPageListEntity<ExpiredPatientResp> resp);
    void searchPatientQuick(BBDPageListEntity<ExpiredPatientResp> resp);
}
