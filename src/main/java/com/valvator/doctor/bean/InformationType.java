/*
 * One information category: an int id and a type name, both read-only.
 */
package com.valvator.doctor.bean;

public class InformationType {

    private String typeName;
    private int id;

    public String getTypeName() {
        return typeName;
    }

    public int getId() {
        return id;
    }
}
