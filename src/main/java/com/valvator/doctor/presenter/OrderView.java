/*
 * Callback for OrderPresenter. The two creatOrder overloads differ only by parameter type,
 * PayOrderResp from AppService and PayInfoResp from NewAppService, so an implementer must handle
 * both.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.PayInfoResp;
import com.valvator.doctor.bean.PayOrderResp;
import com.valvator.doctor.bean.PayResp;
import com.valvator.doctor.bean.PayResultResp;

public interface OrderView extends BaseView<OrderView> {

    void pay(PayResp data);

    void creatOrder(PayOrderResp data);

    void creatOrder(PayInfoResp data);

    void payResult(PayResultResp data);
}
