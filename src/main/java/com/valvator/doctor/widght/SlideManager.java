package com.valvator.doctor.widght;

/**
 * Keeps at most one SlideLayout of a list open.
 */
public class SlideManager {
    private SlideLayout openLayout;

    /**
     * Records a row opening or closing; a row that opens closes the one open before.
     */
    public void onChange(SlideLayout layout, boolean open) {
        if (open) {
            if (openLayout != null && openLayout != layout && openLayout.isOpen()) {
                openLayout.close();
            }
            openLayout = layout;
        } else if (openLayout == layout) {
            openLayout = null;
        }
    }

    /**
     * Closes the open row unless it is layout; true when a row was closed.
     */
    public boolean closeAll(SlideLayout layout) {
        if (openLayout != null && openLayout != layout && openLayout.isOpen()) {
            openLayout.close();
            openLayout = null;
            return true;
        }
        return false;
    }
}
