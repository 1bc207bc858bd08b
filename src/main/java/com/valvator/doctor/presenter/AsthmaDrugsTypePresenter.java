/*
 * Loads drug categories and category-filtered drug lists through signed AppService requests and
 * passes the results to a DrugsTypeView. Both methods report failures through mView.error and
 * register their subscriptions in subscriptionList from the base class.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.DrugsTypes;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class AsthmaDrugsTypePresenter extends BasePresenter<DrugsTypeView> {

    public AsthmaDrugsTypePresenter(DrugsTypeView mView) {
        super(mView);
    }

    /**
     * Takes no filters, so the sign and timestamp are the only request inputs.
     */
    public void drugsTypeList(){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getDrugsTypeList(sign,timestamp)
                .subscribe(new ApiSubscriber<DrugsTypes>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(DrugsTypes accListResp) {
                        // Despite its name, this parameter holds the DrugsTypes category result,
                        // which goes to drugsTypeList.
                        mView.drugsTypeList(accListResp);
                    }
                }));
    }

    /**
     * pageSize and pageNo arrive in that order but are handed to the service as pageNo then
     * pageSize. Keep that order when editing the call.
     */
    public void getAsthmaDrugsList(int pageSize, int pageNo, String thirdDrugSource, Integer categoryId){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // categoryId is a boxed Integer, so a null is forwarded unchanged; thirdDrugSource is
        // likewise sent without a check.
        subscriptionList.add(AppService.getInstance().getAsthmaDrugsList(sign,timestamp,pageNo,pageSize,thirdDrugSource,categoryId)
                .subscribe(new ApiSubscriber<AccListResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AccListResp accListResp) {
                        // The drug list arrives as the same AccListResp type that
                        // AsthmaAccListPresenter delivers for account lists.
                        mView.drugsList(accListResp);
                    }
                }));
    }
}
