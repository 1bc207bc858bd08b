/*
 * Callbacks for VideoListPresenter. videoList and myCollection receive the same course item type
 * from different requests. errorLive is reserved for live URL failures, while all other failures
 * use the inherited error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.VideoResp;

public interface VideoListView extends BaseView<VideoListView> {
    void videoAndLiveList(BBDPageListEntity<VideoResp> response);
    void videoList(BBDPageListEntity<HomeResp.PopularCoursesBean> response);
    void getLiveUrl(LiveResp response);
    void errorLive(String message);

    void myCollection(BBDPageListEntity<HomeResp.PopularCoursesBean> response);

    void courseInfo(CourseInfo response);
}
