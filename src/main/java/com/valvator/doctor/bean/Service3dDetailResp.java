/*
 * Summarises one service record: its status and description, the child's name, age and gender, the
 * package name, an eventId and a list of events. All fields are read-only; status is an int with
 * statusDesc as its text, stored separately with no mapping between them.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class Service3dDetailResp {

    private int status;
    private List<EventsBean> events;
    private String age;
    private String childName;
    private int eventId;
    private int gender;
    private String servicePackageName;
    private String statusDesc;

    public int getStatus() {
        return status;
    }

    public List<EventsBean> getEvents() {
        return events;
    }

    public String getAge() {
        return age;
    }

    public String getChildName() {
        return childName;
    }

    public int getEventId() {
        return eventId;
    }

    public int getGender() {
        return gender;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * One event in the list; eventType and id are ints, while createdDateTime stays a string with
     * no parsing in this class.
     */
    public static class EventsBean {

        private int eventType;
        private int id;
        private String eventDesc;
        private String createdDateTime;
        private String eventName;

        public int getEventType() {
            return eventType;
        }

        public int getId() {
            return id;
        }

        public String getEventDesc() {
            return eventDesc;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getEventName() {
            return eventName;
        }
    }
}
