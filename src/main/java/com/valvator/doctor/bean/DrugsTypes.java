/*
 * Wraps a list of category records, each pairing a categoryName with an int id; nothing here sets
 * them, so unset fields read as null or 0.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DrugsTypes {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String categoryName;
        private int id;

        public String getCategoryName() {
            return categoryName;
        }

        public int getId() {
            return id;
        }
    }
}
