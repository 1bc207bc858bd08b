/*
 * Callback receiving the untyped reply of a group-message send.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface GroupSendView extends BaseView<GroupSendView> {
    void multiPushMsg(Object o);

}
