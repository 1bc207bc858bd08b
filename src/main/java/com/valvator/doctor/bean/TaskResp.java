/*
 * Holds one task entry as plain data with hand-written accessors. status, isToDetail and
 * maxYearMxbNum are ints, the other fields are Strings, and no method computes anything.
 */
package com.valvator.doctor.bean;

/**
 * description 任务模块返回数据
 */

public class TaskResp {
    /**
     * status : 0
     * taskDesc :
     * androidVersion : 4.2.4
     * iosVersion : 4.2.8
     * taskCode :
     * mxb : 1.1
     * mxbNum : 288
     */

    private int status;
    /**
     * isToDetail is an int flag with no constants defined here, and it stays 0 until set.
     */
    private int isToDetail;
    private String taskDesc;
    /**
     * Versions stay text, such as 4.2.4 in the sample, because a value with two dots fits no
     * numeric type. Compared as strings, 4.10 would sort before 4.9.
     */
    private String androidVersion;
    private String iosVersion;
    private String taskCode;
    /**
     * mxb (1.1 in the sample) and mxbNum (288) are Strings, while maxYearMxbNum is an int, so
     * using them together in arithmetic needs parsing first.
     */
    private String mxb;
    private String mxbNum;
    private int maxYearMxbNum;
    private String taskName;
    private String taskPic;

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getMxb() {
        return mxb;
    }

    public void setMxb(String mxb) {
        this.mxb = mxb;
    }

    public String getMxbNum() {
        return mxbNum;
    }

    public void setMxbNum(String mxbNum) {
        this.mxbNum = mxbNum;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskPic() {
        return taskPic;
    }

    public void setTaskPic(String taskPic) {
        this.taskPic = taskPic;
    }

    public int getMaxYearMxbNum() {
        return maxYearMxbNum;
    }

    public void setMaxYearMxbNum(int maxYearMxbNum) {
        this.maxYearMxbNum = maxYearMxbNum;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsToDetail() {
        return isToDetail;
    }

    public void setIsToDetail(int isToDetail) {
        this.isToDetail = isToDetail;
    }
}
