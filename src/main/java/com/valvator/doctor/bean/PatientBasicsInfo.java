/*
 * Holds a child patient's basic record as plain mutable fields, each with a getter and setter and
 * no logic between them; int fields start at 0 and String fields at null until a setter runs.
 */
package com.valvator.doctor.bean;

public class PatientBasicsInfo {


    /**
     * childId : 0
     * childName :
     * childAge : 6
     * childGender : 1
     * childIdCardType : 1
     * childIdCard :
     * medicalHistoryJson :
     */

    private int childId;
    private String childName;
    /**
     * The age is stored twice, as the number childAge and the text childAgeStr; neither setter
     * updates the other, so code that changes one must also set the other if both are read later.
     */
    private int childAge;
    private String childAgeStr;
    /**
     * Gender is split the same way into childGender and childGenderStr, with no mapping between
     * the two inside this class.
     */
    private int childGender;
    private String childGenderStr;
    /**
     * The ID card type and the card number are set separately, and nothing here checks that one
     * fits the other.
     */
    private int childIdCardType;
    private String childIdCard;
    /**
     * The medical history is kept as an unparsed string, so callers of getMedicalHistoryJson must
     * parse it themselves.
     */
    private String medicalHistoryJson;
    /**
     * The birth date is free text rather than a date type, and it is not kept in step with
     * childAge.
     */
    private String childBirth;

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getChildAge() {
        return childAge;
    }

    public void setChildAge(int childAge) {
        this.childAge = childAge;
    }

    public String getChildAgeStr() {
        return childAgeStr;
    }

    public void setChildAgeStr(String childAgeStr) {
        this.childAgeStr = childAgeStr;
    }

    public int getChildGender() {
        return childGender;
    }

    public void setChildGender(int childGender) {
        this.childGender = childGender;
    }

    public String getChildGenderStr() {
        return childGenderStr;
    }

    public void setChildGenderStr(String childGenderStr) {
        this.childGenderStr = childGenderStr;
    }

    public int getChildIdCardType() {
        return childIdCardType;
    }

    public void setChildIdCardType(int childIdCardType) {
        this.childIdCardType = childIdCardType;
    }

    public String getChildIdCard() {
        return childIdCard;
    }

    public void setChildIdCard(String childIdCard) {
        this.childIdCard = childIdCard;
    }

    public String getMedicalHistoryJson() {
        return medicalHistoryJson;
    }

    public void setMedicalHistoryJson(String medicalHistoryJson) {
        this.medicalHistoryJson = medicalHistoryJson;
    }

    public String getChildBirth() {
        return childBirth;
    }

    public void setChildBirth(String childBirth) {
        this.childBirth = childBirth;
    }
}
