/*
 * Wraps a list of referral rows with a size string, both read-only. size is a String stored on its
 * own, not a count derived from list, so the two can disagree and need separate checks.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ReferralResp {

    private List<ListBean> list;
    private String size;

    public List<ListBean> getList() {
        return list;
    }

    public String getSize() {
        return size;
    }

    /**
     * One referral row; it repeats a subset of ReferralDetailsResp fields, with diagnoseId kept as
     * a String.
     */
    public static class ListBean {

        private int status;
        private String time;
        private int ap;
        private String className;
        private String orderDate;
        private String userName;
        private String diagnoseId;

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public int getAp() {
            return ap;
        }

        public String getClassName() {
            return className;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getDiagnoseId() {
            return diagnoseId;
        }
    }
}
