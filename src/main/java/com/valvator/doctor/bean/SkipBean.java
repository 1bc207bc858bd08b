package com.valvator.doctor.bean;

/**
 * Pairs a target string, locateTo, with a nested DataBean of ids and links for that target. The
 * class never reads locateTo to decide which DataBean fields apply; all of them are kept side by
 * side and unused ones stay at 0 or null. The data field is null until set, so callers must check
 * it before reading any nested value.
 */
public class SkipBean {


    /**
     * locateTo : message
     * data : {"courseId":"1","gradesId":611,"examId":"1"}
     */

    private String locateTo;
    /**
     * setData stores the given reference, so later changes to that DataBean show through getData.
     */
    private DataBean data;

    public String getLocateTo() {
        return locateTo;
    }

    public void setLocateTo(String locateTo) {
        this.locateTo = locateTo;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer SkipBean. Its ids mix types:
     * courseId, gradesId, vid and videoAuthority are ints, while examId, essayId, videoId,
     * schedulId and liveId are strings.
     */
    public static class DataBean {
        /**
         * courseId : 1
         * gradesId : 611
         * examId : 1
         */

        private int courseId;
        private int gradesId;
        private String examId;
        /**
         * playUrl is stored as given, without any check.
         */
        private String playUrl;
        private String essayId;
        private String videoId;
        private int vid;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getGradesId() {
            return gradesId;
        }

        public void setGradesId(int gradesId) {
            this.gradesId = gradesId;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getEssayId() {
            return essayId;
        }

        public void setEssayId(String essayId) {
            this.essayId = essayId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        /**
         * These fields are declared after the methods above; field order makes no difference to
         * how they are stored or accessed.
         */
        private int videoAuthority;

        private String schedulId;

        /**
         * liveId is a String here, while PushMsgLiveInfo stores its liveId as an int, so passing
         * one to the other needs a conversion.
         */
        private String liveId;

        public int getVideoAuthority() {
            return videoAuthority;
        }

        public void setVideoAuthority(int videoAuthority) {
            this.videoAuthority = videoAuthority;
        }

        public String getSchedulId() {
            return schedulId;
        }

        public void setSchedulId(String schedulId) {
            this.schedulId = schedulId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }
    }
}
