/*
 * One callback per PersonalPagePresenter request, each taking that request's reply type; failures
 * reach error instead.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ConvResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.PostUserInfoResp;

public interface PersonalPageView extends BaseView<PersonalPageView> {
    void getPostUserInfo(PostUserInfoResp resp);
    void follow(FocusStatusResp resp);
    void createConv(ConvResp resp);
}
