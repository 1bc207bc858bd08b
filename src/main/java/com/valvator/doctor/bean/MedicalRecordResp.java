/*
 * Holds a list of key/value string pairs in nested ListBean entries plus one photo string, all
 * read through getters only.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class MedicalRecordResp {

    private List<ListBean> list;
    private String medicalRecordPhoto;

    public List<ListBean> getList() {
        return list;
    }

    public String getMedicalRecordPhoto() {
        return medicalRecordPhoto;
    }

    /**
     * Static nested class, so entries exist without an outer instance. Each entry pairs a key
     * string with a value string.
     */
    public static class ListBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
