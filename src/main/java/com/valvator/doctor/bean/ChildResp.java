/*
 * Acts only as an outer holder for ChildInsVideoListBean, which carries a video's cover,
 * description and title as strings.
 */
package com.valvator.doctor.bean;

public class ChildResp {

    public static class ChildInsVideoListBean {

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
