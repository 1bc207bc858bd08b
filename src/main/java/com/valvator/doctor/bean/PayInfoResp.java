/*
 * Wraps a single PayConfigBean of seven strings, reached through getPayConfig(), which returns
 * null when no config was assigned.
 */
package com.valvator.doctor.bean;

public class PayInfoResp {

    private PayConfigBean payConfig;

    public PayConfigBean getPayConfig() {
        return payConfig;
    }

    /**
     * All seven values are read-only. sign and timestamp are held exactly as given, and nothing
     * here computes, checks or converts them.
     */
    public static class PayConfigBean {

        private String appid;
        private String noncestr;
        /**
         * A field cannot be named package because that word is a Java keyword.
         */
        private String packageValue;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
