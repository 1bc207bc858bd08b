/*
 * Callbacks for a details screen: a TempDetailsResp result and an untyped phone call response.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.TempDetailsResp;

public interface TempDetailsView extends BaseView<TempDetailsView> {

    void  tempinfo(TempDetailsResp data);
    void phoneCall(Object  o);
}
