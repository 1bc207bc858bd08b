/*
 * Backs a consultation detail screen: it loads consultation and phone details and sends endOrder,
 * call and createPrescription requests, passing each result to a ConsulDetailsView.
 * getconsultDetail, endOrder and call go through AppService with the order id as a positional
 * argument, while getPhoneDetail and createPrescription go through NewAppService with a parameter
 * map. Every method derives a sign from a fresh timestamp, adds its subscription to
 * subscriptionList and routes failures to the single mView.error callback, so a failure does not
 * say which action caused it.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ConsulDetailsResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.PhoneDetailResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ConsulDetailsPresenter extends BasePresenter<ConsulDetailsView> {

    public ConsulDetailsPresenter(ConsulDetailsView mView) {
        super(mView);
    }

    public void getconsultDetail(String orderId){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getconsultDetail(sign,timestamp,orderId)
                .subscribe(new ApiSubscriber<ConsulDetailsResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ConsulDetailsResp resp) {
                        mView.getconsultDetail(resp);
                    }
                }));
    }

    public void getPhoneDetail(String id){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // The id string is wrapped in a fresh map under "id", the same key ClassInfoPresenter uses
        // for class ids.
        HashMap<String, Object> highParams = new HashMap<>();
        highParams.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getPhoneDetail(sign,timestamp,highParams)
                .subscribe(new ApiSubscriber<PhoneDetailResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PhoneDetailResp phoneDetailResp) {
                        mView.getPhoneDetail(phoneDetailResp);
                    }
                }));
    }

    public void endOrder(String orderId){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // endOrder and call both take only the order id and hand an untyped response to the view.
        subscriptionList.add(AppService.getInstance().endOrder(sign,timestamp,orderId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.endOrder(object);
                    }
                }));
    }

    public void call(String orderId){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().call(sign,timestamp,orderId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.call(object);
                    }
                }));
    }

    public void createPrescription(String orderId) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> highParams = new HashMap<>();
        highParams.put("orderId", orderId);
        // serviceCode is fixed to "phone", so this presenter cannot create a prescription for any
        // other service code; for orderId "A1" the map is {orderId=A1, serviceCode=phone}.
        highParams.put("serviceCode", "phone");
        subscriptionList.add(NewAppService.getInstance().createPrescription(sign, timestamp, highParams)
                .subscribe(new ApiSubscriber<CreatePrescriptionResp>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.error(apiException.getDisplayMessage());
                    }

                    // Despite its name, the parameter is a CreatePrescriptionResp, and it goes to
                    // createPrescriptionResp.
                    @Override
                    public void onNext(CreatePrescriptionResp examPageResp) {
                        mView.createPrescriptionResp(examPageResp);
                    }
                }));
    }

}
