/*
 * Loads a list of drugs filtered by a search type through the AppService singleton, signed with a
 * fresh timestamp and its derived signature. The result goes to DrugsView.drugs, and a failure
 * sends the display message to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class DrugsPresenter extends BasePresenter<DrugsView> {
    public DrugsPresenter(DrugsView mView) {
        super(mView);
    }

    /**
     * searchType is passed straight to AppService.drugs. The result is a page of plain strings,
     * not typed drug records.
     */
    public void drugs(int searchType) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().drugs(signStr, timestamp, searchType)
                .subscribe(new ApiSubscriber<BBDPageListEntity<String>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<String> resp) {
                        mView.drugs(resp);
                    }
                }));
    }
}
