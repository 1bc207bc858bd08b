/*
 * Single callback receiving the untyped result of publishing a post.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface PosttingView extends BaseView<PosttingView> {
    void publishEssay(Object object);
}
