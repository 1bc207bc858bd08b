/*
 * Holds a list of OrderListBean rows and a size string. Each row carries order and child
 * identifiers, display strings, a status and an unread count. Most values are read-only, but
 * unreadCount changes through setUnreadCount and hasNew through setHasNew. size is stored apart
 * from the list, so this class does not tie it to orderList.size().
 */
package com.valvator.doctor.bean;

import java.util.List;

public class NewBussinessResp {

    private List<OrderListBean> orderList;
    private String size;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public String getSize() {
        return size;
    }

    public static class OrderListBean {

        private String servicesCode;
        /**
         * orderId and childId are ints here and read 0 if never assigned.
         */
        private int orderId;
        private String childName;
        private String avatar;
        private int childId;
        private String childIdentifier;
        private int status;
        private String lastMsg;
        private int unreadCount;
        private String age;
        private String createdTime;
        private String gender;
        private int isEdit;
        /**
         * hasNew has a setter but no getter, so no method here reads it back, and it starts false.
         */
        private boolean hasNew;

        public String getServicesCode() {
            return servicesCode;
        }

        public int getOrderId() {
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

        public int getStatus() {
            return status;
        }

        public String getLastMsg() {
            return lastMsg;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        /**
         * Takes any int, since nothing here keeps the count non-negative.
         */
        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public String getAge() {
            return age;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getGender() {
            return gender;
        }

        public int getIsEdit() {
            return isEdit;
        }

        public void setHasNew(boolean hasNew) {
            this.hasNew = hasNew;
        }
    }
}
