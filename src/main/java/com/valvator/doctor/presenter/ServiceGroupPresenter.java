/*
 * Loads a paged list of chat service groups and the information for one group through signed
 * NewAppService requests. Each request uses a fresh timestamp with a sign string built from it,
 * and its subscription is kept in the inherited subscriptionList. Results go to the
 * ServiceGroupView callback for that request, and failures go to the view's error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.ChatServiceGroupResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class ServiceGroupPresenter extends BasePresenter<ServiceGroupView> {
    public ServiceGroupPresenter(ServiceGroupView mView) {
        super(mView);
    }

    public void serviceList(int page) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        // Page size is fixed at 15 and page is sent unchanged as pageNo. The presenter keeps no
        // paging state, so the caller supplies each page number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 15);
        subscriptionList.add(NewAppService.getInstance().getServiceGroupList(s, timestamp, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ChatServiceGroupResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ChatServiceGroupResp> result) {
                        // The whole page entity is passed on unchanged.
                        mView.serviceList(result);
                    }
                }));

    }

    public void getServiceGroupInfo(int id) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        // Only the group id is sent, under the key "id".
        map.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getServiceGroupInfo(s, timestamp, map)
                .subscribe(new ApiSubscriber<ChatServiceGroupInfoResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ChatServiceGroupInfoResp result) {
                        mView.getServiceGroupInfo(result);
                    }
                }));

    }

}
