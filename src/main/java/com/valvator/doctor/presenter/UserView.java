/*
 * Receives the current user's UserResp from UserPresenter; errors use the inherited callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.UserResp;

public interface UserView extends BaseView<UserView> {
    void getUserInfo(UserResp response);
}
