/*
 * Loads contact-list data for a MailListView: the class groups, one student's details, and
 * deletion of a student. Every request is signed from a fresh timestamp, and its subscription is
 * kept in subscriptionList. Loading failures use separate view callbacks, errorClass for groups
 * and errorInfo for student details. Deletion failures use the shared error, so the screen can
 * tell which step failed.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 类描述：通讯录
 */

public class MailListPresenter extends BasePresenter<MailListView> {
    public MailListPresenter(MailListView view) {
        super(view);
    }

    /**
     * 获取班级分组
     */
    public void getSchoolClass() {

        long stamp = SignUtils.getTimeTemps();
        // No paging arguments are sent here, unlike the other list calls in this package.
        String sign = SignUtils.getSignStr(stamp);
        subscriptionList.add(AppService.getInstance().getSchoolClass(sign, stamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<MailGroupResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.errorClass(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<MailGroupResp> answer) {
                        mView.getSchoolClass(answer);
                    }
                }));
    }

    /**
     * 获取学生信息
     */
    public void getStudentInfo(int studentId) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // studentId is sent unchecked, so zero or negative values reach the service as given.
        subscriptionList.add(AppService.getInstance().getStudentInfo(sign, stamp, studentId)
                .subscribe(new ApiSubscriber<BBDPageListEntity<MailChildResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.errorInfo(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<MailChildResp> answer) {
                        mView.getStudentInfo(answer);
                    }
                }));
    }

    /**
     * 删除成员
     */
    public void deleteStudent(int studentId) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // Deletion takes the same int studentId as getStudentInfo. Success delivers an untyped
        // body to deleteStudent.
        subscriptionList.add(AppService.getInstance().deleteStudent(sign, stamp, studentId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object answer) {
                        mView.deleteStudent(answer);
                    }
                }));
    }
}
