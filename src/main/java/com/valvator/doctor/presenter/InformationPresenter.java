/*
 * Loads InformationType entries for a leagueId, a list of information entries and the detail of
 * one entry, passing each result to InformationView. All three calls go through NewAppService with
 * a HashMap request body, after a fresh SignUtils timestamp and a sign built from it. Each
 * subscription joins the inherited subscriptionList. Any failure is reported through mView.error
 * with the display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.InformationDetailResp;
import com.valvator.doctor.bean.InformationType;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class InformationPresenter extends BasePresenter<InformationView> {
    public InformationPresenter(InformationView view) {
        super(view);
    }

    public void informationType(int leagueId){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        HashMap<String,Object> map = new HashMap<>();
        // The int leagueId is autoboxed, so the map holds an Integer under leagueId, not a String.
        map.put("leagueId",leagueId);
        subscriptionList.add(NewAppService.getInstance().informationType(signStr,times,map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<InformationType>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<InformationType> data) {
                        mView.informationType(data);
                    }
                }));
    }
    /**
     * The caller builds the whole map, so its keys and values are sent as they stand. This method
     * adds no fields of its own and passes the same map object on.
     */
    public void informationList(HashMap<String,Object> map){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(NewAppService.getInstance().informationList(signStr,times,map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult> data) {
                        // The list elements are HomeResp.LeaguessBean.MedicalInformationResult,
                        // the same nested type the view method declares.
                        mView.informationList(data);
                    }
                }));
    }
    public void informationDetail(int id){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        HashMap<String,Object> map = new HashMap<>();
        // As in informationType, the single int is boxed and stored under one fixed key, here id.
        map.put("id",id);
        subscriptionList.add(NewAppService.getInstance().informationDetail(signStr,times,map)
                .subscribe(new ApiSubscriber<InformationDetailResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(InformationDetailResp data) {
                        mView.informationDetail(data);
                    }
                }));
    }
}
