package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;

/**
 * Success callbacks for a refund cancel and for the reason list.
 */
public interface ChargeBackView extends BaseView<ChargeBackView> {
    void cancel(Object resp);

    void cancelReason(BBDPageListEntity<String> cancelReason);
}
