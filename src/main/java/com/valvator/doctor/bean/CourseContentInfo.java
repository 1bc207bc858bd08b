/*
 * Holds one content item's display data: title, summary, tag, cover, author and author
 * description, a vid string, and click, collect, comment and share counts kept as strings.
 */
package com.valvator.doctor.bean;

public class CourseContentInfo {

    private String author;
    /**
     * The collection and join flags default to false and have no setters here.
     */
    private boolean collection;
    private String authorDesc;
    private String summary;
    private String tag;
    /**
     * Counts are strings, so adding to them or sorting by them needs parsing first.
     */
    private String clickNum;
    private String collectNum;
    private String commentNum;
    private String cover;
    private String shareNum;
    private String title;
    private boolean join;
    private String vid;

    public String getAuthor() {
        return author;
    }

    public boolean isCollection() {
        return collection;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getClickNum() {
        return clickNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCover() {
        return cover;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isJoin() {
        return join;
    }

    public String getVid() {
        return vid;
    }
}
