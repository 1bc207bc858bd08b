package com.quamevik.baselibrary.nets.subscribers;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;

/**
 * The same subscriber as ApiSubscriber under this library's other name.
 */
public abstract class ResultSubscriber<T> extends ApiSubscriber<T> {
}
