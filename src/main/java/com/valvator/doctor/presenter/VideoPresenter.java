/*
 * Loads category lists for a video screen: one from AppService without parameters, and two from
 * NewAppService that can be narrowed by a leagues id. Each method signs its request with a fresh
 * timestamp, keeps the subscription in the inherited subscriptionList, and routes the page entity
 * to its own VideoView callback. Class and live categories never share a callback, even though
 * both carry CategoryBean items.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.VideoTypeResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class VideoPresenter extends BasePresenter<VideoView> {

    public VideoPresenter(VideoView view) {
        super(view);
    }

    public void videoCatalog() {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        // Sends only the timestamp and signature. The result uses VideoTypeResp items rather than
        // the CategoryBean of the other two calls.
        subscriptionList.add(AppService.getInstance().videoCatalog(signStr, timeTemp).subscribe(new ApiSubscriber<BBDPageListEntity<VideoTypeResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<VideoTypeResp> response) {
                mView.videoCatalog(response);
            }
        }));
    }

    public void getClassCategory(int id) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
        HashMap<String, Object> mParams = new HashMap<>();
        // -1 means no filter: getClassCategory(-1) sends an empty map, while getClassCategory(7)
        // sends leaguesId 7. Any other value, including 0, is sent as given.
        if(id!=-1)mParams.put("leaguesId", id);
        subscriptionList.add(NewAppService.getInstance().getClassCategory(signStr, timeTemp,mParams) .subscribe(new ApiSubscriber<BBDPageListEntity<CategoryBean>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }
            @Override
            public void onNext(BBDPageListEntity<CategoryBean> response) {
                mView.videoCatalogs(response);
            }
        }));
    }


    public void getLiveCategory(int id) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);

        HashMap<String, Object> mParams = new HashMap<>();
        // Same -1 rule as getClassCategory; only the service call and the callback, liveCatalogs,
        // differ.
        if(id!=-1)mParams.put("leaguesId", id);
        subscriptionList.add(NewAppService.getInstance().getLiveCategory(signStr, timeTemp,mParams) .subscribe(new ApiSubscriber<BBDPageListEntity<CategoryBean>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }
            @Override
            public void onNext(BBDPageListEntity<CategoryBean> response) {
                mView.liveCatalogs(response);
            }
        }));
    }

}
