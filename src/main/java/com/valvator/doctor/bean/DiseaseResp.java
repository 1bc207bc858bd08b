/*
 * Holds a list of disease records, each with a name, a code string, and integer isChronic and
 * isCommon values.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DiseaseResp {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String name;
        /**
         * Both values are ints that default to 0 when unassigned and are returned unchanged.
         */
        private int isChronic;
        private int isCommon;
        private String code;

        public String getName() {
            return name;
        }

        public int getIsChronic() {
            return isChronic;
        }

        public int getIsCommon() {
            return isCommon;
        }

        public String getCode() {
            return code;
        }
    }
}
