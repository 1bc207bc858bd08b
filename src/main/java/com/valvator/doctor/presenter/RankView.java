/*
 * Single callback receiving one page of ranking data.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.RankResp;

public interface RankView extends BaseView<RankView> {
    void getLearnRank(RankResp rankResp);
}
