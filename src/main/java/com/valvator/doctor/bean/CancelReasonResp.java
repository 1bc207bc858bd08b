/*
 * Holds a reason label fixed by the constructor and a checked flag that starts false, because the
 * constructor leaves it unset, and can be changed later.
 */
package com.valvator.doctor.bean;

public class CancelReasonResp {

    private String name;
    private boolean checked;

    public CancelReasonResp(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
