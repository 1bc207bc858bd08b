/*
 * Receives the ReplyResp that PostReplyPresenter gets back after publishing a reply.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ReplyResp;

public interface PostReplyView extends BaseView<PostReplyView> {
    void publishReply(ReplyResp replyResp);
}
