/*
 * Callback for a positive click and a negative (cancel) click.
 */
package com.valvator.doctor.widght;

public interface OnClickBottomListener {
    void onPositiveClick();

    /**
     * 取消
     */
    void onNegtiveClick();
}
