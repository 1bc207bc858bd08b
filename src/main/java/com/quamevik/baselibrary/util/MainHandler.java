/*
 * A single Handler bound to the main looper, so the work and messages posted to it run on the UI
 * thread.
 */
package com.quamevik.baselibrary.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */

public class MainHandler extends Handler {
    private static MainHandler instance;


    public static MainHandler getInstance(){
        if (instance == null){
           // The second null check inside the lock stops two threads that both saw null from each
           // creating an instance.
           synchronized (MainHandler.class){
               if (instance == null){
                   instance = new MainHandler();
               }
           }
        }
        return instance;
    }


    private MainHandler() {
        super(Looper.getMainLooper());
    }
}
