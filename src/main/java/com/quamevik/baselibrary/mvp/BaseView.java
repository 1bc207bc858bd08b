package com.quamevik.baselibrary.mvp;

/**
 * The callbacks every view of a presenter has. A view that shows no loading state of its own
 * needs no showLoading or hideLoading.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    void error(String msg);
}
