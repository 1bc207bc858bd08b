/*
 * Bundles search results as two lists, users and essays, each null if never assigned. Each list
 * holds its own nested type, and the getters return the stored lists, so changes made through them
 * reach every later reader.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class SearchResp {

    private List<UserListBean> userList;
    private List<EssayListBean> essayList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public List<EssayListBean> getEssayList() {
        return essayList;
    }

    /**
     * One essay hit; all four fields, including time, are read-only strings.
     */
    public static class EssayListBean {

        private String content;
        private String essayId;
        private String title;
        private String time;

        public String getContent() {
            return content;
        }

        public String getEssayId() {
            return essayId;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * One user hit. Only followStatus has a setter, so it is the one field that can change on a
     * filled row; id and userId are kept as separate strings.
     */
    public static class UserListBean {

        /**
         * An int, unlike the string fields below; its allowed values are not defined here.
         */
        private int followStatus;
        private String userId;
        private String userType;
        private String avatar;
        private String id;
        private String realname;
        private String degree;
        private String deptName;
        private String stationName;

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getDegree() {
            return degree;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getStationName() {
            return stationName;
        }
    }
}
