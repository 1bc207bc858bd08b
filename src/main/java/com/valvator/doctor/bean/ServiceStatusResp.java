/*
 * Splits a set of OpenStatusResp entries into opened and not-opened lists.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ServiceStatusResp {

    /**
     * The getters return the stored list references and the setters store the given ones, so
     * changes made through a returned list change this object. Either list is null until set.
     */
    private List<OpenStatusResp> alreadyOpened;
    private List<OpenStatusResp> notOpened;

    public List<OpenStatusResp> getAlreadyOpened() {
        return alreadyOpened;
    }

    public void setAlreadyOpened(List<OpenStatusResp> alreadyOpened) {
        this.alreadyOpened = alreadyOpened;
    }

    public List<OpenStatusResp> getNotOpened() {
        return notOpened;
    }

    public void setNotOpened(List<OpenStatusResp> notOpened) {
        this.notOpened = notOpened;
    }
}
