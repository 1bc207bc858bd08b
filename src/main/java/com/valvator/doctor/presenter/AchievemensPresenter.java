/*
 * Fetches one page of AchievementsResp records with a signed AppService request and hands the
 * paged result, or the failure message through error, to an AchievemensView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AchievementsResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class AchievemensPresenter extends BasePresenter<AchievemensView> {

    public AchievemensPresenter(AchievemensView mView) {
        super(mView);
    }


    public void getAchievementslList(int pageNo) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // The page size is the literal 15, so callers choose only pageNo; pageNo is forwarded as
        // given, so the caller owns the starting page value and must step it by one page of 15
        // entries.
        subscriptionList.add(AppService.getInstance().getAchievementslList(sign, time, 15, pageNo).subscribe(new ApiSubscriber<BBDPageListEntity<AchievementsResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<AchievementsResp> respone) {
                mView.getAchievementslList(respone);
            }
        }));
    }

}
