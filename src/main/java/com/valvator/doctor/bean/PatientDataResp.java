/*
 * Holds seven string values for one patient (age, gender, name, weight and three history texts),
 * each readable only through a getter. Age and weight are text, so a caller needing numbers must
 * parse them and handle null.
 */
package com.valvator.doctor.bean;

public class PatientDataResp {

    private String age;
    private String allergyFoodHistory;
    private String allergyMedicineHistory;
    private String gender;
    private String medicalHistory;
    private String realname;
    private String weight;

    public String getAge() {
        return age;
    }

    public String getAllergyFoodHistory() {
        return allergyFoodHistory;
    }

    public String getAllergyMedicineHistory() {
        return allergyMedicineHistory;
    }

    public String getGender() {
        return gender;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public String getRealname() {
        return realname;
    }

    public String getWeight() {
        return weight;
    }
}
