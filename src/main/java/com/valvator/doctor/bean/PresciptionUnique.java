/*
 * Wraps a single uniqueId string, exposed read-only through its getter.
 */
package com.valvator.doctor.bean;

public class PresciptionUnique {

    private String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }
}
