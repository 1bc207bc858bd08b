/*
 * Loads course data for a MycourseView through NewAppService rather than AppService: a page of
 * joined courses, and one course's details. Each method derives a sign from a fresh timestamp and
 * puts its arguments into a HashMap keyed by parameter name. It stores the subscription in
 * subscriptionList and forwards either the result or the failure message to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

/**
 * 描述:        mycourse页面的presenter
 */

public class MyCoursePresenter extends BasePresenter<MycourseView> {
    public MyCoursePresenter(MycourseView view) {
        super(view);
    }

    /*
    * 分页获取已加入的课程
    */
    public void myBuyVideo(int pageNo, int pageSize) {
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // Arguments travel as map entries, so the keys pageNo and pageSize must match the names
        // the service reads. A misspelt key is not caught at compile time.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        subscriptionList.add(NewAppService.getInstance().getJoinCourseList(sign, stamp, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<HomeResp.PopularCoursesBean>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<HomeResp.PopularCoursesBean> answer) {
                        // The joined-course page reuses HomeResp.PopularCoursesBean as its item
                        // type.
                        mView.myBuyVideo(answer);
                    }
                }));
    }

    /**
     * 获取课程详情
     */
    public void getCourseInfo(int id) {
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        HashMap<String, Object> map = new HashMap<>();
        // Only the id key is sent, and the int is boxed into the map as an Integer.
        map.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getCourseInfo(sign, stamp, map)
                .subscribe(new ApiSubscriber<CourseInfo>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CourseInfo answer) {
                        mView.courseInfo(answer);
                    }
                }));
    }
}
