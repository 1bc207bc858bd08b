/*
 * Callbacks for ReplyPresenter: the publishReply overloads are chosen by the argument's static
 * type, so typed and untyped publish results land in different methods, while errorList is used
 * only for child-reply list failures.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ReplyChildResp;
import com.valvator.doctor.bean.ReplyResp;

/**
 * 视图 - 评论回复
 */

public interface ReplyView extends BaseView<ReplyView> {

    void getReplyList(BBDPageListEntity<ReplyChildResp> replyChild);
    void publishReply(ReplyResp replyResp);
    void publishReply(Object publish);
    void collection(Object collection);
    void errorList(String errList);
    void getAllReplyList(BBDPageListEntity<ReplyResp> replyBooks);
}
