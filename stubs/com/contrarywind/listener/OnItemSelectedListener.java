// Stand-in for contrarywind WheelView (com.contrarywind): called when the wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
