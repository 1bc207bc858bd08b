/*
 * Callback through which StudentAddPresenter reports the untyped reply to a student save.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface StudentAddView extends BaseView<StudentAddView> {
    void studentSave(Object result);
}
