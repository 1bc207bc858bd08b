/*
 * Two overloads of getAllReplyList, one for each reply endpoint in PlayReplyPresenter; the
 * parameter type decides which one a reply reaches.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.PlayReplyResp;
import com.valvator.doctor.bean.ReplyResp;

public interface PlayReplyView extends BaseView<PlayReplyView> {
    void getAllReplyList(PlayReplyResp playReplyResp);
    void getAllReplyList(BBDPageListEntity<ReplyResp> replyResp);
}
