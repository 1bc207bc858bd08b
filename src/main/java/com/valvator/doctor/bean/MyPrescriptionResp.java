/*
 * Holds a list of RecordsBean entries along with total, which is stored as a string rather than a
 * number. Each record carries strings for names, creation time and ids, plus three int fields,
 * checkedStatus, isDeleted and recipeType, whose values this class passes through without
 * interpreting. All fields are read through getters only.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class MyPrescriptionResp {

    private List<RecordsBean> records;
    private String total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getTotal() {
        return total;
    }

    public static class RecordsBean {

        private int checkedStatus;
        private String allDiseaseName;
        private String createTime;
        private String deptName;
        private String patientName;
        private String doctorName;
        /**
         * Each record has both id and recipeId as two separate strings, and this class does not
         * relate one to the other.
         */
        private String id;
        private int isDeleted;
        private int recipeType;
        private String recipeId;

        public int getCheckedStatus() {
            return checkedStatus;
        }

        public String getAllDiseaseName() {
            return allDiseaseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getRecipeType() {
            return recipeType;
        }

        public String getRecipeId() {
            return recipeId;
        }
    }
}
