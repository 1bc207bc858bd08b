/*
 * Pairs a label id with its label text, both set only by the constructor.
 */
package com.valvator.doctor.bean;

public class CommitLabelResp {

    private String labelId;
    private String label;

    public CommitLabelResp(String labelId, String label) {
        this.labelId = labelId;
        this.label = label;
    }
}
