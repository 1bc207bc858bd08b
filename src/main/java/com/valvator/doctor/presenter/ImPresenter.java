/*
 * Issues the ChatView's server calls: message history, overplus lookups, conversation operations,
 * end and cancel checks, and prescription queries. Every method pairs a fresh SignUtils timestamp
 * with a sign built from it and adds the subscription to the inherited subscriptionList. Most
 * calls go through AppService with positional arguments. newOverplus, the two-argument
 * isPrescription and createPrescription instead go through NewAppService with a HashMap body keyed
 * orderId and serviceCode. Error handling differs by method: some report to mView.error, some only
 * show a toast, isEnd does both, and getImList does neither.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ChartStatusResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.ImMsgResp;
import com.valvator.doctor.bean.PrescriptionResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.chart.model.IsResponseResp;
import com.valvator.doctor.chart.model.NewOverPlusResp;
import com.valvator.doctor.chart.model.OverPlusResp;
import com.valvator.doctor.chart.view.ChatView;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;

import java.util.HashMap;

public class ImPresenter extends BasePresenter<ChatView> {
    public ImPresenter(ChatView mView) {
        super(mView);
    }

    /**
     * All nine arguments are forwarded in order with no checks. Unlike the fixed page sizes in the
     * other presenters, the caller chooses pageSize and the time value.
     */
    public void getImList(String orderId, String doctorId, String childId,
                          int pageSize, long time, String userId,
                          String userType, String convId, String serviceCode) {
        // A new timestamp and sign are computed on every call, so repeated or overlapping calls
        // each carry their own pair.
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().imDataList(signStr, times,
                orderId, doctorId, childId, pageSize, time, userId,
                userType, convId, serviceCode)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ImMsgResp>>() {
                    @Override
                    public void onNext(BBDPageListEntity<ImMsgResp> data) {
                        mView.getMsgList(data);
                    }

                    // The error branch is empty, so a failed history request produces no callback
                    // and no toast, and a view waiting on getMsgList is never called.
                    @Override
                    protected void onResultError(ApiException ex) {

                    }
                }));
    }

    /**
     * overplus and prescriptionOverplus call different AppService endpoints but both deliver an
     * OverPlusResp to mView.overplus, so the callback alone does not show which request answered.
     */
    public void overplus(String orderId, String serviceCode) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().overplus(signStr, times, orderId, serviceCode)
                .subscribe(new ApiSubscriber<OverPlusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OverPlusResp data) {
                        mView.overplus(data);
                    }
                }));
    }
    /**
     * Differs from overplus only in the AppService endpoint it calls.
     */
    public void prescriptionOverplus(String orderId, String serviceCode) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().prescriptionOverplus(signStr, times, orderId, serviceCode)
                .subscribe(new ApiSubscriber<OverPlusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OverPlusResp data) {
                        mView.overplus(data);
                    }
                }));
    }

    /**
     * Failures show only a toast; mView.error is not called.
     */
    public void basicOperation(String convId, int func, String serviceCode) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().basicOperation(signStr, times, convId, func, serviceCode)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        SystemToast.makeTextShow(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.basicOperation(data);
                    }
                }));
    }

    /**
     * Calls the same AppService.basicOperation endpoint with the same arguments as basicOperation.
     * Only the success callback differs, updateStstus instead of basicOperation, and failures
     * likewise show only a toast.
     */
    public void updateStstus(String convId, int func, String serviceCode) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().basicOperation(signStr, times, convId, func, serviceCode)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        SystemToast.makeTextShow(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.updateStstus(data);
                    }
                }));
    }

    /**
     * Forwards pusherId, orderId and serviceCode in that order; failures show a toast and never
     * reach mView.error.
     */
    public void imChatOperation(String pusherId, String orderId, String serviceCode) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().imChatOperation(signStr, times, pusherId, orderId, serviceCode)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        SystemToast.makeTextShow(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.imChatOperation(data);
                    }
                }));
    }
    /**
     * The only method here that reports a failure twice, first as a toast and then through
     * mView.error with the same message.
     */
    public void isEnd(String orderId, String serviceCode) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().isEnd(signStr, times, orderId, serviceCode)
                .subscribe(new ApiSubscriber<ChartStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        SystemToast.makeTextShow(ex.getDisplayMessage());
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ChartStatusResp data) {
                        mView.isEnd(data);
                    }
                }));
    }
    /**
     * Takes serviceCode before orderId, the reverse of the order used elsewhere in this class, and
     * passes them to endOrder in that same order, so callers must match it.
     */
    public void endOrder(String serviceCode, String orderId) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().endOrder(signStr, times, serviceCode, orderId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        SystemToast.makeTextShow(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.endOrder(data);
                    }
                }));
    }
    /**
     * This one-argument overload uses AppService and reports a PrescriptionResp to isPrescription.
     * The two-argument overload below uses NewAppService and reports to isImPrescription, so the
     * argument count picks both the endpoint and the callback.
     */
    public void isPrescription(String orderId){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().isPrescription(signStr,times,orderId)
                .subscribe(new ApiSubscriber<PrescriptionResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PrescriptionResp data) {
                        mView.isPrescription(data);
                    }
                }));
    }


    /**
     * Sends orderId and serviceCode and hands the StatusResp to isCancel; failures go to
     * mView.error only.
     */
    public void isCancel(String orderId,String serviceCode){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().isCancel(signStr,times,orderId,serviceCode)
                .subscribe(new ApiSubscriber<StatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(StatusResp data) {
                        mView.isCancel(data);
                    }
                }));
    }
    /**
     * Unlike overplus, sends its arguments as a HashMap through NewAppService and delivers a
     * NewOverPlusResp to newOverplus, not to overplus.
     */
    public void newOverplus(String orderId,String serviceCode){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // The map keys are the request field names. A null orderId or serviceCode is still put
        // into the map, as a null value, rather than left out.
        HashMap<String,Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("serviceCode",serviceCode);
        subscriptionList.add(NewAppService.getInstance().overplus(signStr,times,
                map)
                .subscribe(new ApiSubscriber<NewOverPlusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(NewOverPlusResp data) {
                        mView.newOverplus(data);
                    }
                }));
    }

    /**
     * The parameter curOrderCode is stored under the key orderId, the same key used by the other
     * map-based methods.
     */
    public void isPrescription(String curOrderCode,String serviceCode){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId",curOrderCode);
        map.put("serviceCode",serviceCode);
        subscriptionList.add(NewAppService.getInstance().isPrescription(signStr,times,map)
                .subscribe(new ApiSubscriber<IsResponseResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(IsResponseResp data) {
                        mView.isImPrescription(data);
                    }
                }));
    }

    /**
     * Builds the same orderId and serviceCode map as isPrescription above and delivers a
     * CreatePrescriptionResp to createPrescriptionResp; failures go to mView.error.
     */
    public void createPrescription(String curOrderCode, String serviceCode) {
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId",curOrderCode);
        map.put("serviceCode",serviceCode);
        subscriptionList.add(NewAppService.getInstance().createPrescription(signStr,times,map)
                .subscribe(new ApiSubscriber<CreatePrescriptionResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CreatePrescriptionResp data) {
                        mView.createPrescriptionResp(data);
                    }
                }));
    }
}
