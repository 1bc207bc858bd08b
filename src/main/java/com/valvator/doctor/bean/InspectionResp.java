/*
 * Wraps a list of records, each a name and a string id; the list is null until filled.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class InspectionResp {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
