/*
 * Callback for MyOderPresenter that receives one page of OderResp orders from orderList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.OderResp;

public interface MyOrderView extends BaseView<MyOrderView>  {
    void orderList(BBDPageListEntity<OderResp> data);
}
