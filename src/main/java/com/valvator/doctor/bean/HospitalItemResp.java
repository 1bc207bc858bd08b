/*
 * One organization: string id, name and an int transferType code, all read-only.
 */
package com.valvator.doctor.bean;

public class HospitalItemResp {

    private String id;
    private String organizationName;
    private int transferType;

    public String getId() {
        return id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getTransferType() {
        return transferType;
    }
}
