/*
 * Callbacks for editing or deleting the list item at a position.
 */
package com.valvator.doctor.utils;

public interface StatusCallBack {

    void edit(int positon);

    void del(int positon);
}
