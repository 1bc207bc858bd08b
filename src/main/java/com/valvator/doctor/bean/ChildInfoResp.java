/*
 * Holds a child's name, age string, integer sex and weight, plus nested food allergy and medical
 * objects that each wrap one string array.
 */
package com.valvator.doctor.bean;

public class ChildInfoResp {

    private AllergyFoodBean allergyFood;
    private MedicalBean medical;
    private int weight;
    private String age;
    private String patientName;
    private int sex;

    public AllergyFoodBean getAllergyFood() {
        return allergyFood;
    }

    public MedicalBean getMedical() {
        return medical;
    }

    public int getWeight() {
        return weight;
    }

    public String getAge() {
        return age;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getSex() {
        return sex;
    }

    /**
     * These nested classes differ from the same-named ones in BasicsResp: here each wraps a raw
     * String array instead of a value string.
     */
    public static class AllergyFoodBean {

        private String[] allergyFoodHistory;

        public String[] getAllergyFoodHistory() {
            return allergyFoodHistory;
        }
    }

    public static class MedicalBean {

        private String[] medicalHistory;

        public String[] getMedicalHistory() {
            return medicalHistory;
        }
    }
}
