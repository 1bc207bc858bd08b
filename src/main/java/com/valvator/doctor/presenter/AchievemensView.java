/*
 * Receives the paged achievements result from AchievemensPresenter; failures come through the
 * error method inherited from BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.AchievementsResp;

public interface AchievemensView extends BaseView<AchievemensView> {

    void getAchievementslList(BBDPageListEntity<AchievementsResp> respone);
}
