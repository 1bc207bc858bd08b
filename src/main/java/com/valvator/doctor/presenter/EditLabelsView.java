package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.LableResp;

/**
 * Separate callbacks for the label catalogue, a child's existing labels and a completed save;
 * errors use the inherited error callback.
 */
public interface EditLabelsView extends BaseView<EditLabelsView> {
    void labelsList(BBDPageListEntity<LableResp> resp);
    void hasList(BBDPageListEntity<LableResp> resp);
    void saveLabelSuccess(Object object);
}
