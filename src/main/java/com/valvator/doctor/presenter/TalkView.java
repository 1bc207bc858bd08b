/*
 * A single callback that receives TalkPresenter's reply page; failures come through BaseView's
 * error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.TalkResp;

public interface TalkView extends BaseView<TalkView> {
    void onesReplyList(BBDPageListEntity<TalkResp> data);
}
