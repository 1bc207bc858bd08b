package com.valvator.doctor.widght;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.valvator.doctor.App;

/**
 * App-wide short toast. Calls from a worker thread are posted to the main thread.
 */
public class SystemToast {
    private static Toast toast;

    public static void makeTextShow(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> makeTextShow(msg));
            return;
        }
        // One toast at a time: a new text replaces the one still showing.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
