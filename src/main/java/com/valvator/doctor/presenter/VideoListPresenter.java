/*
 * Loads video and course lists, live stream data, a course's details and the user's collection for
 * a list screen. Requests go through two services. AppService calls take separate arguments, while
 * NewAppService calls take a HashMap of parameters that some methods build themselves. Every
 * method signs with a fresh timestamp, keeps its subscription in the inherited subscriptionList
 * and forwards the result to a VideoListView callback. Failures go to error, except those of
 * getLiveUrl, which go to errorLive.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.VideoResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class VideoListPresenter extends BasePresenter<VideoListView> {

    public VideoListPresenter(VideoListView view) {
        super(view);
    }

    /**
     * Arguments reach AppService in the order they arrive: pageSize before pageNo, then cataId and
     * isBoutique unchanged. Both paging values are int, so passing them in the wrong order still
     * compiles.
     */
    public void videoAndLiveList(int pageSize, int pageNo,String cataId, int isBoutique) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().videoAndLiveList(signStr, timeTemp,pageSize,pageNo,cataId,isBoutique).subscribe(new ApiSubscriber<BBDPageListEntity<VideoResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<VideoResp> response) {
                mView.videoAndLiveList(response);
            }
        }));
    }

    /**
     * The caller's map is sent as is, so paging and filter keys must already be in it. The result
     * carries HomeResp.PopularCoursesBean items and arrives at videoList, not videoAndLiveList.
     */
    public void getCourseList(HashMap<String, Object> mParams) {

        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);

        subscriptionList.add(NewAppService.getInstance().getCourseList(signStr , timeTemp,mParams )
                .subscribe(new ApiSubscriber<BBDPageListEntity<HomeResp.PopularCoursesBean>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<HomeResp.PopularCoursesBean> response) {
                        mView.videoList(response);
                    }
                }));
    }



    /**
     * Failures go to errorLive rather than error, letting the view handle a failed live lookup
     * apart from list failures.
     */
    public void getLiveUrl(String liveId) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().getLiveUrl(signStr, timeTemp,liveId).subscribe(new ApiSubscriber<LiveResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.errorLive(ex.getDisplayMessage());
            }

            @Override
            public void onNext(LiveResp response) {
                mView.getLiveUrl(response);
            }
        }));
    }

    public void myCollection(int pageSize,int pageNo) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);

        // The map is built here from the two ints. For pageSize 10 and pageNo 2, the request
        // carries pageNo 2 and pageSize 10. The result has the same item type as getCourseList but
        // reaches myCollection.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("pageNo", pageNo);
        mParams.put("pageSize", pageSize);

        subscriptionList.add(NewAppService.getInstance().getCollectionList(signStr , timeTemp,mParams )
                .subscribe(new ApiSubscriber<BBDPageListEntity<HomeResp.PopularCoursesBean>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<HomeResp.PopularCoursesBean> response) {
                        mView.myCollection(response);
                    }
                }));
    }

    public void getCourseInfo(int id) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);

        // Only the id key is sent; for id 42 the map holds id 42, and the CourseInfo result goes
        // to courseInfo.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("id", id);

        subscriptionList.add(NewAppService.getInstance().getCourseInfo(signStr , timeTemp,mParams )
                .subscribe(new ApiSubscriber<CourseInfo>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CourseInfo response) {
                        mView.courseInfo(response);
                    }
                }));
    }


}
