// Stand-in for contrarywind WheelView (com.contrarywind): a vertical wheel that scrolls, flings and settles on one item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE = 7;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint divider = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestures;
    private final float itemHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private boolean settling;
    private int centerColor = 0xFF2A2A2A;
    private int reported = -1;
    /** Scroll position in pixels: item i is centred at i * itemHeight. */
    private float pos;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        text.setTextSize(16 * density);
        text.setTextAlign(Paint.Align.CENTER);
        itemHeight = 16 * density * 2.4f;
        divider.setColor(0xFFD5D5D5);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                pos = clamp(pos + dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxPos();
                scroller.fling(0, (int) pos, 0, (int) -vy, 0, 0, min, max);
                settling = true;
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        pos = 0;
        reported = -1;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        settling = false;
        pos = clamp(index * itemHeight);
        reported = getCurrentItem();
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return Math.floorMod(Math.round(pos / itemHeight), count);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        pos = clamp(pos);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        divider.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float maxPos() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    private float clamp(float p) {
        return cyclic ? p : Math.max(0, Math.min(maxPos(), p));
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float width = 0;
        for (int i = 0; i < Math.min(count(), 200); i++) width = Math.max(width, text.measureText(label(i)));
        setMeasuredDimension(resolveSize((int) (width + itemHeight), widthSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !settling) {
            settle();
        }
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        return true;
    }

    private void settle() {
        float target = Math.round(pos / itemHeight) * itemHeight;
        settling = true;
        scroller.startScroll(0, (int) pos, 0, (int) (target - pos), 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            pos = clamp(scroller.getCurrY());
            invalidate();
        } else if (settling) {
            settling = false;
            float target = Math.round(pos / itemHeight) * itemHeight;
            if (Math.abs(target - pos) >= 1) {
                settle();
            } else {
                pos = target;
                int current = getCurrentItem();
                if (current != reported && count() > 0) {
                    reported = current;
                    if (listener != null) listener.onItemSelected(current);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, divider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, divider);
        int count = count();
        if (count == 0) return;
        int first = (int) Math.floor(pos / itemHeight) - VISIBLE / 2 - 1;
        float baseline = (text.descent() + text.ascent()) / 2;
        for (int i = first; i <= first + VISIBLE + 2; i++) {
            if (!cyclic && (i < 0 || i >= count)) continue;
            // Rows lie on a flat strip here, one itemHeight apart; the library's wheel draws them
            // around a drum, shrinking and squeezing rows away from the centre.
            float y = centerY + i * itemHeight - pos;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            text.setColor(center ? centerColor : 0xFFA8A8A8);
            canvas.drawText(label(Math.floorMod(i, count)), getWidth() / 2f, y - baseline, text);
        }
    }
}
