package com.valvator.doctor.bean;

/**
 * A prescription draft stored by PresciptionBeanDao: diagnosis and medical hold the JSON of the
 * lists being edited for the order.
 */
public class PresciptionBean {

    private String orderId;
    private String diagnosis;
    private String medical;

    public PresciptionBean(String orderId, String diagnosis, String medical) {
        this.orderId = orderId;
        this.diagnosis = diagnosis;
        this.medical = medical;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getMedical() {
        return medical;
    }

    public void setMedical(String medical) {
        this.medical = medical;
    }
}
