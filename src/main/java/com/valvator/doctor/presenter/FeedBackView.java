/*
 * Receives the untyped response of a submitted feedback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface FeedBackView extends BaseView<FeedBackView> {
    void addFeedback(Object object);
}
