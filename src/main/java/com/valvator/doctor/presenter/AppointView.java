/*
 * Callbacks AppointPresenter uses: a page of order items, and the confirmed item itself after a
 * successful confirmation.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.OrderItemResp;

public interface AppointView extends BaseView<AppointView> {

    void getOrderList(BBDPageListEntity<OrderItemResp> respone);

    void sureDiagnose(OrderItemResp respone);


}
