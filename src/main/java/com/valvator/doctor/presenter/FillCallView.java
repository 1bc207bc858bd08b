/*
 * Callbacks that FillCallPresenter drives; updateRemark receives the untyped server result.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface FillCallView extends BaseView<FillCallView> {
    void updateRemark(Object info);
}
