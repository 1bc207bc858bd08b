/*
 * Fetches paged 3D service lists, the detail, order and file information for one service, and
 * submits audit data, each through a signed NewAppService request. Every method reads a fresh
 * timestamp, builds the sign string from it and adds the subscription to the inherited
 * subscriptionList. Successful replies go to the Service3dView callback named for that data. Every
 * error reaches the view's single error callback with the exception's display message, so that
 * callback alone does not show which request failed.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.bean.Service3dOrderInfoResp;
import com.valvator.doctor.bean.Service3dResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class Service3dPresenter extends BasePresenter<Service3dView> {
    public Service3dPresenter(Service3dView mView) {
        super(mView);
    }

    /**
     * Page size is fixed at 15; page is sent as pageNo.
     */
    public void getService3dList(int page, int queryStatus) {
        // queryStatus is passed straight through. For example, page 2 with queryStatus 1 sends
        // pageNo 2, pageSize 15 and queryStatus 1. The presenter keeps no paging state, so the
        // view must supply each next page number itself.
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 15);
        map.put("queryStatus", queryStatus);
        // The whole BBDPageListEntity is handed to the view unchanged, so the view handles both
        // the items and any paging fields it carries.
        subscriptionList.add(NewAppService.getInstance().getService3dList(s, timestamp, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<Service3dResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<Service3dResp> result) {
                        mView.service3dList(result);
                    }
                }));

    }

    /**
     * The detail, order and file lookups share one shape: a map holding only the id, a different
     * NewAppService endpoint and a different view callback. Nothing is cached, so each call issues
     * a new request.
     */
    public void getService3dInfo(int id) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getService3dInfo(s, timestamp, map)
                .subscribe(new ApiSubscriber<Service3dDetailResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Service3dDetailResp result) {
                        mView.getServiceInfo(result);
                    }
                }));

    }

    public void getService3dOrderInfo(int id) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getService3dOrderInfo(s, timestamp, map)
                .subscribe(new ApiSubscriber<Service3dOrderInfoResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Service3dOrderInfoResp result) {
                        mView.getServiceOrderInfo(result);
                    }
                }));

    }

    public void getService3dFileInfo(int id) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getService3dFileInfo(s, timestamp, map)
                .subscribe(new ApiSubscriber<Service3dFileInfoResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Service3dFileInfoResp result) {
                        mView.getServiceFileInfo(result);
                    }
                }));

    }


    /**
     * map is forwarded as given with no keys added, so the caller supplies every audit field. The
     * reply body is ignored and auditInfo only signals success.
     */
    public void auditData(HashMap<String, Object> map) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().auditData(s, timestamp, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        mView.auditInfo();
                    }
                }));

    }


}
