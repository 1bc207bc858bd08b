/*
 * Sends signed search and follow requests through AppService and forwards each reply to the
 * attached SearchPostView. Each call reads a fresh timestamp and builds the sign string from that
 * same value. It keeps the resulting subscription in the inherited subscriptionList. Search
 * failures go to the view's error callback, while follow failures go to errorStatus, so the view
 * can tell the two apart.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class SearchPresenter extends BasePresenter<SearchPostView> {
    public SearchPresenter(SearchPostView mView) {
        super(mView);
    }

    public void search(final String query, String type, int pageSize, int pageNo, String timeLine) {
        // The timestamp is read once and used both to build the sign string and as a request
        // argument, so the pair sent to the server describes the same moment.
        final long timeTemps = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().search(s, timeTemps, query, type, pageSize, pageNo, timeLine)
                .subscribe(new ApiSubscriber<SearchResp>(){

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SearchResp searchResp) {
                        mView.search(searchResp);
                    }
                }));
    }
    /**
     * follow and followUserId are passed through to the server unchanged, and a failure is routed
     * to errorStatus rather than error.
     */
    public void follow(final int follow,String followUserId) {
        final long timeTemps = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().follow(s, timeTemps,follow,followUserId)
                .subscribe(new ApiSubscriber<FocusStatusResp>(){

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.errorStatus(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FocusStatusResp searchResp) {
                        mView.follow(searchResp);
                    }
                }));
    }

}
