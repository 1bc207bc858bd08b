/*
 * Loads the 3D model file list and the selectable colours for one service, and saves colour and
 * transparency edits, all through signed NewAppService calls. Every request pairs a fresh
 * timestamp with a sign string built from it and registers its subscription in the inherited
 * subscriptionList. Replies go to the matching Service3DStlView callback. Any failure goes to the
 * view's error callback with the exception's display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.Service3dFileResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class Service3DStlPresenter extends BasePresenter<Service3DStlView> {
    public Service3DStlPresenter(Service3DStlView mView) {
        super(mView);
    }


    public void getService3dStlList(int id) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);

        // The id is sent in a single-entry parameter map under the key "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getService3DStl(s, timestamp, map)
                .subscribe(new ApiSubscriber<Service3dFileResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Service3dFileResp result) {
                        mView.service3dList(result);
                    }
                }));

    }

    public void getService3DColor() {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().getService3DColor(s, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<String>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<String> result) {
                        mView.service3dColor(result);
                    }
                }));

    }

    /**
     * param is sent as the request body and must hold "color" as a String and "transparency" as a
     * Double, because the success handler casts both values back out of it; for example, a Float
     * transparency would throw ClassCastException there.
     */
    public void saveEditColor(final HashMap<String, Object> param, final Service3dFileResp.ChildBean itemBean) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().saveEditColor(s, timestamp, param)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        // itemBean is changed only after the server accepts the edit, so a failed
                        // save leaves the local item with its old colour and transparency and the
                        // view is never told to refresh it.
                        itemBean.setColor((String) param.get("color"));
                        itemBean.setTransparency((Double) param.get("transparency"));

                        mView.saveColor(itemBean);
                    }
                }));

    }
}
