// Stand-in for EasyPopup (com.zyyoona7.popup): a PopupWindow from a layout, shown beside an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Keeps the layout, size and focus flag until apply() builds the PopupWindow, which findViewById
 * and showAtAnchorView need. Placement measures unsized content, then turns the gravities into
 * offsets from the anchor's bottom-left for showAsDropDown: ABOVE, with a 40 px anchor and 100 px
 * popup, gives -140.
 */
public class EasyPopup {
    private Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutside = true;
    private View content;
    private PopupWindow popup;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        this.width = width;
        this.height = height;
        return setContentView(context, layoutId);
    }

    /** Whether the popup takes focus and closes on a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup apply() {
        content = LayoutInflater.from(context).inflate(layoutId, null);
        popup = new PopupWindow(content, width, height);
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) content.findViewById(id);
    }

    /** yGravity takes a YGravity value and xGravity an XGravity value; x and y shift the result in px. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = width > 0 ? width : content.getMeasuredWidth();
        int h = height > 0 ? height : content.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int xOff;
        switch (xGravity) {
            case XGravity.LEFT: xOff = -w; break;
            case XGravity.RIGHT: xOff = aw; break;
            case XGravity.ALIGN_LEFT: xOff = 0; break;
            case XGravity.ALIGN_RIGHT: xOff = aw - w; break;
            default: xOff = (aw - w) / 2;
        }
        int yOff;
        switch (yGravity) {
            case YGravity.ABOVE: yOff = -(ah + h); break;
            case YGravity.BELOW: yOff = 0; break;
            case YGravity.ALIGN_TOP: yOff = -ah; break;
            case YGravity.ALIGN_BOTTOM: yOff = -h; break;
            default: yOff = -(ah + h) / 2;
        }
        popup.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}
