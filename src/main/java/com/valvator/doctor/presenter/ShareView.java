/*
 * Callback through which SharePresenter delivers the fetched share information.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ShareResp;

public interface ShareView extends BaseView<ShareView> {
    void shareappinfo(ShareResp shareResp);
}
