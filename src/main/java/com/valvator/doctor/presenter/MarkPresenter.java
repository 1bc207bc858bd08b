/*
 * Fetches one page of evaluations for a MarkView. getPhone signs the request from a fresh
 * timestamp, calls orderMarkDetail and keeps the subscription in subscriptionList. It then passes
 * the page, or the failure message, back to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.EvelutionResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 评论
 */
public class MarkPresenter extends BasePresenter<MarkView> {
    public MarkPresenter(MarkView view) {
        super(view);
    }

    /**
     * 分页获取评价列表
     */
    public void getPhone(String doctorId, String month, int pageNo, int isAll) {

        // stamp and sign are computed on every call, so each page request carries its own matching
        // pair.
        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(stamp);
        // The page size of 15 is fixed rather than taken from the caller. doctorId, month, pageNo
        // and isAll vary.
        subscriptionList.add(AppService.getInstance().orderMarkDetail(sign, stamp, doctorId, month, 15, pageNo, isAll)
                .subscribe(new ApiSubscriber<BBDPageListEntity<EvelutionResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<EvelutionResp> answer) {
                        // The whole BBDPageListEntity is passed on untouched, and the view reads
                        // its paging fields.
                        mView.orderMarkDetail(answer);
                    }
                }));
    }
}
