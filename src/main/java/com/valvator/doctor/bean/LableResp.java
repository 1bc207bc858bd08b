/*
 * Label with an id and text fixed by the constructor, a checked flag callers can set, and a count
 * with no setter that stays 0 unless filled by other means.
 */
package com.valvator.doctor.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape,
 * and adding or removing a field changes it.
 */
public class LableResp implements Serializable {

    private String label;
    private int labelId;
    private boolean checked;
    private int count;

    public LableResp(int labelId, String label) {
        this.labelId = labelId;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelId() {
        return labelId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCount() {
        return count;
    }
}
