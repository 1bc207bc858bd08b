/*
 * Holds an exam header plus a list of per-question entries of the nested ExamTopicListBean type,
 * with every field set and read through plain accessors that do no checks. The outer object holds
 * the list only by reference: getExamTopicList returns the same list that was set, so changes made
 * through either side are visible to both. Scores are kept as strings, and nothing here parses or
 * totals them.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class AskResp {

    private String examDesc;//考试描述
    /**
     * Stored as text, like the per-question scores. topicNum is not checked against the size of
     * examTopicList.
     */
    private String doctorScore;
    private int topicNum;//题目总数量
    private String examName;//考试名称
    private int examId;//考试id
    /**
     * No unit or bound is applied to either time value, and both read 0 until set.
     */
    private int remainTime;//剩余考试时间
    private int examTime;//考试时间
    /**
     * Null until set, so callers that iterate it must handle a missing list.
     */
    private List<ExamTopicListBean> examTopicList;

    public String getExamDesc() {
        return examDesc;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    public String getDoctorScore() {
        return doctorScore;
    }

    public void setDoctorScore(String doctorScore) {
        this.doctorScore = doctorScore;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }


    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getExamTime() {
        return examTime;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public List<ExamTopicListBean> getExamTopicList() {
        return examTopicList;
    }

    public void setExamTopicList(List<ExamTopicListBean> examTopicList) {
        this.examTopicList = examTopicList;
    }

    /**
     * One entry per question. Its answer, option and range fields hold loosely typed values that
     * callers must cast or inspect.
     */
    public static class ExamTopicListBean {

        private String doctorTopicScore;//用户分数
        private String scoreDesc;//解析描述
        /**
         * The int flag and the type code are stored as given, and no accepted range is enforced
         * here.
         */
        private int isCorrect;
        private int topicType;
        private int topicNo;//题目序号
        private String topicScore;//题目分数
        private int topicId;//题目id
        /**
         * Declared as Object, so the stored value may be of any runtime type, and readers must
         * check it with instanceof before casting.
         */
        private Object doctorAnswer;
        private String topicContent;
        /**
         * Elements are plain Object values, and the list is stored and returned by reference
         * without copying.
         */
        private List<Object> topicSelect;

        private String correctAnswer;//正确答案
        private ScoreBean selectRange;//博弈选择范围
        private String topicImg;//题目图片

        public String getCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(String correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public String getDoctorTopicScore() {
            return doctorTopicScore;
        }

        public void setDoctorTopicScore(String doctorTopicScore) {
            this.doctorTopicScore = doctorTopicScore;
        }

        public String getTopicScore() {
            return topicScore;
        }

        public void setTopicScore(String topicScore) {
            this.topicScore = topicScore;
        }

        public int getTopicNo() {
            return topicNo;
        }

        public void setTopicNo(int topicNo) {
            this.topicNo = topicNo;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public Object getDoctorAnswer() {
            return doctorAnswer;
        }

        public void setDoctorAnswer(Object doctorAnswer) {
            this.doctorAnswer = doctorAnswer;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public int getTopicType() {
            return topicType;
        }

        public void setTopicType(int topicType) {
            this.topicType = topicType;
        }

        /**
         * Returns the stored list itself, so edits made through it change this entry.
         */
        public List<Object> getTopicSelect() {
            return topicSelect;
        }

        public ScoreBean getSelectRange() {
            return selectRange;
        }

        public void setSelectRange(ScoreBean selectRange) {
            this.selectRange = selectRange;
        }

        /**
         * Replaces the option list reference. Passing null makes getTopicSelect return null.
         */
        public void setTopicSelect(List<Object> topicSelect) {
            this.topicSelect = topicSelect;
        }

        public String getScoreDesc() {
            return scoreDesc;
        }

        public void setScoreDesc(String scoreDesc) {
            this.scoreDesc = scoreDesc;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public void setTopicImg(String topicImg) {
            this.topicImg = topicImg;
        }
    }
}
