/*
 * Issues the signed network calls behind a work-to-do screen and routes each reply to a matching
 * WorkTodoView callback. Every method follows the same path: take one timestamp, derive a sign
 * from it, call AppService or NewAppService with both, and subscribe with an ApiSubscriber whose
 * onNext passes the typed response straight to the view. Failures reach the view's error callback
 * with the exception's display message, except the school order list, which reports through
 * errorList. Each subscription is added to the inherited subscriptionList, and the methods declare
 * no shared fields, so no call depends on another having run first.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CustomServiceResp;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.bean.NewMenu;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.bean.ServiceTypeResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class WorkTodoPresenter extends BasePresenter<WorkTodoView> {
    public WorkTodoPresenter(WorkTodoView view) {
        super(view);
    }

    /**
     * Paging values come from the caller and go out in a map under the keys pageSize, pageNo and
     * isHistory; nothing here bounds them, so zero or negative values are sent as given.
     */
    public void bussinessList(int pageSize, int pageNo,int isHistory) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("pageNo", pageNo);
        map.put("isHistory", isHistory);
        // Like getNewDoctorService, this goes through NewAppService and passes its parameters as a
        // map, whereas the AppService calls in this class take them as separate arguments.
        subscriptionList.add(NewAppService.getInstance().bussinessList(sign, timestamp, map)
                .subscribe(new ApiSubscriber<NewBussinessResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(NewBussinessResp resp) {
                        mView.bussinessList(resp);
                    }
                }));
    }


    /**
     * Takes no input beyond the sign pair and hands the UserResp to getUserInfo, with failures
     * sent to error.
     */
    public void getUserInfo() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getUserInfo(sign, timestamp)
                .subscribe(new ApiSubscriber<UserResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UserResp resp) {
                        mView.getUserInfo(resp);
                    }
                }));
    }

    /**
     * The customerServiceId value is forwarded unchanged. Nothing here checks it for null or format.
     */
    public void customerService(String customerServiceId) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().customerService(sign, timestamp, customerServiceId)
                .subscribe(new ApiSubscriber<CustomServiceResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CustomServiceResp resp) {
                        mView.customerService(resp);
                    }
                }));
    }

    /**
     * Only the page number and history flag vary, so a call with pageNo 3 and isHistory 1 sends
     * pageSize 15, pageNo 3 and isHistory 1.
     */
    public void orderListForSchool(int pageNo, int isHistory) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // Page size is fixed at 15 here, unlike bussinessList, where the caller picks it; changing
        // this value changes every school order page request.
        int pageSize = 15;
        subscriptionList.add(AppService.getInstance().orderListForSchool(sign, timestamp, pageSize, pageNo, isHistory)
                .subscribe(new ApiSubscriber<ReferralResp>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        // Failures go to errorList instead of error, so the view can handle a
                        // failed list load apart from other failures.
                        mView.errorList(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReferralResp referralBean) {
                        mView.orderListForSchool(referralBean);
                    }
                }));
    }

    /**
     * checkStatus is boxed, so callers may pass null. It and isMyPrescription are forwarded unchanged.
     */
    public void prescriptionList(int page, String registerId, Integer checkStatus,int isMyPrescription) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // Same fixed page size of 15 as orderListForSchool; page, registerId, checkStatus and
        // isMyPrescription follow it in the call in that order.
        int pageSize = 15;
        subscriptionList.add(AppService.getInstance().prescriptionList(sign, timestamp, pageSize, page, registerId, checkStatus,isMyPrescription)
                .subscribe(new ApiSubscriber<MyPrescriptionResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(MyPrescriptionResp prescriptionResp) {
                        mView.prescriptionList(prescriptionResp);
                    }
                }));
    }


    /**
     * Fetches service types as a BBDPageListEntity of ServiceTypeResp from AppService, whereas
     * getNewDoctorService fetches NewMenu entries from NewAppService and reports through a
     * separate callback.
     */
    public void getDoctorService() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getDoctorService(sign, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ServiceTypeResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ServiceTypeResp> entity) {
                        mView.getDoctorService(entity);
                    }
                }));
    }

    /**
     * recipeNo is passed unchanged; the StatusResp reply reaches isCheckRecipe, and failures use
     * the general error callback.
     */
    public void isCheckRecipe(String recipeNo) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().isCheckRecipe(sign, timestamp, recipeNo)
                .subscribe(new ApiSubscriber<StatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(StatusResp entity) {
                        mView.isCheckRecipe(entity);
                    }
                }));
    }

    public void getNewDoctorService() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // Although the method is named for a service, the endpoint called is getDoctorMenu, and
        // its result is typed as a list entity of NewMenu entries.
        subscriptionList.add(NewAppService.getInstance().getDoctorMenu(sign, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<NewMenu>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<NewMenu> entity) {
                        mView.getNewDoctorService(entity);
                    }
                }));
    }
}
