/*
 * Callbacks for the child lookup and the prescription submit; failures use error(), which is not
 * declared here.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ChildInfoResp;
import com.valvator.doctor.bean.PresciptionUnique;

public interface PrescriptionView extends BaseView<PrescriptionView> {
    void info(ChildInfoResp childInfoResp);

    void recipe(PresciptionUnique presciptionUnique);
}
