/*
 * Popup menu whose content is built only when Builder.show() runs: each item string becomes a
 * white TextView in a horizontal, dark, rounded strip. Callers get a new instance, fill builder
 * with the anchor row and its position, the items, the touch point and a listener, then call
 * builder.show(). A tap reports the anchor row, its position and the item index, then dismisses
 * the menu. The strip is centred on the touch point and placed just above it, held at or below and
 * right of zero.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small dark menu of text items shown just above a touch point (e.g. "删除" on a long-pressed
 * row). Set up through builder, then show().
 */
public class QPopuWindow extends PopupWindow {

    public interface OnPopuListItemClickListener {
        /**
         * @param anchorView         the row the menu was opened for
         * @param anchorViewPosition that row's position
         * @param position           the menu item tapped
         */
        void onPopuListItemClick(View anchorView, int anchorViewPosition, int position);
    }

    private final Context context;
    /**
     * An inner-class instance, so it can read context and call setContentView, showAtLocation and
     * dismiss on this window.
     */
    public final Builder builder = new Builder();

    private QPopuWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background set lets a touch outside the menu
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A new menu for the screen.
     */
    public static QPopuWindow getInstance(Context context) {
        return new QPopuWindow(context);
    }

    public class Builder {
        private View anchorView;
        private int anchorViewPosition;
        /**
         * Starts empty, so show() without items builds an empty strip.
         */
        private String[] items = new String[0];
        private int rawX;
        private int rawY;
        private OnPopuListItemClickListener listener;

        public Builder bindView(View anchorView, int anchorViewPosition) {
            this.anchorView = anchorView;
            this.anchorViewPosition = anchorViewPosition;
            return this;
        }

        public Builder setPopupItemList(String[] items) {
            this.items = items;
            return this;
        }

        /**
         * The touch point on screen, in px.
         */
        public Builder setPointers(int rawX, int rawY) {
            this.rawX = rawX;
            this.rawY = rawY;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopuListItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * bindView must come first, because the anchor view is what showAtLocation receives.
         */
        public void show() {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#CC000000"));
            bg.setCornerRadius(6 * density);
            layout.setBackground(bg);
            for (int i = 0; i < items.length; i++) {
                final int position = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                item.setGravity(Gravity.CENTER);
                int pad = (int) (10 * density);
                item.setPadding(2 * pad, pad, 2 * pad, pad);
                // The listener is told first and the menu is dismissed after, whether or not a
                // listener is set.
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onPopuListItemClick(anchorView, anchorViewPosition, position);
                    }
                    dismiss();
                });
                layout.addView(item);
            }
            setContentView(layout);
            // Measured before showing, so its size is known for placing it.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // With rawX 500 and width 200, x is 400; with rawY 300, height 100 and density 2, y is
            // 300 - 100 - 16 = 184.
            int x = Math.max(0, rawX - layout.getMeasuredWidth() / 2);
            int y = Math.max(0, rawY - layout.getMeasuredHeight() - (int) (8 * density));
            showAtLocation(anchorView, Gravity.TOP | Gravity.START, x, y);
        }
    }
}
