/*
 * Callback for MyOrderDetailsPresener that receives one order's detail as a paged IncomeImResp
 * list.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.IncomeImResp;

public interface MyOrderDetailsView extends BaseView<MyOrderDetailsView> {
    void orderDetail(BBDPageListEntity<IncomeImResp> data);
}
