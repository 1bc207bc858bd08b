// Stand-in for contrarywind WheelView (com.contrarywind): an item that gives the text the wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
