/*
 * Callback through which a MyMsgPresenter delivers the message-type response.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.MyMessageResp;

public interface MyMsgView extends BaseView<MyMsgView>  {

    void getMsgType(MyMessageResp data);
}
