/*
 * Callbacks for the consultation detail screen: typed results for consultation details, phone
 * details and prescription creation, and untyped Object results for endOrder and call.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ConsulDetailsResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.PhoneDetailResp;

public interface ConsulDetailsView extends BaseView<ConsulDetailsView> {


    void getconsultDetail(ConsulDetailsResp resp);

    void getPhoneDetail(PhoneDetailResp phoneDetailResp);

    void endOrder(Object resp);

    void call(Object resp);

    void createPrescriptionResp(CreatePrescriptionResp examPageResp);

}
