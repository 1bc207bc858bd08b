/*
 * Manages patient labels and the patients under them by calling NewAppService and reporting to a
 * CustomGroupView. Each method signs the request with a SignUtils timestamp and the string derived
 * from it, and keeps the subscription in subscriptionList. It then sends the result to one view
 * callback, or the ApiException display message to error. The list queries build their own
 * parameter maps. saveLabelPatient and labelSave send a map built by the caller, so the keys for
 * those two are decided outside this class.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class CustomGroupPresenter extends BasePresenter<CustomGroupView> {

    public CustomGroupPresenter(CustomGroupView view) {
        super(view);
    }

    //标签列表
    public void getLabelsList() {
        // No parameter map is built here; only the signing pair is passed, and the labels arrive
        // as a BBDPageListEntity<LableResp>.
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        subscriptionList.add(NewAppService.getInstance().getLabelsList(key, mill)
                .subscribe(new ApiSubscriber<BBDPageListEntity<LableResp>>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<LableResp> data) {
                        mView.labelsList(data);
                    }
                }));
    }

    //根据标签获取患者列表

    /**
     * @param labelId 为-1时不传labelId
     */
    public void getNewPatientList(int labelId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        // The -1 sentinel means no label filter. getNewPatientList(-1) sends an empty map, while
        // getNewPatientList(4) sends {labelId=4}. Any other value, including 0 or another negative
        // number, is sent as is.
        if (labelId != -1) {
            urlParams.put("labelId", labelId);
        }
        subscriptionList.add(NewAppService.getInstance().getNewPatientList(key, mill, urlParams)
                .subscribe(new ApiSubscriber<BBDPageListEntity<NewPatientResp>>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<NewPatientResp> data) {
                        // Results go to patientList, which is a separate callback from
                        // labelPatientList even though both carry NewPatientResp pages.
                        mView.patientList(data);
                    }
                }));
    }

    //保存标签患者
    public void saveLabelPatient(HashMap<String, Object> params) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        // params is passed through untouched, so the caller must supply every key the request
        // needs; this method adds none.
        subscriptionList.add(NewAppService.getInstance().saveLabelPatient(key, mill, params)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.saveLabelPatient(data);
                    }
                }));
    }

    //标签下患者列表
    public void labelPatientList(int labelId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        // Here labelId is always sent, with no -1 check, unlike getNewPatientList.
        urlParams.put("labelId", labelId);

        subscriptionList.add(NewAppService.getInstance().labelPatientList(key, mill, urlParams)
                .subscribe(new ApiSubscriber<BBDPageListEntity<NewPatientResp>>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<NewPatientResp> data) {
                        mView.labelPatientList(data);
                    }
                }));
    }

    public void labelDelete(int labelId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        // The label id goes under the key "id", not "labelId" as in the list queries.
        urlParams.put("id", labelId);

        subscriptionList.add(NewAppService.getInstance().labelDelete(key, mill, urlParams)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.labelDelete(data);
                    }
                }));
    }

    public void labelSave(HashMap<String, Object> params ) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);

        // As with saveLabelPatient, the caller's map is sent as is, and the reply reaches the view
        // as a raw Object through labelSave.
        subscriptionList.add(NewAppService.getInstance().labelSave(key, mill, params)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.labelSave(data);
                    }
                }));
    }
}
