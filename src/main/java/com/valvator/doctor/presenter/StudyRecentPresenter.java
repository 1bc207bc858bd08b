/*
 * Loads the paged list of recorded lessons and looks up live URLs for a StudyRecentView. Each
 * method signs the request with a fresh SignUtils value, calls AppService, stores the subscription
 * in the inherited subscriptionList and forwards the response to the view. List failures go to
 * mView.error, while live URL failures go to errorLive.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.StudyRecentResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class StudyRecentPresenter extends BasePresenter<StudyRecentView> {

    public StudyRecentPresenter( StudyRecentView mView) {
        super(mView);
    }

    /*
     * 网课录播列表
     *
     * */
    public void videoPlayList(int pageNo,int pageSize) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        // pageNo and pageSize are passed unchecked as positional arguments, and the result is a
        // BBDPageListEntity of StudyRecentResp.
        subscriptionList.add(AppService.getInstance().videoPlayList(sign, temps,pageNo,pageSize)
                .subscribe(new ApiSubscriber<BBDPageListEntity<StudyRecentResp>>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<StudyRecentResp> data) { mView.videoPlayList(data); }
                }));
    }

    public void getLiveUrl(String liveNo) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance()
                .getLiveUrl(sign,temps,liveNo)
                .subscribe(new ApiSubscriber<LiveResp>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        // A separate error callback lets the view handle a failed live lookup
                        // differently from a failed list load.
                        mView.errorLive(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LiveResp data) {
                        mView.getLiveUrl(data);
                    }
                }));
    }
}
