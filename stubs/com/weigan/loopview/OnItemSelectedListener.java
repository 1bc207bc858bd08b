// Stand-in for LoopView (com.weigan.loopview): called when the wheel settles on an item.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
