/*
 * Wraps a team information response: a service code and a nested DataBean. The DataBean carries
 * child and doctor ids, names and avatars, a group chat id, an order type and a location. The
 * outer object only holds a reference to DataBean, and no method copies or checks it. So when the
 * data part is absent, getData returns null, and callers must check for that before reading nested
 * fields.
 */
package com.valvator.doctor.bean;

/**
 * @describe 团队信息返回体
 */

public class InfoResp {

    /**
     * Null until setData is called; every read of the nested values goes through this reference.
     */
    private DataBean data;
    //服务编号
    private String serviceCode;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }


    /**
     * Static nested class, so it can be created and filled without any InfoResp instance and then
     * attached through setData.
     */
    public static class DataBean {
        //多方视频通话使用；固定为105,答疑问诊为101，sos为88
        private String orderType;

        /**
         * childId is an int while the other ids are strings, so a missing child id reads as 0
         * rather than null.
         */
        private int childId;
        private String childName;
        /**
         * These ids are opaque strings here; nothing checks that they are numeric or non-empty.
         */
        private String answerRecordId;
        private String objectId;
        private String doctorId;
        private String doctorName;
        //群聊id
        private String polyvId;
        //首页用户当前位置
        private String locate;
        //孩子标识
        private String childIdentifier;
        //孩子头像
        private String childAvatar;
        //医生头像
        private String doctorAvatar;

        public String getLocate() {
            return locate;
        }

        public void setLocate(String locate) {
            this.locate = locate;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getPolyvId() {
            return polyvId;
        }

        public void setPolyvId(String polyvId) {
            this.polyvId = polyvId;
        }


        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getChildIdentifier() {
            return childIdentifier;
        }

        public void setChildIdentifier(String childIdentifier) {
            this.childIdentifier = childIdentifier;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getChildAvatar() {
            return childAvatar;
        }

        public void setChildAvatar(String childAvatar) {
            this.childAvatar = childAvatar;
        }


        public int getChildId() {
            return childId;
        }

        public void setChildId(int childId) {
            this.childId = childId;
        }

        public String getDoctorAvatar() {
            return doctorAvatar;
        }

        public void setDoctorAvatar(String doctorAvatar) {
            this.doctorAvatar = doctorAvatar;
        }


        public String getAnswerRecordId() {
            return answerRecordId;
        }

        public void setAnswerRecordId(String answerRecordId) {
            this.answerRecordId = answerRecordId;
        }

        /**
         * orderType is text, so checks against the numeric values listed for it must compare
         * strings such as "105", not ints.
         */
        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
