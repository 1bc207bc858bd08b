package com.quamevik.baselibrary.nets.subscriber;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands every failure to onResultError as an ApiException: the server's own (envelope code, msg,
 * data), NETWORK_ERROR for a connection failure, -1 for anything else. The code TOKEN_EXPIRED also
 * posts a TokenExpiredEvent.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {
    public static final int TOKEN_EXPIRED = 401;
    public static final int NETWORK_ERROR = 1001;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("ApiSubscriber", e.toString());
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (e instanceof IOException) {
            ex = new ApiException(NETWORK_ERROR, "网络连接失败，请稍后重试", null);
        } else {
            ex = new ApiException(-1, "请求失败", null);
        }
        if (ex.getCode() == TOKEN_EXPIRED) {
            EventBus.getDefault().post(new TokenExpiredEvent());
        }
        onResultError(ex);
    }

    protected abstract void onResultError(ApiException ex);
}
