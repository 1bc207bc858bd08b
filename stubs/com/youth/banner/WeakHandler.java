// Stand-in for youth banner 1.x (com.youth.banner): posts delayed tasks on the main thread.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
