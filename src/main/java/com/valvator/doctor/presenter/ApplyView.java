/*
 * Callbacks through which ApplyPresener delivers its withdraw and draw results.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ApplyResp;

public interface ApplyView extends BaseView<ApplyView> {
    void withdrawApply(ApplyResp respone);
    void drawApply(Object respone);
}
