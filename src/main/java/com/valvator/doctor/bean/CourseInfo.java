/*
 * Describes a course: its integer id and type, name, introduction, cover, tag, price and share
 * URL, its studies, collect, comment and share counts held as strings, join and collection flags,
 * and a list of content entries. The outer fields can only be read, through getters. Each
 * ContentsBean entry holds a content id, type and size, an exam name with start and end dates, a
 * study status text and a title. ClassCourseResp reuses this same nested type for its own content
 * list.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class CourseInfo {

    private int courseType;
    private boolean join;
    private List<ContentsBean> contents;
    private String shareUrl;
    private boolean collection;
    private String price;
    private String cover;
    private int courseId;
    private String name;
    private String tag;
    private String collectNum;
    private String commentNum;
    private String introduce;
    private String shareNum;
    private String studiesNumber;

    public int getCourseType() {
        return courseType;
    }

    public boolean isJoin() {
        return join;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by everything
     * else that holds this object.
     */
    public List<ContentsBean> getContents() {
        return contents;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isCollection() {
        return collection;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getStudiesNumber() {
        return studiesNumber;
    }

    /**
     * Five fields have setters (contentId, contentType, endDate, examName and startDate), while
     * contentSize, studyStatusStr and title can only be read, so an entry can be edited in place
     * only through those five.
     */
    public static class ContentsBean {

        private int contentId;
        private String contentType;
        private String contentSize;
        private String endDate;
        private String examName;
        private String startDate;
        private String studyStatusStr;
        private String title;

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentSize() {
            return contentSize;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStudyStatusStr() {
            return studyStatusStr;
        }

        public String getTitle() {
            return title;
        }
    }
}
