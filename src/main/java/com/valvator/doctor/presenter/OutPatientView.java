/*
 * Callback for OutPatientPresenter; phoneCall receives the untyped reply as a plain Object.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.CaseDetailResp;

public interface OutPatientView extends BaseView<OutPatientView> {
    void caseDetail(CaseDetailResp data);

    void phoneCall(Object data);
}
