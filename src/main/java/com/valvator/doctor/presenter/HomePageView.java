/*
 * Callbacks for HomePagePresenter: dindex receives the HomeResp from both home requests, sign and
 * receiveAwards get untyped replies, and leaguessInfo gets only the nested league bean.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.UserResp;

public interface HomePageView extends BaseView<HomePageView> {

    void getUserInfo(UserResp userResp);

    void getExamStatus(ExamStatusResp examStatusResp);

    void errorStatus(String str);

    void dindex(HomeResp homeResp);

    void sign(Object object);

    void receiveAwards(Object object);

    void leaguessInfo(HomeResp.LeaguessBean leaguessBean);

    void courseInfo(CourseInfo courseInfo);
}
