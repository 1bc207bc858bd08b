/*
 * Loads the group-message history page by page and deletes single entries. Both requests sign with
 * a fresh timestamp and add their subscription to subscriptionList. Load failures go to the
 * general error callback, while delete failures go to errorDelete, so the view can treat a failed
 * delete apart from a failed load.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.GroupMessageResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class GroupMsgPresener extends BasePresenter<GroupMsgView> {
    public GroupMsgPresener(GroupMsgView View) {
        super(View);
    }

    /**
     * 群发消息 分页
     *
     * @param page
     */
    public void etMultiPushMsg(int page) {
        // The page size is fixed at 15 here, so callers choose only the page number.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getMultiPushMsg(signStr, timestamp, page, 15).subscribe(new ApiSubscriber<BBDPageListEntity<GroupMessageResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<GroupMessageResp> bbdPageListEntity) {
                mView.getMultiPushMsg(bbdPageListEntity);
            }
        }));
    }

    public void deleteMultiMsgHistory(String id) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // The delete reply is untyped and is handed to the view as it comes.
        subscriptionList.add(AppService.getInstance().deleteMultiMsgHistory(signStr, timestamp, id).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.errorDelete(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object object) {
                mView.deleteMultiMsgHistory(object);
            }
        }));
    }
}
