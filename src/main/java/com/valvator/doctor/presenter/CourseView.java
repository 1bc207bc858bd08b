/*
 * Declares the callbacks CoursePresenter calls with each server result, one per request. Error
 * reporting is not declared here, so the presenter's mView.error calls rely on BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CourseContentInfo;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.OrderBean;
import com.valvator.doctor.bean.ReplyResp;

public interface CourseView extends BaseView<CourseView> {

    public void courseInfo(CourseInfo data);

    public void courseContentInfo(CourseContentInfo data);

    public void joinCourse(OrderBean data);

    public void collectCourse(Object data);

    public void cancelCollectCourse(Object data);

    public void shareCourse(Object data);

    public void getAllReplyList(BBDPageListEntity<ReplyResp> data);
}
