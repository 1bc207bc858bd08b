/*
 * Holds an int total and a list of RecordsBean entries, each with two int record ids, a creation
 * time and an exam name, all read-only. Unlike the string totals in MyPrescriptionResp and
 * PatientListResp, this total is an int that reads 0 when never assigned.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class PatientQuestionRecordResp {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private int answerRecordId;
        private int questionnairesRecordId;
        private String createdDatetime;
        private String examName;

        public int getAnswerRecordId() {
            return answerRecordId;
        }

        public int getQuestionnairesRecordId() {
            return questionnairesRecordId;
        }

        public String getCreatedDatetime() {
            return createdDatetime;
        }

        public String getExamName() {
            return examName;
        }
    }
}
