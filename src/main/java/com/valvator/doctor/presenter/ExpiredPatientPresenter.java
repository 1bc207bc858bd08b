/*
 * Searches expired patients through AppService.expiredPatientList in two sizes: a full list with
 * 15 per page and a quick search with 5 per page, both filtered by the same keyword argument. The
 * two methods send identical requests apart from the page size. They differ only in which view
 * callback receives the result, expiredPatientList or searchPatientQuick, so their results do not
 * mix. Failures from either go to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ExpiredPatientResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class ExpiredPatientPresenter extends BasePresenter<ExpiredPatientView> {
    public ExpiredPatientPresenter(ExpiredPatientView mView) {
        super(mView);
    }
    
    /**
     * Arguments reach the service as pageNo, then page size 15, then the keyword, and keyWrod is
     * passed exactly as given.
     */
    public void expiredPatientList(int pageNo ,String keyWrod) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().expiredPatientList(signStr,timestamp,pageNo,15,keyWrod)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ExpiredPatientResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ExpiredPatientResp> resp) {
                        mView.expiredPatientList(resp);
                    }
                })
        );
    }

    /**
     *  快速搜索过期患者
     * @param pageNo
     * @param keyWrod
     */
    public void searchPatientQuick(int pageNo ,String keyWrod) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // This is the same request as expiredPatientList except for page size 5 instead of 15. The
        // result goes to searchPatientQuick.
        subscriptionList.add(AppService.getInstance().expiredPatientList(signStr,timestamp,pageNo,5,keyWrod)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ExpiredPatientResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ExpiredPatientResp> resp) {
                        mView.searchPatientQuick(resp);
                    }
                })
        );
    }
}
