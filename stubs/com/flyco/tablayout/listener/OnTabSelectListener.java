// Stand-in for FlycoTabLayout (com.flyco.tablayout): the tab selection callback.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
