/*
 * Wraps a list of RecordsBean entries, each holding three strings and an int id, all read through
 * getters. getRecords() returns null if the list was never assigned, so callers must check before
 * iterating.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class MyClassResp {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String courseNumber;
        private String gradeName;
        private String leaguesName;
        private int id;

        public String getCourseNumber() {
            return courseNumber;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getLeaguesName() {
            return leaguesName;
        }

        public int getId() {
            return id;
        }
    }
}
