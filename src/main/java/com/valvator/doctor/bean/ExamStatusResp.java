/*
 * Holds four String fields (a status, its message, a schedule id and a type name) with plain
 * accessors.
 */
package com.valvator.doctor.bean;

public class ExamStatusResp {

    /**
     * examStatus : 1
     * statusMsg : 已开始
     * scheduleId : 201929376170
     * typeName : 随访排程名字1
     */

    private String examStatus;
    private String statusMsg;
    private String scheduleId;
    private String typeName;


    /**
     * examStatus is a String here although the sample shows a number, and ExamResp keeps
     * examStatus as an int; compare it as text or parse it first.
     */
    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
