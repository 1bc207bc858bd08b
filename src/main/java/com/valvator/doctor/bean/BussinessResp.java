/*
 * Acts only as an outer holder for OrderListBean, which describes one order row: its type, status
 * and id, the child's name, avatar, numeric id and identifier, a creation time, age, gender, last
 * message, unread count and an isEdit value.
 */
package com.valvator.doctor.bean;

public class BussinessResp {

    public static class OrderListBean {

        private String orderType;
        private String status;
        private String orderId;
        private String childName;
        private String avatar;
        private int childId;
        private String childIdentifier;
        private String createdTimeNew;
        private String age;
        private String gender;
        private String lastMsg;
        /**
         * As an int it defaults to 0, never null, when nothing assigns it.
         */
        private int unreadCount;
        /**
         * Also an int that defaults to 0; the getter returns it unchanged, leaving callers to
         * decide which values mean editable.
         */
        private int isEdit;

        public String getOrderType() {
            return orderType;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getChildName() {
            return childName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getChildId() {
            return childId;
        }

        public String getChildIdentifier() {
            return childIdentifier;
        }

        public String getCreatedTimeNew() {
            return createdTimeNew;
        }

        public String getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }

        public String getLastMsg() {
            return lastMsg;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public int getIsEdit() {
            return isEdit;
        }
    }
}
