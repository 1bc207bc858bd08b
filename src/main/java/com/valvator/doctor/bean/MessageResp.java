/*
 * Holds one message: top-level strings and ints, plus a nested DataBean with further fields
 * reached through getData(). Every field on both classes is read-only through getters, so no
 * method here changes a value once the object exists. The top-level childId and DataBean.childId
 * are separate fields, and a caller must choose which one to read.
 */
package com.valvator.doctor.bean;

public class MessageResp {

    private String msgCode;
    /**
     * Null until assigned, so callers must check getData() before calling its getters or they get
     * a NullPointerException.
     */
    private DataBean data;
    private String serviceCode;
    private String avatar;
    /**
     * The int fields childId and measurementRecordId read 0 when never assigned, the same as a
     * real 0.
     */
    private int childId;
    private int measurementRecordId;
    private String msgTimestamp;
    private String orderId;
    private String subTitle;
    private String title;
    private String url;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChildId() {
        return childId;
    }

    public int getMeasurementRecordId() {
        return measurementRecordId;
    }

    public String getMsgTimestamp() {
        return msgTimestamp;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Static nested type, so its instances hold no reference to an enclosing MessageResp.
     */
    public static class DataBean {

        private String childIdentifier;
        private String objectId;
        private String childName;
        /**
         * This childId is independent of the outer one, and nothing here keeps the two equal.
         */
        private int childId;
        private String recipeCheckId;
        private String diagnoseInfo;
        private String typeName;
        private String patientType;
        private String polyvId;
        private String answerRecordId;

        public String getChildIdentifier() {
            return childIdentifier;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getChildName() {
            return childName;
        }

        public int getChildId() {
            return childId;
        }

        public String getRecipeCheckId() {
            return recipeCheckId;
        }

        public String getDiagnoseInfo() {
            return diagnoseInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPatientType() {
            return patientType;
        }

        public String getPolyvId() {
            return polyvId;
        }

        public String getAnswerRecordId() {
            return answerRecordId;
        }
    }
}
