/*
 * Shows toast-like views directly through the WindowManager, one at a time, using a static queue
 * and a static Handler. show() adds the instance to the queue and starts a drain loop only if none
 * is running. The AtomicInteger acts as a running flag for that loop. Each drain step peeks at the
 * queue head and posts its show runnable. After the toast's duration it posts the hide runnable,
 * which removes the view and dequeues the toast, and then the next drain step. When a drain step
 * finds the queue empty, it sets the flag back to 0.
 */
package com.valvator.doctor.widght;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomToast implements IToast {
    /**
     * Created during class initialization, so it is bound to the Looper of whichever thread first
     * touches CustomToast; every show, hide and drain step runs on that thread.
     */
    private static Handler mHandler = new Handler();
    /**
     * FIFO of waiting and showing toasts; the head is the one on screen, and it only leaves the
     * queue in handleHide.
     */
    private static BlockingQueue<CustomToast> mQueue = new LinkedBlockingDeque<>();
    /**
     * Stays 0 while no drain step is scheduled and 1 while one is; show() raises it and
     * activeQueue lowers it when it finds the queue empty.
     */
    private static AtomicInteger mAtomicInteger = new AtomicInteger(0);
    private final Runnable mShow = new Runnable() {
        @Override
        public void run() {
            handleShow();
        }
    };
    private final Runnable mHide = new Runnable() {

        @Override
        public void run() {
            handleHide();
        }
    };
    /**
     * One shared static drain step, so removeCallbacks in cancel can drop a pending step no matter
     * which toast scheduled it.
     */
    private static final Runnable mActivite = new Runnable() {

        @Override
        public void run() {
            activeQueue();
        }
    };
    private View mView;
    private long mDurationMillis;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private Context mContext;

    @Override
    public void makeTextShow(String msg, long duration){
        // Builds and queues a new toast from this instance's context; this instance itself is not
        // shown.
        new CustomToast(mContext).setText(msg).setDuration(duration).setGravity(Gravity.BOTTOM,0,30).show();
    }

    public static IToast makeText(Context context, String text, long duration) {
        // Default placement is bottom-centred, 30 pixels up from the bottom edge; window offsets
        // are in pixels.
        return new CustomToast(context).setText(text).setDuration(duration).setGravity(Gravity.BOTTOM,0,30);
    }

    /**
     * Parameters mimic a system toast: wrap-content size, translucent, toast animation, and not
     * focusable or touchable so touches pass through. The view stays centred until setGravity
     * changes it.
     */
    public CustomToast(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = android.R.style.Animation_Toast;
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.setTitle("Toast");
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        mParams.gravity = Gravity.CENTER;
    }

    @Override
    @TargetApi(17)
    public IToast setGravity(int gravity, int offsetX, int offsetY) {
        // Relative gravity such as START is resolved to LEFT or RIGHT from mView's layout
        // direction, so setText or setView has to run before this call, as it does in makeText.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            gravity = Gravity.getAbsoluteGravity(gravity, mView.getContext().getResources().getConfiguration().getLayoutDirection());
        }
        mParams.gravity = gravity;
        // Weight 1 is set only when both bits of an axis mask are present, i.e. FILL_HORIZONTAL or
        // FILL_VERTICAL; BOTTOM alone leaves the weights untouched.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.HORIZONTAL_GRAVITY_MASK) {
            mParams.horizontalWeight = 1.0f;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.VERTICAL_GRAVITY_MASK) {
            mParams.verticalWeight = 1.0f;
        }
        mParams.y = offsetY;
        mParams.x = offsetX;
        return this;
    }

    @Override
    public IToast setDuration(long duration) {
        if (duration < 0) {
            mDurationMillis = 0;
        }
        // 0 maps to 2000 ms and 1 maps to 3500 ms, matching the Toast.LENGTH_SHORT and LENGTH_LONG
        // values; a value such as 5000 is used directly as milliseconds.
        if (duration == 0) {
            mDurationMillis = 2000;
        } else if (duration == 1) {
            mDurationMillis = 3500;
        } else {
            mDurationMillis = duration;
        }
        return this;
    }

    @Override
    public IToast setView(View view) {
        mView = view;
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mParams.horizontalMargin = horizontalMargin;
        mParams.verticalMargin = verticalMargin;
        return this;
    }

    @Override
    public IToast setText(String text) {
        // A platform toast is built only to borrow its default layout; its message TextView is
        // filled and the whole view adopted. If the platform returns no view, mView keeps its
        // previous value.
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            TextView message = (TextView) view.findViewById(android.R.id.message);
            message.setText(text);
            setView(view);
        }
        return this;
    }


    @Override
    public void show() {
        // Enqueue first, then start draining only if no loop is active; a toast queued while
        // another is showing waits until the running loop reaches it.
        mQueue.offer(this);
        if (mAtomicInteger.get() == 0) {
            mAtomicInteger.incrementAndGet();
            mHandler.post(mActivite);

        }
    }

    @Override
    public void cancel() {
        if (mAtomicInteger.get() == 0 && mQueue.isEmpty()) {
            return;
        } else if (this.equals(mQueue.peek())) {
            mHandler.removeCallbacks(mActivite);
            mHandler.post(mHide);
            mHandler.post(mActivite);
        }
    }

    private void handleShow() {
        if (mView != null) {
            // An already attached view is removed first, so addView never receives a view that
            // still has a parent.
            if (mView.getParent() != null) {
                mWindowManager.removeView(mView);
            }
            mWindowManager.addView(mView, mParams);
        }
    }

    private void handleHide() {
        if (mView != null) {
            // remove the view from the window manager.
            if (mView.getParent() != null) {
                mWindowManager.removeView(mView);
            }
            // After this, showing the same instance again adds nothing unless setView or setText
            // supplies a new view.
            mView = null;

        }
        // Dequeuing here lets the drain step posted after the hide see the next toast at the head.
        mQueue.remove(this);
    }

    private static void activeQueue() {
        // peek rather than poll: the head stays queued while it is displayed.
        CustomToast toast = mQueue.peek();
        if (toast == null) {
            mAtomicInteger.decrementAndGet();
        } else {
            mHandler.post(toast.mShow);
            // Hide and the next drain step share the same delay and are posted in this order, so
            // hide runs first; with 2000 ms the toast shows now, hides at about +2000 and the next
            // one starts right after.
            mHandler.postDelayed(toast.mHide, toast.mDurationMillis);
            mHandler.postDelayed(mActivite, toast.mDurationMillis);
        }
    }

}
