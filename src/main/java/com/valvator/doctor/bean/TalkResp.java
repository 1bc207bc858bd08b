/*
 * Read-only holder for one reply: the essay it answers, the replier's id, name, avatar and user
 * type, publish and reply times, a floor number, and the reply body. The body is a list of
 * PostContentBean items inside ReplyContentBean, so one reply can hold several content pieces.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class TalkResp {

    private EssayBean essay;
    private String publishTime;
    private String replierAvatar;
    private String replierId;
    private String replierName;
    private String replierUserType;
    private ReplyContentBean replyContent;
    private String replyTime;
    /**
     * Int that reads 0 when unset.
     */
    private int floorNum;

    public EssayBean getEssay() {
        return essay;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getReplierAvatar() {
        return replierAvatar;
    }

    public String getReplierId() {
        return replierId;
    }

    public String getReplierName() {
        return replierName;
    }

    public String getReplierUserType() {
        return replierUserType;
    }

    public ReplyContentBean getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public int getFloorNum() {
        return floorNum;
    }

    /**
     * The answered essay's id, title and content, each kept as text.
     */
    public static class EssayBean {

        private String essayContent;
        private String essayTitle;
        private String essayId;

        public String getEssayContent() {
            return essayContent;
        }

        public String getEssayTitle() {
            return essayTitle;
        }

        public String getEssayId() {
            return essayId;
        }
    }

    /**
     * Wraps the body one level below the reply as contentBody; the list may be null if the source
     * omits it.
     */
    public static class ReplyContentBean {

        private List<PostContentBean> contentBody;

        public List<PostContentBean> getContentBody() {
            return contentBody;
        }
    }
}
