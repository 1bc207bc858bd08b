/*
 * Callbacks an AbsentPresenter uses to deliver its four results; failure messages arrive through
 * error, which comes from BaseView rather than this interface.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.SchoolAbsentResp;
import com.valvator.doctor.bean.SchoolWorkResp;

public interface AbsentView extends BaseView<AbsentView> {


    void recordsList(BBDPageListEntity<SchoolAbsentResp> responeList);

    void statisticsDetail(SchoolWorkResp resp);

    void statistics(Object resp);

    void delete(Object resp);
}
