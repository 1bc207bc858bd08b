/*
 * Groups patients under one patient type for an expandable list. The outer object holds the type
 * code, its display name, a total string and the member list. Each PatientListBean holds one
 * patient's details. At both levels a checked flag is changed through setChecked or changeChecked,
 * and orderDesc is the only other writable field. The group flag and the member flags are
 * independent: flipping one does not touch the others, so callers must keep them in step.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ExpandPatientResp {

    private List<PatientListBean> patientList;
    private String patientType;
    private boolean checked;
    private String total;
    private String typeName;

    public List<PatientListBean> getPatientList() {
        return patientList;
    }

    public String getPatientType() {
        return patientType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTotal() {
        return total;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Flips the group flag, which starts false; calling it twice restores the first value.
     */
    public void changeChecked() {
        checked = !checked;
    }

    /**
     * One patient row; userId is an int while fatherId is a string.
     */
    public static class PatientListBean {

        private String fatherId;
        private int userId;
        private String userName;
        private String userAge;
        private String userGender;
        private int isFollowUp;
        private String orderDate;
        private String orderDesc;
        private String phone;
        private boolean checked;
        private String userStyle;

        public String getFatherId() {
            return fatherId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getUserGender() {
            return userGender;
        }

        public int getIsFollowUp() {
            return isFollowUp;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getUserStyle() {
            return userStyle;
        }

        /**
         * Flips only this patient's flag, for example false becomes true, and leaves the group
         * flag as it was.
         */
        public void changeChecked() {
            checked = !checked;
        }
    }
}
