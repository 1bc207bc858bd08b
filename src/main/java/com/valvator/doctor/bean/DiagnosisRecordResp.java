/*
 * Holds a diagnose object with three strings (diagnose, secondaryDiagnose and tcmDiagnose), a
 * suggestion string and a list of prescriptions. Each prescription keeps its advice, unit and
 * total quantity, usage, execution frequency and days as strings.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DiagnosisRecordResp {

    private List<PrescriptionsBean> prescriptions;
    private DiagnoseBean diagnose;
    private String suggestion;

    public List<PrescriptionsBean> getPrescriptions() {
        return prescriptions;
    }

    public DiagnoseBean getDiagnose() {
        return diagnose;
    }

    public String getSuggestion() {
        return suggestion;
    }

    /**
     * Groups the three diagnosis strings so that getDiagnose can return them as one object.
     */
    public static class DiagnoseBean {

        private String tcmDiagnose;
        private String diagnose;
        private String secondaryDiagnose;

        public String getTcmDiagnose() {
            return tcmDiagnose;
        }

        public String getDiagnose() {
            return diagnose;
        }

        public String getSecondaryDiagnose() {
            return secondaryDiagnose;
        }
    }

    public static class PrescriptionsBean {

        private String doctorAdvice;
        /**
         * Quantities and days are held as text, so any arithmetic on them needs parsing first.
         */
        private String unitQuantity;
        private String usage;
        private String executeFreqency;
        private String days;
        private String totalQuantity;

        public String getDoctorAdvice() {
            return doctorAdvice;
        }

        public String getUnitQuantity() {
            return unitQuantity;
        }

        public String getUsage() {
            return usage;
        }

        public String getExecuteFreqency() {
            return executeFreqency;
        }

        public String getDays() {
            return days;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }
    }
}
