/*
 * Loads temperature records page by page for one child. measurementResultList signs the request
 * and asks AppService for a page. It then passes either the page entity or the error's display
 * message to TempratureListView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.TemperatureRecordResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class TempraturePresenter extends BasePresenter<TempratureListView> {

    public TempraturePresenter(TempratureListView view) {
        super(view);
    }

    public void measurementResultList(int pageNo, int childId) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        // The page size is fixed at 15 here and callers pick only pageNo and childId. Changing 15
        // changes how many rows every page of this list holds.
        subscriptionList.add(AppService.getInstance().measurementResultList(signStr, timeTemp,pageNo,15,childId).subscribe(new ApiSubscriber<BBDPageListEntity<TemperatureRecordResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<TemperatureRecordResp> response) {
                mView.measurementResultList(response);
            }
        }));
    }


}
