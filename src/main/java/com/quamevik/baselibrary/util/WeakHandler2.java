package com.quamevik.baselibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that passes its messages on to a MessageHandler it holds only weakly, so a
 * pending message does not keep a finished Activity alive; once that is collected, messages are
 * dropped.
 */
public class WeakHandler2 extends Handler {

    private final WeakReference<MessageHandler> mHandler;

    public WeakHandler2(MessageHandler handler) {
        super(Looper.getMainLooper());
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = mHandler.get();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
