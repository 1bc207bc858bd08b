/*
 * Read-only holder for a to-do entry: a type string, schedule and exam ids, an icon url and a
 * title. Both ids are present; nothing here ties either one to a type.
 */
package com.valvator.doctor.bean;

public class TodoResp {

    private String type;
    private String scheduleId;
    private String examId;
    private String iconUrl;
    private String title;

    public String getType() {
        return type;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getExamId() {
        return examId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
