/*
 * Fetches the study home screen's data from two remote services and hands each result to a
 * StudyHomeView. Every public method follows the same path: compute a signature from a fresh
 * SignUtils value, call AppService or NewAppService with both, subscribe an ApiSubscriber, and add
 * the subscription to the inherited subscriptionList. A success goes to one matching view
 * callback. A failure goes to mView.error with the exception's display message, except in the int
 * getLiveUrl, which reports through errorUrl. No method depends on another's result, so callers
 * can make the requests in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamBean;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.MyClassResp;
import com.valvator.doctor.bean.StudyHomeResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

/**
 * Holds no state of its own; the view reference and the subscription list both come from
 * BasePresenter.
 */
public class StudyHomePresenter extends BasePresenter<StudyHomeView> {

    /**
     * Hands the view to BasePresenter; the callbacks below report to the inherited mView.
     */
    public StudyHomePresenter( StudyHomeView mView) {
        super(mView);
    }

    /**
     * Loads the home page data for doctorType, which goes to AppService.studyIndex unchanged, and
     * delivers the StudyHomeResp to the view's studyIndex.
     */
    public void studyIndex(String doctorType) {

        // temps is read once and reused for both the signature and the request, so the two always
        // match; a second getTimeTemps call for the request could pair a sign with a different
        // value.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        // Keeps the subscription handle in the inherited list instead of discarding it.
        subscriptionList.add(AppService.getInstance().
                studyIndex(sign, temps,doctorType)
                .subscribe(new ApiSubscriber<StudyHomeResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // Only the exception's display message reaches the view, not the exception
                        // itself.
                        mView.error(ex.getDisplayMessage());
                    }
                    @Override
                    public void onNext(StudyHomeResp data) {
                        mView.studyIndex(data);
                    }
                }));
    }

    /*********检查考试_结果***************/
    public void getExamStatus(String examId,String scheduleId) {

        // Checks an exam result for examId within scheduleId; this presenter always sends the
        // service's fifth argument as null.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance().
                getExamStatus(sign, temps,examId,scheduleId,null)
                .subscribe(new ApiSubscriber<ExamStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }
                    @Override
                    public void onNext(ExamStatusResp data) {
                        mView.getExamStatus(data);
                    }
                }));
    }

    /**
     * Looks up a live URL by the String liveNo through AppService; failures go to mView.error and
     * the LiveResp goes to getLiveUrl, unlike the int overload further down.
     */
    public void getLiveUrl(String liveNo) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance()
        .getLiveUrl(sign,temps,liveNo)
                .subscribe(new ApiSubscriber<LiveResp>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LiveResp data) {
                        mView.getLiveUrl(data);
                    }
                }));
    }

    /*
     * 我的课程
     *
     * */
    public void getMyClassList(int pageNo, int pageSize) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);
        // Page parameters go to NewAppService in a map under the keys pageNo and pageSize, with
        // the ints boxed as Integer; for example, page 1 of 20 sends {pageNo=1, pageSize=20}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        subscriptionList.add(NewAppService.getInstance()
                .getMyClassList(sign, temps, map)
                .subscribe(new ApiSubscriber<MyClassResp>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(MyClassResp data) {
                        mView.getMyClassList(data);
                    }
                }));
    }

    /**
     * Requests the exam list with no paging arguments, so the service decides which page comes
     * back; the result arrives as a BBDPageListEntity of ExamBean.
     */
    public void getExamList() {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(NewAppService.getInstance()
                .getExamList(sign, temps)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ExamBean>>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ExamBean> data) {
                        mView.getExamList(data);
                    }
                }));
    }

    /****首页-课程详情***/
    public void getCourseInfo(int id) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);
        // The course id travels under the key id, and the result goes to courseInfo, whose name
        // differs from this method's.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        subscriptionList.add(NewAppService.getInstance()
                .getCourseInfo(sign, temps, map)
                .subscribe(new ApiSubscriber<CourseInfo>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CourseInfo data) {
                        mView.courseInfo(data);
                    }
                }));
    }



    /*******直播列表*********/
    public void getLiveList(HashMap<String, Object> map) {
        // Unlike the other map-based calls, the caller supplies the whole map, so its keys and
        // values are sent exactly as given and must already match what NewAppService.getLiveList
        // expects.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(NewAppService.getInstance()
                .getLiveList(sign, temps, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<LiveListResp>>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<LiveListResp> data) {
                        mView.liveList(data);
                    }
                }));
    }

    /****获取直播地址***/
    public void getLiveUrl(int liveId) {
        // Looks up a live URL by int id through NewAppService, sending the id under the key id.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", liveId);

        subscriptionList.add(NewAppService.getInstance()
                .getLiveUrl(sign, temps, map)
                .subscribe(new ApiSubscriber<LiveUrlResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // Failures use errorUrl rather than error, so the view can tell a failed
                        // URL lookup apart from this presenter's other failures.
                        mView.errorUrl(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext( LiveUrlResp data) {
                        // liveId is captured from the method argument and passed back with the
                        // response, so the view knows which live the URL belongs to; for example,
                        // a request for live 7 yields liveUrl(data, 7).
                        mView.liveUrl(data,liveId);
                    }
                }));
    }
}
