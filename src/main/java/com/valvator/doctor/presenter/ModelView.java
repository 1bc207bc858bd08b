/*
 * Template screen callbacks: a page of quick-reply templates, and the untyped result of saving a
 * template from the same screen.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ModelResp;

/**
 * 快捷回复模版
 */
public interface  ModelView extends BaseView<ModelView> {
    void getReplyTempMsg(BBDPageListEntity<ModelResp> respone);
    void saveReplyTempMsg(Object respone);
}
