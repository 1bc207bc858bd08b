/*
 * Sends course requests to the server through NewAppService and passes each result to a
 * CourseView. Every method follows the same steps. It takes a long value from
 * SignUtils.getTimeTemps and derives a string from it with getSignStr. It then builds a parameter
 * map, calls the service, and adds the resulting subscription to the subscriptionList inherited
 * from BasePresenter. Data goes to the matching CourseView callback, and failures go to the view's
 * error method as the exception's display message. The methods share no state besides mView and
 * subscriptionList, so the shown code needs no particular call order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CourseContentInfo;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.OrderBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class CoursePresenter extends BasePresenter<CourseView> {

    /**
     * mView, used by every callback below, is not declared here; the constructor hands the view up
     * to BasePresenter, so it must be the screen that should receive these results.
     */
    public CoursePresenter(CourseView view) {
        super(view);
    }

    //课程详情
    public void getCourseInfo(int id) {
        // getSignStr is given the same mill value that is sent with the request, so the two travel
        // as a pair; each call computes a fresh pair rather than reusing an earlier one.
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("id", id);
        // onResultError receives failures as an ApiException and only its display message reaches
        // the view, while onNext passes the parsed CourseInfo on unchanged.
        subscriptionList.add(NewAppService.getInstance().getCourseInfo(key, mill, urlParams)
                .subscribe(new ApiSubscriber<CourseInfo>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CourseInfo data) {
                        mView.courseInfo(data);
                    }
                }));
    }

    //课程内容详情
    public void getCourseContentInfo(int id, int courseId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("id", id);
        urlParams.put("courseId", courseId);
        // The content item's id and the id of its course are both sent; results go to
        // courseContentInfo and failures take the same path as in getCourseInfo.
        subscriptionList.add(NewAppService.getInstance().getCourseContentInfo(key, mill, urlParams)
                .subscribe(new ApiSubscriber<CourseContentInfo>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CourseContentInfo data) {
                        mView.courseContentInfo(data);
                    }
                }));
    }

    //加入课程
    public void joinCourse(int courseId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("courseId", courseId);
        // Joining is sent to getPayOrder with the fixed serviceCode "joincourse" next to the
        // course id, and the view gets back an OrderBean, so a join is handled as an order
        // request.
        urlParams.put("serviceCode", "joincourse");

        subscriptionList.add(NewAppService.getInstance().getPayOrder(key, mill, urlParams)
                .subscribe(new ApiSubscriber<OrderBean>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OrderBean data) {
                        mView.joinCourse(data);
                    }
                }));
    }

    //收藏课程
    public void collectCourse(int courseId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("courseId", courseId);
        // collectCourse and cancelCollectCourse send the same single courseId entry and differ
        // only in the service method and the view callback. The reply is typed Object and reaches
        // the view unparsed.
        subscriptionList.add(NewAppService.getInstance().collectCourse(key, mill, urlParams)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.collectCourse(data);
                    }
                }));
    }

    //取消收藏课程
    public void cancelCollectCourse(int courseId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("courseId", courseId);
        subscriptionList.add(NewAppService.getInstance().cancelCollectCourse(key, mill, urlParams)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.cancelCollectCourse(data);
                    }
                }));
    }

    //课程分享+1
    public void addShareNum(int courseId) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        // Unlike the join and collect requests, the course id goes under the key "id" here.
        urlParams.put("id", courseId);
        subscriptionList.add(NewAppService.getInstance().addShareNum(key, mill, urlParams)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        // The view callback for this request is shareCourse, whose name does not
                        // match addShareNum.
                        mView.shareCourse(data);
                    }
                }));
    }

    //全部评论列表
    public void getReplyList(int courseId, String replyId, Long timeLine, int pageSize) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("courseId", courseId);
        // replyId is a String and timeLine a boxed Long, so a caller can pass null for either, and
        // HashMap stores a null value as given.
        urlParams.put("replyId", replyId);
        urlParams.put("timeLine", timeLine);
        urlParams.put("pageSize", pageSize);
        // The page comes back as a BBDPageListEntity<ReplyResp> and goes to getAllReplyList
        // unchanged.
        subscriptionList.add(NewAppService.getInstance().getReplyList(key, mill, urlParams)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ReplyResp>>() {

                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ReplyResp> data) {
                        mView.getAllReplyList(data);
                    }
                }));
    }

    //播放记录保存
    public void updateVideoPlay(String uuid, int courseId, int contentId, int playDur, int playAt, int contentSource) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        // All six values go into the map as given. The int values cannot be null, so every key is
        // always present.
        urlParams.put("uuid", uuid);
        urlParams.put("courseId", courseId);
        urlParams.put("contentId", contentId);
        urlParams.put("playDur", playDur);
        urlParams.put("playAt", playAt);
        urlParams.put("contentSource", contentSource);
        subscriptionList.add(NewAppService.getInstance().saveStudyRecord(key, mill, urlParams)
                .subscribe(new ApiSubscriber<Object>() {
                    // Both callbacks are empty, so neither a saved record nor a failure reaches
                    // the view, and the caller gets no signal of the outcome.
                    @Override
                    protected void onResultError(ApiException te) {

                    }

                    @Override
                    public void onNext(Object data) {
                    }
                }));
    }
}
