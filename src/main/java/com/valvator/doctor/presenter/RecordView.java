/*
 * Callbacks for saving a record, which yields an untyped result, and for loading order detail.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ImOrderResp;

public interface RecordView extends BaseView<RecordView> {
    void saveRecord(Object o);

    void consultationOrderDetail(ImOrderResp resp);
}
