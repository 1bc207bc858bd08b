// Stand-in for EasyPopup (com.zyyoona7.popup): where a popup goes vertically against its anchor.
package com.zyyoona7.popup;

public interface YGravity {
    int CENTER = 0;
    int ABOVE = 1;
    int BELOW = 2;
    int ALIGN_TOP = 3;
    int ALIGN_BOTTOM = 4;
}
