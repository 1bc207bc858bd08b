/*
 * Callbacks the detail presenter uses to deliver each request's result; most failures arrive
 * through error(), while reply-list and thumb failures use errorList and errorThumb.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.PostDetailsResp;
import com.valvator.doctor.bean.ReplyResp;

/**
 * 帖子详情
 */
public interface PosttingDetailView extends BaseView<PosttingDetailView> {
     void getEssayDetail(PostDetailsResp postDetailsResp);

     void getReplyList(BBDPageListEntity<ReplyResp> replyResp);

     void errorList(String message);

     void follow(FocusStatusResp statusResp);

     /**
      * Receives the untyped result of postThumb.
      */
     void thumb(Object object);

     void errorThumb(String message);

     void collection(Object object);
}
