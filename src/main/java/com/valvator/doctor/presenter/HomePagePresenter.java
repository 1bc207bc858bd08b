/*
 * Loads home page data: user info, exam status, the home index, a sign-in for a date, task award
 * claims, and league and course details. AppService calls take positional arguments and
 * NewAppService calls take a HashMap. Each signs with a fresh timestamp and adds its subscription
 * to subscriptionList. Every failure, including a failed exam status request, goes to the general
 * error callback. dindex and getHomeData use different services, but both deliver a HomeResp to
 * the view's dindex callback, so the view renders either result the same way.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class HomePagePresenter extends BasePresenter<HomePageView> {
    public HomePagePresenter(HomePageView View) {
        super(View);
    }

    /**
     * Same request as GraphicPresenter.getUserInfo, with the reply going to this page's view.
     */
    public void getUserInfo() {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getUserInfo(signStr, timestamp).subscribe(new ApiSubscriber<UserResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UserResp userResp) {
                mView.getUserInfo(userResp);
            }
        }));
    }


    //查看考试状态
    public void getExamStatus(String examId, String scheduleId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // The last argument to getExamStatus is always null here; only examId and scheduleId come
        // from the caller.
        subscriptionList.add(AppService.getInstance().getExamStatus(signStr, timestamp, examId, scheduleId, null).subscribe(new ApiSubscriber<ExamStatusResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(ExamStatusResp examStatusResp) {
                mView.getExamStatus(examStatusResp);
            }
        }));
    }


    public void dindex() {
        // Each call reads a new timestamp, so a repeated request carries a new sign.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().dindex(signStr, timestamp).subscribe(new ApiSubscriber<HomeResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(HomeResp homeResp) {
                mView.dindex(homeResp);
            }
        }));
    }

    public void sign(String dateStr) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // dateStr is sent as given, and the reply is forwarded untyped to sign.
        subscriptionList.add(AppService.getInstance().sign(signStr, timestamp,dateStr).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object object) {
                mView.sign(object);
            }
        }));
    }

    /**
     * taskCode is the only caller input; the untyped reply goes to receiveAwards.
     */
    public void receiveAwards(String taskCode) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().receiveAwards(signStr, timestamp,taskCode).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object object) {
                mView.receiveAwards(object);
            }
        }));
    }

    /**
     * 获取首页专区信息
     */
    public void getHomeData() {
        // Shares the dindex callback with dindex(); if both are called, the view gets two HomeResp
        // values in whichever order the replies arrive.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().getHomeData(signStr, timestamp).subscribe(new ApiSubscriber<HomeResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(HomeResp homeResp) {
                mView.dindex(homeResp);
            }
        }));
    }

    public void getLeaguesInfo(int leagueId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // The league id is sent under the key "id", and the reply is the nested
        // HomeResp.LeaguessBean, not a whole HomeResp.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", leagueId);
        subscriptionList.add(NewAppService.getInstance().getLeaguesInfo(signStr, timestamp, params).subscribe(new ApiSubscriber<HomeResp.LeaguessBean>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(HomeResp.LeaguessBean homeResp) {
                mView.leaguessInfo(homeResp);
            }
        }));
    }

    public void getCourseInfo(int courseId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // As with leagues, the course id goes under the key "id", and the reply is a CourseInfo
        // for courseInfo.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", courseId);
        subscriptionList.add(NewAppService.getInstance().getCourseInfo(signStr, timestamp, params).subscribe(new ApiSubscriber<CourseInfo>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(CourseInfo courseInfo) {
                mView.courseInfo(courseInfo);
            }
        }));
    }
}
