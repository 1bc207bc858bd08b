/*
 * Wraps one list of DiagnosticMedicalBean records, read back through getRecords.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class AccListResp {

    private List<DiagnosticMedicalBean> records;

    public List<DiagnosticMedicalBean> getRecords() {
        return records;
    }
}
