/*
 * Read-only holder of an exam's name, time, topic count and tips, with getters only.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ExamInfoResp {

    private List<String> tips;
    private String examName;
    private String examTime;
    /**
     * The count is kept as text; nothing here parses it.
     */
    private String topicNum;

    public List<String> getTips() {
        return tips;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getTopicNum() {
        return topicNum;
    }
}
