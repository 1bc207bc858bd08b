/*
 * Bundles a ranking list with a single rank entry, both read-only. The nested RankListBean shadows
 * the package-level RankListBean inside this class, so rankList and getRankList use
 * RankResp.RankListBean, whose fields differ from the top-level one. The two nested types hold
 * similar fields, but playAt is a String in DoctorRankInfoBean and an int in RankListBean, so
 * values cannot be copied across without conversion.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class RankResp {

    private List<RankListBean> rankList;
    private DoctorRankInfoBean doctorRankInfo;

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public DoctorRankInfoBean getDoctorRankInfo() {
        return doctorRankInfo;
    }

    /**
     * Single rank entry returned by getDoctorRankInfo; its fields are never assigned in this class
     * and default to 0 or null.
     */
    public static class DoctorRankInfoBean {

        private int rank;
        private String avatar;
        private String degree;
        private String userName;
        private String stationName;
        private String playAt;

        public int getRank() {
            return rank;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDegree() {
            return degree;
        }

        public String getUserName() {
            return userName;
        }

        public String getStationName() {
            return stationName;
        }

        public String getPlayAt() {
            return playAt;
        }
    }

    /**
     * Element type of rankList; unlike DoctorRankInfoBean it also carries a userId.
     */
    public static class RankListBean {

        private int rank;
        private String avatar;
        private String degree;
        private int playAt;
        private String stationName;
        private String userName;
        private String userId;

        public int getRank() {
            return rank;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDegree() {
            return degree;
        }

        public int getPlayAt() {
            return playAt;
        }

        public String getStationName() {
            return stationName;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
