/*
 * Callback through which the presenter delivers the untyped applyService result.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface WorkStartView extends BaseView<WorkStartView> {
    public void applyService(Object object);
}
