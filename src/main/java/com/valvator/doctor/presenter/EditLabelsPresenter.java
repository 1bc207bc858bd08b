/*
 * Manages labels attached to a patient. It loads the full label catalogue, loads the labels a
 * given child already has, and saves a label change, each through the NewAppService singleton with
 * a fresh timestamp and its signature. The catalogue arrives at labelsList and the child's current
 * labels at hasList, both as paged LableResp lists. A save reports its untyped response to
 * saveLabelSuccess. Every failure goes to error with the exception's display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class EditLabelsPresenter extends BasePresenter<EditLabelsView> {
    public EditLabelsPresenter(EditLabelsView mView) {
        super(mView);
    }

    /**
     * Sends no parameters beyond the timestamp and signature, so the catalogue does not depend on
     * any patient.
     */
    public void getLabelsList() {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().getLabelsList(signStr, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<LableResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<LableResp> resp) {
                        mView.labelsList(resp);
                    }
                })
        );
    }

    /**
     * childId is sent under the key "childId". The result goes to hasList, not labelsList, which
     * is how the view tells the two lists apart.
     */
    public void getPatientLabelsList(int childId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> param = new HashMap<>();
        param.put("childId", childId);
        subscriptionList.add(NewAppService.getInstance().getPatientLabelsList(signStr, timestamp, param)
                .subscribe(new ApiSubscriber<BBDPageListEntity<LableResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<LableResp> resp) {
                        mView.hasList(resp);
                    }
                })
        );
    }

    /**
     * The caller builds the whole parameter map, and it is passed on as given with no keys added
     * here, so the caller decides every value sent.
     */
    public void savePatientLabel(HashMap<String, Object> param) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().savePatientLabel(signStr, timestamp, param)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object resp) {
                        mView.saveLabelSuccess(resp);
                    }
                }));
    }
}
