/*
 * Holds one follow-up record: child-related fields (name, age, gender, avatar) and audit fields at
 * the top level, plus two nested illness records. Both illness records use the same two helper
 * types, one for a pre-check item list and one for drug entries. Every member is a plain getter or
 * setter except FollowPreNeedCheckBean.getProjects, which substitutes an empty list for a missing
 * or empty one. The nested types are static, so they can be created without an outer instance.
 * Lists are stored and returned by reference, so a caller that edits a returned list edits the
 * bean.
 */
package com.valvator.doctor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level record. Its id is a String while userId, childId, createdId and updatedId are ints, so
 * the two kinds of id behave differently when unset: the String reads null and the ints read 0.
 */
public class FollowUpInfoResp {

    private String childName;
    /**
     * childAge is text, not a number; arithmetic on it needs parsing and a fallback for null or
     * non-numeric values.
     */
    private String childAge;
    /**
     * childGender is an int code whose values this class does not interpret; an unset value reads
     * as 0.
     */
    private int childGender;
    private String childAvatar;
    private String id;
    /**
     * logicDeleted is only a flag carried with the record; nothing here filters or hides a record
     * when it is true, so callers must check it themselves.
     */
    private boolean logicDeleted;
    /**
     * The created and updated groups each hold a datetime as text, an int id, a name and a source,
     * all set independently; the class does not ensure that updated follows created, and it does
     * not fill either group.
     */
    private String createdDatetime;
    private int createdId;
    private String createdName;
    private String createdFrom;
    private String updatedDatetime;
    private int updatedId;
    private String updatedName;
    private String updatedFrom;
    private int userId;
    private int childId;
    private String logCode;
    /**
     * followIllness and confirmedIllness are separate nested objects that may each be null, so
     * reading their fields needs a null check first.
     */
    private FollowIllnessBean followIllness;
    private ConfirmedIllnessBean confirmedIllness;
    /**
     * The field carries an is prefix, but its accessors are isShowWriteQuestion and
     * setShowWriteQuestion, which under JavaBeans naming describe a property called
     * showWriteQuestion; renaming either accessor changes that property name.
     */
    private boolean isShowWriteQuestion;

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildAge() {
        return childAge;
    }

    public void setChildAge(String childAge) {
        this.childAge = childAge;
    }

    public int getChildGender() {
        return childGender;
    }

    public void setChildGender(int childGender) {
        this.childGender = childGender;
    }

    public String getChildAvatar() {
        return childAvatar;
    }

    public void setChildAvatar(String childAvatar) {
        this.childAvatar = childAvatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLogicDeleted() {
        return logicDeleted;
    }

    public void setLogicDeleted(boolean logicDeleted) {
        this.logicDeleted = logicDeleted;
    }

    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        this.createdDatetime = createdDatetime;
    }

    public int getCreatedId() {
        return createdId;
    }

    public void setCreatedId(int createdId) {
        this.createdId = createdId;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public String getCreatedFrom() {
        return createdFrom;
    }

    public void setCreatedFrom(String createdFrom) {
        this.createdFrom = createdFrom;
    }

    public String getUpdatedDatetime() {
        return updatedDatetime;
    }

    public void setUpdatedDatetime(String updatedDatetime) {
        this.updatedDatetime = updatedDatetime;
    }

    public int getUpdatedId() {
        return updatedId;
    }

    public void setUpdatedId(int updatedId) {
        this.updatedId = updatedId;
    }

    public String getUpdatedName() {
        return updatedName;
    }

    public void setUpdatedName(String updatedName) {
        this.updatedName = updatedName;
    }

    public String getUpdatedFrom() {
        return updatedFrom;
    }

    public void setUpdatedFrom(String updatedFrom) {
        this.updatedFrom = updatedFrom;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getLogCode() {
        return logCode;
    }

    public void setLogCode(String logCode) {
        this.logCode = logCode;
    }

    public FollowIllnessBean getFollowIllness() {
        return followIllness;
    }

    public void setFollowIllness(FollowIllnessBean followIllness) {
        this.followIllness = followIllness;
    }

    public ConfirmedIllnessBean getConfirmedIllness() {
        return confirmedIllness;
    }

    public void setConfirmedIllness(ConfirmedIllnessBean confirmedIllness) {
        this.confirmedIllness = confirmedIllness;
    }

    public boolean isShowWriteQuestion() {
        return isShowWriteQuestion;
    }

    public void setShowWriteQuestion(boolean showWriteQuestion) {
        isShowWriteQuestion = showWriteQuestion;
    }

    /**
     * Holds thirteen fields. Eleven of them match ConfirmedIllnessBean by name and type, and only
     * coughDiagnosisNum and coughEmergencyDepartmentNum are its own. The two classes share no
     * supertype, so code that handles both must read each one separately.
     */
    public static class FollowIllnessBean {

        /**
         * id and childId are ints here, unlike the String id of the outer record, so an unset
         * value reads as 0.
         */
        private int id;
        private int childId;
        /**
         * Both dates are kept as text; nothing here parses them or checks that nextFollowDate
         * falls after confirmedDate.
         */
        private String confirmedDate;
        private String nextFollowDate;
        private FollowPreNeedCheckBean followPreNeedCheck;
        /**
         * These day, cost and count values are Strings although they hold quantities; totals or
         * comparisons need parsing, with a plan for null, blank or non-numeric text.
         */
        private String thisDiseaseDelaysDay;
        private String patientLearnMistakeDay;
        private String checkAndOtherCost;
        private String coughDiagnosisNum;
        private String coughEmergencyDepartmentNum;
        /**
         * The three lists may be null when unset; their getters return them as stored with no
         * empty-list fallback, unlike FollowPreNeedCheckBean.getProjects.
         */
        private List<UseDrugsBean> useDrugs;
        /**
         * Photo lists hold plain Strings, and this class does not check their form.
         */
        private List<String> outpatientRecordPhotos;
        private List<String> checkPhotos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChildId() {
            return childId;
        }

        public void setChildId(int childId) {
            this.childId = childId;
        }

        public String getConfirmedDate() {
            return confirmedDate;
        }

        public void setConfirmedDate(String confirmedDate) {
            this.confirmedDate = confirmedDate;
        }

        public String getNextFollowDate() {
            return nextFollowDate;
        }

        public void setNextFollowDate(String nextFollowDate) {
            this.nextFollowDate = nextFollowDate;
        }

        public FollowPreNeedCheckBean getFollowPreNeedCheck() {
            return followPreNeedCheck;
        }

        public void setFollowPreNeedCheck(FollowPreNeedCheckBean followPreNeedCheck) {
            this.followPreNeedCheck = followPreNeedCheck;
        }

        public String getThisDiseaseDelaysDay() {
            return thisDiseaseDelaysDay;
        }

        public void setThisDiseaseDelaysDay(String thisDiseaseDelaysDay) {
            this.thisDiseaseDelaysDay = thisDiseaseDelaysDay;
        }

        public String getPatientLearnMistakeDay() {
            return patientLearnMistakeDay;
        }

        public void setPatientLearnMistakeDay(String patientLearnMistakeDay) {
            this.patientLearnMistakeDay = patientLearnMistakeDay;
        }

        public String getCheckAndOtherCost() {
            return checkAndOtherCost;
        }

        public void setCheckAndOtherCost(String checkAndOtherCost) {
            this.checkAndOtherCost = checkAndOtherCost;
        }

        public String getCoughDiagnosisNum() {
            return coughDiagnosisNum;
        }

        public void setCoughDiagnosisNum(String coughDiagnosisNum) {
            this.coughDiagnosisNum = coughDiagnosisNum;
        }

        public String getCoughEmergencyDepartmentNum() {
            return coughEmergencyDepartmentNum;
        }

        public void setCoughEmergencyDepartmentNum(String coughEmergencyDepartmentNum) {
            this.coughEmergencyDepartmentNum = coughEmergencyDepartmentNum;
        }

        public List<UseDrugsBean> getUseDrugs() {
            return useDrugs;
        }

        public void setUseDrugs(List<UseDrugsBean> useDrugs) {
            this.useDrugs = useDrugs;
        }

        public List<String> getOutpatientRecordPhotos() {
            return outpatientRecordPhotos;
        }

        public void setOutpatientRecordPhotos(List<String> outpatientRecordPhotos) {
            this.outpatientRecordPhotos = outpatientRecordPhotos;
        }

        public List<String> getCheckPhotos() {
            return checkPhotos;
        }

        public void setCheckPhotos(List<String> checkPhotos) {
            this.checkPhotos = checkPhotos;
        }

    }

    /**
     * Holds fourteen fields: the eleven shared with FollowIllnessBean plus
     * breathingHistoryFamilyDelaysDay, treatment and patientLearnMistakeDayOne. A change to the
     * name or type of a shared field has to be made in both classes to keep them alike.
     */
    public static class ConfirmedIllnessBean {

        private int id;
        private int childId;
        private String confirmedDate;
        private String nextFollowDate;
        private FollowPreNeedCheckBean followPreNeedCheck;
        private String thisDiseaseDelaysDay;
        private String patientLearnMistakeDay;
        private String checkAndOtherCost;
        /**
         * Like the other day and cost fields, these three are free text and may be null.
         */
        private String breathingHistoryFamilyDelaysDay;
        private String treatment;
        /**
         * patientLearnMistakeDayOne is a separate field from patientLearnMistakeDay; setting one
         * leaves the other untouched.
         */
        private String patientLearnMistakeDayOne;
        /**
         * The list element types are the same as in FollowIllnessBean, so a UseDrugsBean list can
         * be moved between the two records as is.
         */
        private List<UseDrugsBean> useDrugs;
        private List<String> outpatientRecordPhotos;
        private List<String> checkPhotos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChildId() {
            return childId;
        }

        public void setChildId(int childId) {
            this.childId = childId;
        }

        public String getConfirmedDate() {
            return confirmedDate;
        }

        public void setConfirmedDate(String confirmedDate) {
            this.confirmedDate = confirmedDate;
        }

        public String getNextFollowDate() {
            return nextFollowDate;
        }

        public void setNextFollowDate(String nextFollowDate) {
            this.nextFollowDate = nextFollowDate;
        }

        public FollowPreNeedCheckBean getFollowPreNeedCheck() {
            return followPreNeedCheck;
        }

        public void setFollowPreNeedCheck(FollowPreNeedCheckBean followPreNeedCheck) {
            this.followPreNeedCheck = followPreNeedCheck;
        }

        public String getBreathingHistoryFamilyDelaysDay() {
            return breathingHistoryFamilyDelaysDay;
        }

        public void setBreathingHistoryFamilyDelaysDay(String breathingHistoryFamilyDelaysDay) {
            this.breathingHistoryFamilyDelaysDay = breathingHistoryFamilyDelaysDay;
        }

        public String getPatientLearnMistakeDay() {
            return patientLearnMistakeDay;
        }

        public void setPatientLearnMistakeDay(String patientLearnMistakeDay) {
            this.patientLearnMistakeDay = patientLearnMistakeDay;
        }

        public String getTreatment() {
            return treatment;
        }

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }

        public String getThisDiseaseDelaysDay() {
            return thisDiseaseDelaysDay;
        }

        public void setThisDiseaseDelaysDay(String thisDiseaseDelaysDay) {
            this.thisDiseaseDelaysDay = thisDiseaseDelaysDay;
        }

        public String getPatientLearnMistakeDayOne() {
            return patientLearnMistakeDayOne;
        }

        public void setPatientLearnMistakeDayOne(String patientLearnMistakeDayOne) {
            this.patientLearnMistakeDayOne = patientLearnMistakeDayOne;
        }

        public String getCheckAndOtherCost() {
            return checkAndOtherCost;
        }

        public void setCheckAndOtherCost(String checkAndOtherCost) {
            this.checkAndOtherCost = checkAndOtherCost;
        }

        public List<UseDrugsBean> getUseDrugs() {
            return useDrugs;
        }

        public void setUseDrugs(List<UseDrugsBean> useDrugs) {
            this.useDrugs = useDrugs;
        }

        public List<String> getOutpatientRecordPhotos() {
            return outpatientRecordPhotos;
        }

        public void setOutpatientRecordPhotos(List<String> outpatientRecordPhotos) {
            this.outpatientRecordPhotos = outpatientRecordPhotos;
        }

        public List<String> getCheckPhotos() {
            return checkPhotos;
        }

        public void setCheckPhotos(List<String> checkPhotos) {
            this.checkPhotos = checkPhotos;
        }

    }

    /**
     * Shared by both illness records through their followPreNeedCheck field; holds a flag, a
     * free-text extra item and a list of item names.
     */
    public static class FollowPreNeedCheckBean {
        /**
         * isCheck : true
         * otherProject : 肺康复随访
         * projects : ["身高体重","中医体质分析","肺功能检查","24小时中医体质监测","六分钟步行检查","中医体质分析"]
         */

        private boolean isCheck;
        /**
         * otherProject is a single String kept apart from projects; nothing here adds it to the
         * list.
         */
        private String otherProject;
        private List<String> projects;

        /**
         * Because the field is named isCheck, the getter becomes isIsCheck; under JavaBeans naming
         * this pair describes a property called isCheck, and renaming the field alone does not
         * change that.
         */
        public boolean isIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getOtherProject() {
            return otherProject;
        }

        public void setOtherProject(String otherProject) {
            this.otherProject = otherProject;
        }

        public List<String> getProjects() {
            // Returns a new empty ArrayList when projects is null or empty, and the stored list
            // itself otherwise. Callers can iterate without a null check, but adding to the result
            // changes the bean only when the stored list already had at least one element. For
            // example, after setProjects(null), getProjects().add(x) leaves projects null, and the
            // next call again returns an empty list.
            return projects==null||projects.isEmpty() ? new ArrayList<>():projects;
        }

        /**
         * Stores the given list as is; a null or empty argument is kept, and the fallback happens
         * only on read.
         */
        public void setProjects(List<String> projects) {
            this.projects = projects;
        }
    }

    /**
     * Drug entry used by both illness records; holds eight Strings with plain accessors, including
     * a dose, a unit and a ratio that all stay as text.
     */
    public static class UseDrugsBean {
        /**
         * drugName : 字符串
         * usage : 字符串
         * useDay : 字符串
         * drugNum : 字符串
         * specDose : 字符串
         * specDoseUnit : 字符串
         * specDispUseRatio : 字符串
         * note : 字符串
         */

        private String drugName;
        private String usage;
        private String useDay;
        private String drugNum;
        /**
         * specDose and specDoseUnit are separate fields, so a dose value only has meaning together
         * with its unit; nothing here combines or checks them.
         */
        private String specDose;
        private String specDoseUnit;
        private String specDispUseRatio;
        private String note;

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getUseDay() {
            return useDay;
        }

        public void setUseDay(String useDay) {
            this.useDay = useDay;
        }

        public String getDrugNum() {
            return drugNum;
        }

        public void setDrugNum(String drugNum) {
            this.drugNum = drugNum;
        }

        public String getSpecDose() {
            return specDose;
        }

        public void setSpecDose(String specDose) {
            this.specDose = specDose;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getSpecDispUseRatio() {
            return specDispUseRatio;
        }

        public void setSpecDispUseRatio(String specDispUseRatio) {
            this.specDispUseRatio = specDispUseRatio;
        }

        public String getSpecDoseUnit() {
            return specDoseUnit;
        }

        public void setSpecDoseUnit(String specDoseUnit) {
            this.specDoseUnit = specDoseUnit;
        }
    }
}
