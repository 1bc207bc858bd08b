/*
 * Carries a study plan response as plain data with hand-written getter and setter pairs: one
 * ScheduleInfoBean that sums up the schedule and a list of ScheduleListBean entries for its steps.
 * Every accessor only reads or writes its field, so nothing is derived or validated here. Unset
 * object and list fields stay null and unset ints stay 0, so callers must check scheduleInfo and
 * scheduleList before use.
 */
package com.valvator.doctor.bean;

import java.util.List;

/**
 * description 继续教育 学习计划的返回类
 */

public class StudyPlanResp {


    /**
     * scheduleList : [{"title":"mmt","subTitle":"mmt","videoId":0,"examId":10,"isFinal":0}]
     */

    private ScheduleInfoBean scheduleInfo;
    /**
     * The getter returns the same list reference the setter received, with no copy or sort, so
     * changes a caller makes to that list show up here.
     */
    private List<ScheduleListBean> scheduleList;

    public ScheduleInfoBean getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfoBean scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public List<ScheduleListBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * This is the header for the whole schedule. Its sample has totalCount 3 with finishCount 5,
     * so this class does not keep finishCount at or below totalCount.
     */
    public static class ScheduleInfoBean {
        /**
         * scheduleId : 25
         * scheduleDesc : tt
         * scheduleTitle : mmt
         * scheduleSubTitle : mmt
         * totalCount : 3
         * finishCount : 5
         * configId : 5
         * bindId : 26
         */

        private int scheduleId;
        private String scheduleDesc;
        private String scheduleTitle;
        private String scheduleSubTitle;
        private int totalCount;
        private int finishCount;
        private int configId;
        private int bindId;
        /**
         * doctorId is not in the sample and stays 0 until setDoctorId is called.
         */
        private int doctorId;

        public String getScheduleTitle() {
            return scheduleTitle;
        }

        public void setScheduleTitle(String scheduleTitle) {
            this.scheduleTitle = scheduleTitle;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public String getScheduleDesc() {
            return scheduleDesc;
        }

        public void setScheduleDesc(String scheduleDesc) {
            this.scheduleDesc = scheduleDesc;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public String getScheduleSubTitle() {
            return scheduleSubTitle;
        }

        public void setScheduleSubTitle(String scheduleSubTitle) {
            this.scheduleSubTitle = scheduleSubTitle;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getBindId() {
            return bindId;
        }

        public void setBindId(int bindId) {
            this.bindId = bindId;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
        }
    }

    /**
     * This is one step of the plan. Each entry carries both a videoId and an examId (0 and 10 in
     * the sample) plus an isFinal flag, and nothing here chooses which of them applies.
     */
    public static class ScheduleListBean {
        /**
         * title : mmt
         * subTitle : mmt
         * videoId : 0
         * examId : 10
         * isFinal : 0
         */

        private String cover;
        /**
         * isAvailable, finishStatus, isFinal, videoType and videoAuthority are ints rather than
         * booleans, so any value, zero or otherwise, passes through unchanged.
         */
        private int isAvailable;
        private int finishStatus;
        private String subTitle;
        private int examId;
        private int videoId;
        private String title;
        private int scheduleId;
        private int isFinal;
        /**
         * playUrl and polyvid are separate text fields, and setting one does not fill the other.
         */
        private String playUrl;
        private int videoType;
        private String polyvid;
        private int videoAuthority;
        /**
         * progress is a String, so a caller must parse it before any numeric use.
         */
        private String progress;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(int isAvailable) {
            this.isAvailable = isAvailable;
        }

        public int getFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(int finishStatus) {
            this.finishStatus = finishStatus;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
        }

        /**
         * Returns the raw int, so the sample value 0 is not turned into a boolean here.
         */
        public int getIsFinal() {
            return isFinal;
        }

        public void setIsFinal(int isFinal) {
            this.isFinal = isFinal;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public String getPolyvid() {
            return polyvid;
        }

        public void setPolyvid(String polyvid) {
            this.polyvid = polyvid;
        }

        public int getVideoAuthority() {
            return videoAuthority;
        }

        public void setVideoAuthority(int videoAuthority) {
            this.videoAuthority = videoAuthority;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }
    }
}
