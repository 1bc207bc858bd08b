package com.valvator.doctor.bean;

public class SchoolResp {

    public static class SchoolVideoListBean {

        private String videoCover;
        private String videoDesc;
        private String videoTitle;

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideoDesc() {
            return videoDesc;
        }

        public String getVideoTitle() {
            return videoTitle;
        }
    }
}
