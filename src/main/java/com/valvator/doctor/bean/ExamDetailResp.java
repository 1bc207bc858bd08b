/*
 * Describes a finished exam: its name, score, comment and a list of topics. Each topic has
 * content, an optional image, a type value string, the answer and a list of selectable options.
 * Each option has a no label, a value and an upImgList string. Score is a string, not a number,
 * and every field is getter-only.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ExamDetailResp {

    private String comment;
    private String examName;
    private List<ExamTopicListBean> examTopicList;
    private String score;

    public String getComment() {
        return comment;
    }

    public String getExamName() {
        return examName;
    }

    public List<ExamTopicListBean> getExamTopicList() {
        return examTopicList;
    }

    public String getScore() {
        return score;
    }

    /**
     * One question; answer is a plain string with no link to the option objects, so callers must
     * match it against an option's no or value.
     */
    public static class ExamTopicListBean {

        private String answer;
        private String topicTypeValue;
        private String topicImg;
        private List<TopicSelectBean> topicSelect;
        private String topicContent;

        public String getAnswer() {
            return answer;
        }

        public String getTopicTypeValue() {
            return topicTypeValue;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public List<TopicSelectBean> getTopicSelect() {
            return topicSelect;
        }

        public String getTopicContent() {
            return topicContent;
        }

        /**
         * One option of a topic; upImgList is a single String, not a list.
         */
        public static class TopicSelectBean {

            private String no;
            private String upImgList;
            private String value;

            public String getNo() {
                return no;
            }

            public String getUpImgList() {
                return upImgList;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
