/*
 * Single success callback for RemarkPresenter, whose argument is the untyped service result.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

/**
 * 视图 - 转诊编辑备注
 */

public interface RemarkView extends BaseView<RemarkView> {
    void saveRecord(Object saveRecord);
}
