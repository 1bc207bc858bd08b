/*
 * Wraps a list of RecordsBean entries, each with diagnosis, creation time, id and logCodeStr
 * strings plus one boolean flag, all read-only.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class PatientFollowResp {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String diagnosis;
        private String createdDatetime;
        private String id;
        private String logCodeStr;
        private boolean isShowWriteQuestion;

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getCreatedDatetime() {
            return createdDatetime;
        }

        public String getId() {
            return id;
        }

        public String getLogCodeStr() {
            return logCodeStr;
        }

        /**
         * The getter is named isIsShowWriteQuestion because the field itself starts with "is". It
         * returns false when the field was never assigned.
         */
        public boolean isIsShowWriteQuestion() {
            return isShowWriteQuestion;
        }
    }
}
