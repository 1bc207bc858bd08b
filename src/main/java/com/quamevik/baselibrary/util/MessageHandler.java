/*
 * Callback contract for receiving an android.os.Message passed between threads.
 */
package com.quamevik.baselibrary.util;

import android.os.Message;

/**
 * Description:线程间数据传输接口
 */

public interface MessageHandler {
    public void handleMessage(Message messages);
}
