/*
 * Sends the requests behind a referral form: candidate hospitals for a diagnosis, a department
 * category list, and the submitted application, each as a signed NewAppService call. Every method
 * builds or receives an options map, pairs a timestamp with its derived sign, keeps the
 * subscription in subscriptionList and sends failures to the view's error. Results come back
 * through AddReferralView callbacks, one of which is named differently from its request method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.HospitalCateResp;
import com.valvator.doctor.bean.HospitalItemResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class AddReferralPresenter extends BasePresenter<AddReferralView> {

    public AddReferralPresenter(AddReferralView mView) {
        super(mView);
    }

    /**
     * 添加转诊，分页获取收治列表
     */
    public void getReferralHospital(String diagnoseId) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // Only the diagnoseId key is sent, with no page number or size, so the number of entries
        // returned is left to the service.
        HashMap<String, Object> options = new HashMap<>();
        options.put("diagnoseId", diagnoseId);
        subscriptionList.add(NewAppService.getInstance().getReferralHospital(sign, time, options).subscribe(new ApiSubscriber<BBDPageListEntity<HospitalItemResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<HospitalItemResp> respone) {
                mView.getReferralHospital(respone);
            }
        }));
    }

    /**
     * 获取收治科室
     */
    public void getHospitalCategory() {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        HashMap<String, Object> options = new HashMap<>();
        // The category key is a fixed literal, so every call asks for the same category list; the
        // result goes to getHospitalDept rather than a callback named like this method.
        options.put("categoryKey", "huaxi_transfer_dept");
        subscriptionList.add(NewAppService.getInstance().getHospitalCategory(sign, time, options).subscribe(new ApiSubscriber<BBDPageListEntity<HospitalCateResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<HospitalCateResp> respone) {
                mView.getHospitalDept(respone);
            }
        }));
    }

    /**
     * 添加转诊
     */
    public void commitApplyOrder(HashMap<String, Object> options) {

        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // The caller's map is sent unchanged; on success the response is discarded and the view
        // gets an argument-free commitApplyOrder, so any data the screen needs afterwards must be
        // kept by the caller.
        subscriptionList.add(NewAppService.getInstance().commitApplyOrder(sign, time, options).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object respone) {
                mView.commitApplyOrder();
            }
        }));
    }
}
