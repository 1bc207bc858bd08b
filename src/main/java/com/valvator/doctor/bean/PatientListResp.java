/*
 * Holds a list of ListBean rows and a total kept as a string. Each row pairs int ids and the flags
 * isFollow and isSignDoctor with strings for name, age, gender and order details, and every value
 * is read only through getters.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class PatientListResp {

    private List<ListBean> list;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class ListBean {

        private String expirationDesc;
        private int childId;
        /**
         * userId has no getter, so callers reading a row through these getters see childId but
         * never userId.
         */
        private int userId;
        private int isFollow;
        private String orderDate;
        private String orderDesc;
        private String userAge;
        private String userGender;
        private String userName;
        private int isSignDoctor;

        public String getExpirationDesc() {
            return expirationDesc;
        }

        public int getChildId() {
            return childId;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsSignDoctor() {
            return isSignDoctor;
        }
    }
}
