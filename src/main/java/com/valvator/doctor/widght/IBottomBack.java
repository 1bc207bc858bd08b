/*
 * Callback that receives the chosen string and its list index.
 */
package com.valvator.doctor.widght;

public interface IBottomBack {
    void selectTime(String selcter,int i);
}
