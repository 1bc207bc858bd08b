/*
 * Callback interface for course screens. It receives a paged list of HomeResp.PopularCoursesBean
 * items through myBuyVideo and a single CourseInfo through courseInfo.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;

public interface MycourseView extends BaseView<MycourseView> {
    void myBuyVideo(BBDPageListEntity<HomeResp.PopularCoursesBean> data);

    void courseInfo(CourseInfo data);
}
