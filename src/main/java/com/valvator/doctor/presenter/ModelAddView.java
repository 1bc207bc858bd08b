/*
 * Single callback that receives the untyped result of saving a template.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface ModelAddView extends BaseView<ModelAddView> {
    void saveReplyTempMsg(Object respone);
}
