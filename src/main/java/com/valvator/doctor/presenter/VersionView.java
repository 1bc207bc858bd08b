/*
 * One callback per VersionPresenter request: update data, user data, and the untyped click
 * response.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.UpdateResp;
import com.valvator.doctor.bean.UserResp;

public interface VersionView extends BaseView<VersionView> {
    void getNewVersion(UpdateResp response);
    void getUserInfo(UserResp response);
    void click(Object response);
}
