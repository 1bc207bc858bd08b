/*
 * Fetches a class's details, its course list and an exam status, handing each result to a
 * ClassInfoView. The two class methods use NewAppService with a parameter map holding the class id
 * under "id", whereas getExamStatus uses AppService with positional arguments. All three derive a
 * sign from a fresh timestamp, keep the subscription in subscriptionList and send failures to
 * mView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ClassCourseResp;
import com.valvator.doctor.bean.ClassInfoResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ClassInfoPresenter extends BasePresenter<ClassInfoView> {
    public ClassInfoPresenter(ClassInfoView mView) {
        super(mView);
    }

    public void getClassInfo(int classId){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // A new map is built per call and the int classId is autoboxed into it; for classId 42 the
        // map is {id=42}.
        HashMap<String, Object> highParams = new HashMap<>();
        highParams.put("id", classId);
        subscriptionList.add(NewAppService.getInstance().getClassInfo(sign, timestamp, highParams)
                .subscribe(new ApiSubscriber<ClassInfoResp>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.error(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ClassInfoResp classInfoResp) {
                        mView.classInfo(classInfoResp);
                    }
                }));
    }

    public void getClassCourse(int classId){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> highParams = new HashMap<>();
        // Built the same way as in getClassInfo, so both requests identify the class by the same
        // "id" key.
        highParams.put("id", classId);
        subscriptionList.add(NewAppService.getInstance().getClassCourse(sign, timestamp, highParams)
                .subscribe(new ApiSubscriber<ClassCourseResp>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.error(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ClassCourseResp classCourseResp) {
                        mView.classCourse(classCourseResp);
                    }
                }));
    }

    /**
     * examId and scheduleId are strings here, although the other methods take an int class id.
     */
    public void getExamStatus(String examId, String scheduleId) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // The last argument is always null here, so that parameter of getExamStatus is never set
        // from this presenter.
        subscriptionList.add(AppService.getInstance().getExamStatus(sign, timestamp, examId, scheduleId, null)
                .subscribe(new ApiSubscriber<ExamStatusResp>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.error(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ExamStatusResp examStatusResp) {
                        // Exam status goes to its own callback, separate from classInfo and
                        // classCourse.
                        mView.getExamStatus(examStatusResp);
                    }
                }));
    }
}
