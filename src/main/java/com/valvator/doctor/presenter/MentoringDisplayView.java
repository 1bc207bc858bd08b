/*
 * Single callback for the claim list that receives one page of results; errors come through the
 * inherited error method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.MentoringDisplayResp;

public interface MentoringDisplayView extends BaseView<MentoringDisplayView> {
    void claimList(BBDPageListEntity<MentoringDisplayResp> respone);
}
