/*
 * Receives the category set and a page of drugs from DrugsTypePresenter; errors use the inherited
 * error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.DrugsTypes;

public interface DrugsTypeView extends BaseView<DrugsTypeView> {
    void drugsTypeList(DrugsTypes drugsTypes);

    void drugsList(AccListResp accListResp);
}
