package com.quamevik.baselibrary.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Base of the presenters. A screen registers its presenter with getLifecycle().addObserver, and
 * when the screen is destroyed every request still in subscriptionList is unsubscribed, so no
 * result reaches a dead view.
 */
public class BasePresenter<V> implements LifecycleObserver {

    protected V mView;

    protected List<Subscription> subscriptionList = new ArrayList<>();

    public BasePresenter(V view) {
        mView = view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }
}
