/*
 * ViewGroup that lays the content over its full width and the menu just past its right edge, so
 * opening means scrolling the group by the menu's measured width. Once a gesture moves sideways
 * past the touch slop, it is taken over and scrolls with the finger, held within 0 to the menu
 * width. On release the row settles open or closed by whether more than half the menu shows,
 * animated by a Scroller through computeScroll. The listener is asked at every touch down whether
 * another row was closed, and if so that whole gesture is swallowed.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row that slides left to reveal a menu: the first child is the content, the second the menu laid
 * out to its right. A horizontal drag opens or closes it; a touch while another row is open only
 * closes that row.
 */
public class SlideLayout extends ViewGroup {

    public interface OnStateChangeListener {
        void onChange(SlideLayout layout, boolean open);

        /**
         * Asked when a touch starts; true when it closed another open row, and the touch then does nothing else.
         */
        boolean closeAll(SlideLayout layout);
    }

    private final int touchSlop;
    private final Scroller scroller;
    private boolean enable = true;
    /**
     * The logical state; the scroll position can differ from it during a drag or an animation.
     */
    private boolean open;
    private boolean dragging;
    /**
     * Set at touch down when the listener closed another row, and held until up or cancel.
     */
    private boolean blocked;
    private float downX;
    private float downY;
    private float lastX;
    private OnStateChangeListener onStateChangeListener;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    /**
     * With false the row cannot be slid open.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        setOpen(false, true);
    }

    /**
     * With animate false the state is set at once without telling the listener (restoring a row's
     * state); with true the row slides and the listener is told of a change.
     */
    public void setOpen(boolean open, boolean animate) {
        // Worked out before the field is assigned, so the listener hears only real changes.
        boolean changed = this.open != open;
        this.open = open;
        // Before measuring, the menu width is 0, so onLayout applies the right offset again later.
        int target = open ? menuWidth() : 0;
        // Stops a running animation so it cannot fight the new target.
        scroller.abortAnimation();
        if (animate) {
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
            invalidate();
            if (changed && onStateChangeListener != null) {
                onStateChangeListener.onChange(this, open);
            }
        } else {
            // Jumps at once and leaves the listener untold.
            scrollTo(target, 0);
        }
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation has ended, which stops the redraw loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content sets the row's size, and the menu is then measured at its own width with
            // its height forced to the content's height.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        if (getChildCount() > 1) {
            getChildAt(1).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, w, h);
        }
        if (getChildCount() > 1) {
            // The menu sits just beyond the visible width, starting at x = w.
            getChildAt(1).layout(w, 0, w + menuWidth(), h);
        }
        // With no animation running, the scroll is snapped to match open, so a state set before
        // layout shows correctly.
        if (scroller.isFinished()) {
            scrollTo(open ? menuWidth() : 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning blocked intercepts the whole gesture, so onTouchEvent receives the rest of it
        // and swallows it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
            blocked = onStateChangeListener != null && onStateChangeListener.closeAll(this);
            return blocked;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfHorizontal(ev);
        }
        return dragging || blocked;
    }

    private void startDragIfHorizontal(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // The move must be wider than the slop and wider than it is tall: with slop 16, dx 20 and
        // dy 5 starts a drag, but dx 20 with dy 30 does not.
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            lastX = ev.getX();
            // The parent stops intercepting, so it cannot take the gesture once the row slides.
            getParent().requestDisallowInterceptTouchEvent(true);
            // A cancel copy goes to the view's own handling, so a pending press or click on the
            // row is dropped.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        // A swallowed gesture is consumed to its end, and the flag is then reset.
        if (blocked) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                blocked = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            startDragIfHorizontal(ev);
            if (dragging) {
                // Moving the finger left raises the scroll: from lastX 300 to 280 adds 20.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            // With a 160px menu, a scroll of 90 opens the row and 70 closes it.
            boolean toOpen = getScrollX() > menuWidth() / 2;
            // When the state stays the same, the row only slides back to it and the listener is
            // not told.
            if (toOpen == open) {
                scroller.startScroll(getScrollX(), 0, (open ? menuWidth() : 0) - getScrollX(), 0, 250);
                invalidate();
            } else {
                setOpen(toOpen, true);
            }
            return true;
        }
        // Touches that are not drags get the normal view handling, so taps on the row still work;
        // returning true keeps the rest of the gesture here.
        super.onTouchEvent(ev);
        return true;
    }
}
