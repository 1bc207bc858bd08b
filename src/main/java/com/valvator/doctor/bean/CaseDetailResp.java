/*
 * Holds one case-record detail as a tree of plain mutable objects. The outer class carries visit,
 * history, diagnosis and transfer fields, and links to one CustomerDocumentBean, one
 * TransferDtoBean and lists of ExaminationsBean, PrescriptionsBean and FollowListBean values.
 * ExaminationsBean nests ItemsBean lists, and TransferDtoBean nests one ClinicInfoBean and a
 * ToOrganizationsBean list. No class here declares a constructor, so each starts with ints at 0,
 * booleans false and references null until its setters run. Every getter and setter reads or
 * writes one field directly, with no check, conversion or copy, and no call order is needed.
 */
package com.valvator.doctor.bean;

import java.util.List;

/**
 * 类的介绍     :	病历详情
 */

public class CaseDetailResp {

    /**
     * A primitive id reads 0 until setId runs, so a caller cannot tell an unset id from a real id
     * of 0 through this field alone; the same holds for every int field in this file.
     */
    private int id;
    /**
     * transferOnly, tempSave and returnVisit are independent flags: nothing here makes one imply
     * or clear another, and each reads false until its setter is called with true.
     */
    private boolean transferOnly;
    private boolean tempSave;
    private boolean returnVisit;
    /**
     * Typed Object, so any value fits; a caller must test the runtime type with instanceof before
     * casting, because a wrong cast throws ClassCastException at the call site, not here.
     */
    private Object clinicRecordId;
    /**
     * Held as text with no parsing or format check, so whatever string is set is returned
     * unchanged by getVisitDate, including null or an empty string.
     */
    private String visitDate;
    /**
     * Stored apart from customerDocument's own id; nothing in this class checks that the two
     * numbers agree, so code that sets one must keep the other in step itself.
     */
    private int customerId;
    private String returnSuggestion;
    private String patientGoing;
    /**
     * clinicSource and clinicSourceName are two separate fields: setting the number does not fill
     * in the name, so code that writes one has to write the other to keep them matched.
     */
    private int clinicSource;
    private String clinicSourceName;
    /**
     * Single nested patient record, null on a fresh object, so a chained call such as
     * getCustomerDocument().getName() throws NullPointerException until setCustomerDocument has
     * run.
     */
    private CustomerDocumentBean customerDocument;
    /**
     * Independent of customerDocument.organizationName and of each ToOrganizationsBean name;
     * changing any one of these leaves the others as they were.
     */
    private String organizationName;
    private Object administrativeOffice;
    /**
     * Separate from CustomerDocumentBean.doctorName, a String, and TransferDtoBean.doctorName, an
     * Object; the three are never copied into one another by this code.
     */
    private String doctorName;
    private String complaint;
    private String historyOfPresentIllness;
    /**
     * This free-text history and historyOfPastIllnessArray below are two unrelated fields; setting
     * one leaves the other untouched, and the same goes for the family and genetic pairs.
     */
    private String historyOfPastIllness;
    private String familyOfIllness;
    private String geneticOfIllness;
    private String historyOfPersonal;
    private String allergyHistory;
    /**
     * diagnose, tcmDiagnose and secondaryDiagnose are three independent strings; none is built
     * from the others, and any of them may be null.
     */
    private String diagnose;
    private String tcmDiagnose;
    private String secondaryDiagnose;
    /**
     * operateType and operateTypeName form a code-and-label pair that nothing here derives; for
     * example setting operateType to 2 keeps whatever name was stored before.
     */
    private int operateType;
    private String operateTypeName;
    /**
     * source is an int while its partner sourceName is an Object, unlike clinicSourceName which is
     * a String, so the label needs a type check before it is used as text.
     */
    private int source;
    private Object sourceName;
    private Object downwardTransferId;
    private int bespeakId;
    private String suggestion;
    /**
     * A stored number only: no method in this class increments, compares or checks it, so any
     * versioning rule lives in the code that calls setVersion.
     */
    private int version;
    private Object eventId;
    private Object orgCode;
    private Object hisSource;
    private Object checkResult;
    /**
     * Separate from transferDto.canTransfer; the outer flag and the nested one can hold different
     * values, and reading one says nothing about the other.
     */
    private boolean canTransfer;
    /**
     * Null until setTransferDto runs; code that reads the nested transfer must handle the null
     * case on a freshly built object.
     */
    private TransferDtoBean transferDto;
    /**
     * closeTransfer and closeTransferInfo are independent: setting the flag to false does not
     * clear the text, and setting text does not raise the flag.
     */
    private boolean closeTransfer;
    private String closeTransferInfo;
    /**
     * The three illness arrays use the wildcard List<?>, so elements read back as Object, and
     * through that type nothing but null can be added.
     */
    private List<?> historyOfPastIllnessArray;
    private List<?> familyOfIllnessArray;
    private List<?> geneticOfIllnessArray;
    /**
     * Typed list of examinations; null until set, so callers that loop over getExaminations must
     * guard against null before iterating.
     */
    private List<ExaminationsBean> examinations;
    private List<PrescriptionsBean> prescriptions;
    /**
     * Kept as text, so an order id with leading zeros or letters survives unchanged; compare it
     * with equals, not ==.
     */
    private String shopOrderId;
    private List<?> transferTreatments;
    /**
     * Follow-up entries; the list may be null, empty or hold null elements, as nothing here
     * filters what the setter receives.
     */
    private List<FollowListBean> followList;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isTransferOnly() {
        return transferOnly;
    }

    public void setTransferOnly(boolean transferOnly) {
        this.transferOnly = transferOnly;
    }

    public boolean isTempSave() {
        return tempSave;
    }

    public void setTempSave(boolean tempSave) {
        this.tempSave = tempSave;
    }

    public boolean isReturnVisit() {
        return returnVisit;
    }

    public void setReturnVisit(boolean returnVisit) {
        this.returnVisit = returnVisit;
    }

    public Object getClinicRecordId() {
        return clinicRecordId;
    }

    public void setClinicRecordId(Object clinicRecordId) {
        this.clinicRecordId = clinicRecordId;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getReturnSuggestion() {
        return returnSuggestion;
    }

    public void setReturnSuggestion(String returnSuggestion) {
        this.returnSuggestion = returnSuggestion;
    }

    public String getPatientGoing() {
        return patientGoing;
    }

    public void setPatientGoing(String patientGoing) {
        this.patientGoing = patientGoing;
    }

    public int getClinicSource() {
        return clinicSource;
    }

    public void setClinicSource(int clinicSource) {
        this.clinicSource = clinicSource;
    }

    public String getClinicSourceName() {
        return clinicSourceName;
    }

    public void setClinicSourceName(String clinicSourceName) {
        this.clinicSourceName = clinicSourceName;
    }

    public CustomerDocumentBean getCustomerDocument() {
        return customerDocument;
    }

    /**
     * Stores the given reference itself, so later edits made through the caller's
     * CustomerDocumentBean show up in this object as well.
     */
    public void setCustomerDocument(CustomerDocumentBean customerDocument) {
        this.customerDocument = customerDocument;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Object getAdministrativeOffice() {
        return administrativeOffice;
    }

    public void setAdministrativeOffice(Object administrativeOffice) {
        this.administrativeOffice = administrativeOffice;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getHistoryOfPresentIllness() {
        return historyOfPresentIllness;
    }

    public void setHistoryOfPresentIllness(String historyOfPresentIllness) {
        this.historyOfPresentIllness = historyOfPresentIllness;
    }

    public String getHistoryOfPastIllness() {
        return historyOfPastIllness;
    }

    public void setHistoryOfPastIllness(String historyOfPastIllness) {
        this.historyOfPastIllness = historyOfPastIllness;
    }

    public String getFamilyOfIllness() {
        return familyOfIllness;
    }

    public void setFamilyOfIllness(String familyOfIllness) {
        this.familyOfIllness = familyOfIllness;
    }

    public String getGeneticOfIllness() {
        return geneticOfIllness;
    }

    public void setGeneticOfIllness(String geneticOfIllness) {
        this.geneticOfIllness = geneticOfIllness;
    }

    public String getHistoryOfPersonal() {
        return historyOfPersonal;
    }

    public void setHistoryOfPersonal(String historyOfPersonal) {
        this.historyOfPersonal = historyOfPersonal;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getTcmDiagnose() {
        return tcmDiagnose;
    }

    public void setTcmDiagnose(String tcmDiagnose) {
        this.tcmDiagnose = tcmDiagnose;
    }

    public String getSecondaryDiagnose() {
        return secondaryDiagnose;
    }

    public void setSecondaryDiagnose(String secondaryDiagnose) {
        this.secondaryDiagnose = secondaryDiagnose;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getOperateTypeName() {
        return operateTypeName;
    }

    public void setOperateTypeName(String operateTypeName) {
        this.operateTypeName = operateTypeName;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public Object getSourceName() {
        return sourceName;
    }

    public void setSourceName(Object sourceName) {
        this.sourceName = sourceName;
    }

    public Object getDownwardTransferId() {
        return downwardTransferId;
    }

    public void setDownwardTransferId(Object downwardTransferId) {
        this.downwardTransferId = downwardTransferId;
    }

    public int getBespeakId() {
        return bespeakId;
    }

    public void setBespeakId(int bespeakId) {
        this.bespeakId = bespeakId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Object getEventId() {
        return eventId;
    }

    public void setEventId(Object eventId) {
        this.eventId = eventId;
    }

    public Object getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(Object orgCode) {
        this.orgCode = orgCode;
    }

    public Object getHisSource() {
        return hisSource;
    }

    public void setHisSource(Object hisSource) {
        this.hisSource = hisSource;
    }

    public Object getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Object checkResult) {
        this.checkResult = checkResult;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public TransferDtoBean getTransferDto() {
        return transferDto;
    }

    public void setTransferDto(TransferDtoBean transferDto) {
        this.transferDto = transferDto;
    }

    public boolean isCloseTransfer() {
        return closeTransfer;
    }

    public void setCloseTransfer(boolean closeTransfer) {
        this.closeTransfer = closeTransfer;
    }

    public String getCloseTransferInfo() {
        return closeTransferInfo;
    }

    public void setCloseTransferInfo(String closeTransferInfo) {
        this.closeTransferInfo = closeTransferInfo;
    }

    /**
     * Returns the stored list, not a copy; a caller holding it sees later changes, and passing
     * null to the setter makes this return null.
     */
    public List<?> getHistoryOfPastIllnessArray() {
        return historyOfPastIllnessArray;
    }

    public void setHistoryOfPastIllnessArray(List<?> historyOfPastIllnessArray) {
        this.historyOfPastIllnessArray = historyOfPastIllnessArray;
    }

    public List<?> getFamilyOfIllnessArray() {
        return familyOfIllnessArray;
    }

    public void setFamilyOfIllnessArray(List<?> familyOfIllnessArray) {
        this.familyOfIllnessArray = familyOfIllnessArray;
    }

    public List<?> getGeneticOfIllnessArray() {
        return geneticOfIllnessArray;
    }

    public void setGeneticOfIllnessArray(List<?> geneticOfIllnessArray) {
        this.geneticOfIllnessArray = geneticOfIllnessArray;
    }

    /**
     * Returns the live list: for example after getExaminations().clear() the next call returns the
     * same, now empty, list object.
     */
    public List<ExaminationsBean> getExaminations() {
        return examinations;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list afterwards are
     * visible through this object too.
     */
    public void setExaminations(List<ExaminationsBean> examinations) {
        this.examinations = examinations;
    }

    public List<PrescriptionsBean> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(List<PrescriptionsBean> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public List<?> getTransferTreatments() {
        return transferTreatments;
    }

    public void setTransferTreatments(List<?> transferTreatments) {
        this.transferTreatments = transferTreatments;
    }

    /**
     * Returns the stored follow list itself; adding an entry to the result adds it to this case
     * record.
     */
    public List<FollowListBean> getFollowList() {
        return followList;
    }

    /**
     * Accepts any list including null; no copy or null check is made.
     */
    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }


    /**
     * One prescription line. As with every nested class here it is static, so new
     * CaseDetailResp.PrescriptionsBean() works with no outer instance, and since no class declares
     * equals or hashCode, two beans with equal fields are still unequal under equals.
     */
    public static class PrescriptionsBean {

        private int id;
        private String doctorAdvice;
        /**
         * totalQuantity, unitQuantity and days are strings, so arithmetic needs parsing first:
         * Integer.parseInt("7") gives 7, while text such as "7 days" throws NumberFormatException.
         */
        private String totalQuantity;
        private String unitQuantity;
        /**
         * Free text; nothing here validates it against executeFreqency or days.
         */
        private String usage;
        private String days;
        /**
         * Untyped like other Object fields; check with instanceof before casting.
         */
        private Object specification;
        /**
         * The field, getter and setter all keep this spelling, so a rename has to change all three
         * and every caller of getExecuteFreqency and setExecuteFreqency together.
         */
        private String executeFreqency;
        private String timeOfVisitDoctor;
        /**
         * Same spelling rule as executeFreqency: field and accessors share it and must be renamed
         * together.
         */
        private String excutionDoctorName;
        /**
         * Defaults to false, so a prescription reads as not deletable until setCanDelete(true) is
         * called.
         */
        private boolean canDelete;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDoctorAdvice() {
            return doctorAdvice;
        }



        public void setDoctorAdvice(String doctorAdvice) {
            this.doctorAdvice = doctorAdvice;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getUnitQuantity() {
            return unitQuantity;
        }

        public void setUnitQuantity(String unitQuantity) {
            this.unitQuantity = unitQuantity;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public Object getSpecification() {
            return specification;
        }

        public void setSpecification(Object specification) {
            this.specification = specification;
        }

        public String getExecuteFreqency() {
            return executeFreqency;
        }

        public void setExecuteFreqency(String executeFreqency) {
            this.executeFreqency = executeFreqency;
        }

        public String getTimeOfVisitDoctor() {
            return timeOfVisitDoctor;
        }

        public void setTimeOfVisitDoctor(String timeOfVisitDoctor) {
            this.timeOfVisitDoctor = timeOfVisitDoctor;
        }

        public String getExcutionDoctorName() {
            return excutionDoctorName;
        }

        public void setExcutionDoctorName(String excutionDoctorName) {
            this.excutionDoctorName = excutionDoctorName;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

    }

    /**
     * Patient profile attached to the case: identity, contact, care staff, body measures, spending
     * and allergy details. Fields that share a name with ones elsewhere in this file are separate
     * storage and are never synced.
     */
    public static class CustomerDocumentBean {

        private int id;
        private Object userName;
        /**
         * Patient name as text; independent of TransferDtoBean.patientName.
         */
        private String name;
        private int organizationId;
        private String organizationName;
        private int customerTypeId;
        private Object customerTypeName;
        /**
         * The boolean field already starts with "is", and its accessors add the prefix again,
         * giving isIsVIP and setIsVIP; any rename must keep field and accessors consistent.
         */
        private boolean isVIP;
        /**
         * sex and sexName are a code-and-label pair set separately; nothing maps one to the other.
         */
        private int sex;
        private String sexName;
        /**
         * Age is text kept apart from birthday; nothing here derives one from the other or checks
         * that they agree.
         */
        private String age;
        private String idCard;
        private String idCardType;
        /**
         * Untyped and distinct from TransferDtoBean.patientCardno; both must be set on their own.
         */
        private Object patientCardno;
        private String birthday;
        private Object guardian;
        private String mobile;
        private Object address;
        private Object activeTime;
        private Object expireTime;
        /**
         * doctorId and doctorName are stored independently; changing the id does not look up or
         * change the name.
         */
        private int doctorId;
        private String doctorName;
        /**
         * nurseId and nurseName are both Object, unlike the int and String doctor pair above.
         */
        private Object nurseId;
        private Object nurseName;
        /**
         * Plain flag with default false; no method here acts on it.
         */
        private boolean systemOff;
        /**
         * Same doubled prefix as isVIP: accessors are isIsDocumented and setIsDocumented.
         */
        private boolean isDocumented;
        private Object remark;
        /**
         * An int holds whole numbers only, so a fractional weight cannot be stored here, while
         * height below is an Object and may hold any type.
         */
        private int weight;
        private Object height;
        /**
         * consumption and totalAmount are strings; to sum or compare them, parse first, since
         * String.compareTo orders by character and puts "9" after "10".
         */
        private String consumption;
        private String totalAmount;
        /**
         * Untyped; nothing relates it to consumption or totalAmount.
         */
        private Object percentage;
        private Object birthHospital;
        /**
         * Blood, allergy and disease fields from here down are all Object, so each needs a type
         * check before use.
         */
        private Object anemia;
        private Object aboBlood;
        private Object rhBlood;
        private Object foodAllergy;
        private Object drugAllergy;
        private Object animalAndPlantAllergy;
        private Object otherAllergy;
        private Object otherDisease;
        /**
         * Stored flags, not computed from birthday or age; each stays false until its setter runs,
         * and nothing checks them against each other.
         */
        private boolean lessThan28Days;
        private boolean lessThan2Years;
        /**
         * schoolName and className are plain text; getClassName returns this field and has nothing
         * to do with Class.getName.
         */
        private String schoolName;
        private String className;
        /**
         * Wildcard lists: elements come back as Object, and only null can be added through
         * List<?>.
         */
        private List<?> birthInformation;
        private List<?> diseaseOfPregnancy;
        private List<?> congenitalDisease;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public Object getBirthHospital() {
            return birthHospital;
        }

        public void setBirthHospital(Object birthHospital) {
            this.birthHospital = birthHospital;
        }

        public Object getAnemia() {
            return anemia;
        }

        public void setAnemia(Object anemia) {
            this.anemia = anemia;
        }

        public Object getAboBlood() {
            return aboBlood;
        }

        public void setAboBlood(Object aboBlood) {
            this.aboBlood = aboBlood;
        }

        public Object getRhBlood() {
            return rhBlood;
        }

        public void setRhBlood(Object rhBlood) {
            this.rhBlood = rhBlood;
        }

        public Object getFoodAllergy() {
            return foodAllergy;
        }

        public void setFoodAllergy(Object foodAllergy) {
            this.foodAllergy = foodAllergy;
        }

        public Object getDrugAllergy() {
            return drugAllergy;
        }

        public void setDrugAllergy(Object drugAllergy) {
            this.drugAllergy = drugAllergy;
        }

        public Object getAnimalAndPlantAllergy() {
            return animalAndPlantAllergy;
        }

        public void setAnimalAndPlantAllergy(Object animalAndPlantAllergy) {
            this.animalAndPlantAllergy = animalAndPlantAllergy;
        }

        public Object getOtherAllergy() {
            return otherAllergy;
        }

        public void setOtherAllergy(Object otherAllergy) {
            this.otherAllergy = otherAllergy;
        }

        public Object getOtherDisease() {
            return otherDisease;
        }

        public void setOtherDisease(Object otherDisease) {
            this.otherDisease = otherDisease;
        }

        public boolean isLessThan28Days() {
            return lessThan28Days;
        }

        public void setLessThan28Days(boolean lessThan28Days) {
            this.lessThan28Days = lessThan28Days;
        }

        public boolean isLessThan2Years() {
            return lessThan2Years;
        }

        public void setLessThan2Years(boolean lessThan2Years) {
            this.lessThan2Years = lessThan2Years;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public int getCustomerTypeId() {
            return customerTypeId;
        }

        public void setCustomerTypeId(int customerTypeId) {
            this.customerTypeId = customerTypeId;
        }

        public Object getCustomerTypeName() {
            return customerTypeName;
        }

        public void setCustomerTypeName(Object customerTypeName) {
            this.customerTypeName = customerTypeName;
        }

        /**
         * Reads the isVIP field.
         */
        public boolean isIsVIP() {
            return isVIP;
        }

        public void setIsVIP(boolean isVIP) {
            this.isVIP = isVIP;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardType() {
            return idCardType;
        }

        public void setIdCardType(String idCardType) {
            this.idCardType = idCardType;
        }

        public Object getPatientCardno() {
            return patientCardno;
        }

        public void setPatientCardno(Object patientCardno) {
            this.patientCardno = patientCardno;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Object getGuardian() {
            return guardian;
        }

        public void setGuardian(Object guardian) {
            this.guardian = guardian;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(Object activeTime) {
            this.activeTime = activeTime;
        }

        public Object getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Object expireTime) {
            this.expireTime = expireTime;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public Object getNurseId() {
            return nurseId;
        }

        public void setNurseId(Object nurseId) {
            this.nurseId = nurseId;
        }

        public Object getNurseName() {
            return nurseName;
        }

        public void setNurseName(Object nurseName) {
            this.nurseName = nurseName;
        }

        public boolean isSystemOff() {
            return systemOff;
        }

        public void setSystemOff(boolean systemOff) {
            this.systemOff = systemOff;
        }

        /**
         * Reads the isDocumented field.
         */
        public boolean isIsDocumented() {
            return isDocumented;
        }

        public void setIsDocumented(boolean isDocumented) {
            this.isDocumented = isDocumented;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public String getConsumption() {
            return consumption;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Object getPercentage() {
            return percentage;
        }

        public void setPercentage(Object percentage) {
            this.percentage = percentage;
        }

        /**
         * Returns the stored list itself, so changes through the result affect this record.
         */
        public List<?> getBirthInformation() {
            return birthInformation;
        }

        public void setBirthInformation(List<?> birthInformation) {
            this.birthInformation = birthInformation;
        }

        public List<?> getDiseaseOfPregnancy() {
            return diseaseOfPregnancy;
        }

        public void setDiseaseOfPregnancy(List<?> diseaseOfPregnancy) {
            this.diseaseOfPregnancy = diseaseOfPregnancy;
        }

        public List<?> getCongenitalDisease() {
            return congenitalDisease;
        }

        public void setCongenitalDisease(List<?> congenitalDisease) {
            this.congenitalDisease = congenitalDisease;
        }

    }

    /**
     * One follow-up entry with four text fields; createdAt and type are strings, so any sorting or
     * matching callers do is by characters unless they parse the values.
     */
    public static class FollowListBean {

        private String createdAt;
        private String remark;
        private String type;
        /**
         * Kept as text; compare with equals, as == checks object identity.
         */
        private String objectId;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }
    }

    /**
     * One examination record that groups its result rows in items.
     */
    public static class ExaminationsBean {

        private int id;
        /**
         * Accessors keep the doubled prefix: isIsHIS and setIsHIS read and write this flag.
         */
        private boolean isHIS;
        /**
         * checkType and templateId are plain ints with no name partner here; both read 0 until
         * set.
         */
        private int checkType;
        private String categoryName;
        private int templateId;
        private String name;
        /**
         * Time as text, with no parsing or format check.
         */
        private String time;
        private boolean canDelete;
        /**
         * Untyped; test its runtime type before casting.
         */
        private Object proInfo;
        /**
         * Result rows; null until set, so callers must guard before looping.
         */
        private List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsHIS() {
            return isHIS;
        }

        public void setIsHIS(boolean isHIS) {
            this.isHIS = isHIS;
        }

        public int getCheckType() {
            return checkType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getTemplateId() {
            return templateId;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public Object getProInfo() {
            return proInfo;
        }

        public void setProInfo(Object proInfo) {
            this.proInfo = proInfo;
        }

        /**
         * Returns the live list; adding an ItemsBean here adds it to this examination.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Keeps the caller's reference; no copy is taken.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One result row: result is a String even for numeric readings, while mark, reference,
         * unit, valueType and valueCollection are untyped Object.
         */
        public static class ItemsBean {

            private int id;
            private String itemName;
            private String engName;
            /**
             * Text, so a reading such as "5.6" must be parsed, for example with
             * Double.parseDouble, before any numeric comparison.
             */
            private String result;
            private Object mark;
            private Object reference;
            private Object unit;
            private Object valueType;
            private Object valueCollection;
            /**
             * Separate from the parent ExaminationsBean id; adding an item to items does not set
             * it, and nothing checks that the two match.
             */
            private int examinationId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getEngName() {
                return engName;
            }

            public void setEngName(String engName) {
                this.engName = engName;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public Object getMark() {
                return mark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            public Object getReference() {
                return reference;
            }

            public void setReference(Object reference) {
                this.reference = reference;
            }

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public Object getValueType() {
                return valueType;
            }

            public void setValueType(Object valueType) {
                this.valueType = valueType;
            }

            public Object getValueCollection() {
                return valueCollection;
            }

            public void setValueCollection(Object valueCollection) {
                this.valueCollection = valueCollection;
            }

            public int getExaminationId() {
                return examinationId;
            }

            public void setExaminationId(int examinationId) {
                this.examinationId = examinationId;
            }
        }
    }

    /**
     * Transfer record embedded in the case: source and target organizations, copied patient
     * identity, service department, approval state and the action flags canAgree, canRefuse and
     * canTransfer.
     */
    public static class TransferDtoBean {

        /**
         * id and transferId are two distinct ints, both 0 until set; nothing here links them.
         */
        private int id;
        private int transferId;
        /**
         * Untyped time value; no parsing happens here.
         */
        private Object createTime;
        private Object fromOrganizationName;
        private Object fromDoctorName;
        private Object hospital;
        /**
         * A single untyped target id, held apart from the toOrganizations list; nothing checks
         * that it appears there.
         */
        private Object toOrganizationId;
        private Object patientCardno;
        /**
         * Patient fields below are copies held in this transfer, independent of customerDocument;
         * updating one does not update the other.
         */
        private String patientName;
        private String patientIdCard;
        private String patientBirth;
        /**
         * patientSex and patientSexName are set separately, like the sex pair in
         * CustomerDocumentBean.
         */
        private int patientSex;
        private String patientSexName;
        private Object guardian;
        private String patientPhone;
        private Object patientAddress;
        /**
         * Free-text description; may be null.
         */
        private String desc;
        private Object medicalHistory;
        private Object patclinicalHistory;
        private Object pattreatHistory;
        private Object serviceDeptInfo;
        private Object serviceDeptId;
        private Object serviceDeptName;
        private Object doctorName;
        /**
         * appState and appStateName are both Object, and the name is not derived from the state.
         */
        private Object appState;
        private Object appStateName;
        private Object matime;
        private Object confirmName;
        /**
         * Untyped; callers must check its type before doing arithmetic.
         */
        private Object cost;
        private Object remark;
        /**
         * level is an int but levelName is an Object; nothing maps one to the other.
         */
        private int level;
        private Object levelName;
        private Object transferTreatmentType;
        /**
         * Nested clinic summary; null until setClinicInfo runs.
         */
        private ClinicInfoBean clinicInfo;
        private Object projectType;
        private Object projectTypeName;
        /**
         * canAgree, canRefuse and canTransfer are independent flags; both agree and refuse may be
         * true at once, as nothing here excludes it.
         */
        private boolean canAgree;
        private boolean canRefuse;
        private boolean canTransfer;
        /**
         * Candidate target organizations; may be null, empty or contain duplicates, since nothing
         * here checks.
         */
        private List<ToOrganizationsBean> toOrganizations;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTransferId() {
            return transferId;
        }

        public void setTransferId(int transferId) {
            this.transferId = transferId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getFromOrganizationName() {
            return fromOrganizationName;
        }

        public void setFromOrganizationName(Object fromOrganizationName) {
            this.fromOrganizationName = fromOrganizationName;
        }

        public Object getFromDoctorName() {
            return fromDoctorName;
        }

        public void setFromDoctorName(Object fromDoctorName) {
            this.fromDoctorName = fromDoctorName;
        }

        public Object getHospital() {
            return hospital;
        }

        public void setHospital(Object hospital) {
            this.hospital = hospital;
        }

        public Object getToOrganizationId() {
            return toOrganizationId;
        }

        public void setToOrganizationId(Object toOrganizationId) {
            this.toOrganizationId = toOrganizationId;
        }

        public Object getPatientCardno() {
            return patientCardno;
        }

        public void setPatientCardno(Object patientCardno) {
            this.patientCardno = patientCardno;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientIdCard() {
            return patientIdCard;
        }

        public void setPatientIdCard(String patientIdCard) {
            this.patientIdCard = patientIdCard;
        }

        public String getPatientBirth() {
            return patientBirth;
        }

        public void setPatientBirth(String patientBirth) {
            this.patientBirth = patientBirth;
        }

        public int getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(int patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientSexName() {
            return patientSexName;
        }

        public void setPatientSexName(String patientSexName) {
            this.patientSexName = patientSexName;
        }

        public Object getGuardian() {
            return guardian;
        }

        public void setGuardian(Object guardian) {
            this.guardian = guardian;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public Object getPatientAddress() {
            return patientAddress;
        }

        public void setPatientAddress(Object patientAddress) {
            this.patientAddress = patientAddress;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Object getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(Object medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public Object getPatclinicalHistory() {
            return patclinicalHistory;
        }

        public void setPatclinicalHistory(Object patclinicalHistory) {
            this.patclinicalHistory = patclinicalHistory;
        }

        public Object getPattreatHistory() {
            return pattreatHistory;
        }

        public void setPattreatHistory(Object pattreatHistory) {
            this.pattreatHistory = pattreatHistory;
        }

        public Object getServiceDeptInfo() {
            return serviceDeptInfo;
        }

        public void setServiceDeptInfo(Object serviceDeptInfo) {
            this.serviceDeptInfo = serviceDeptInfo;
        }

        public Object getServiceDeptId() {
            return serviceDeptId;
        }

        public void setServiceDeptId(Object serviceDeptId) {
            this.serviceDeptId = serviceDeptId;
        }

        public Object getServiceDeptName() {
            return serviceDeptName;
        }

        public void setServiceDeptName(Object serviceDeptName) {
            this.serviceDeptName = serviceDeptName;
        }

        public Object getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(Object doctorName) {
            this.doctorName = doctorName;
        }

        public Object getAppState() {
            return appState;
        }

        public void setAppState(Object appState) {
            this.appState = appState;
        }

        public Object getAppStateName() {
            return appStateName;
        }

        public void setAppStateName(Object appStateName) {
            this.appStateName = appStateName;
        }

        public Object getMatime() {
            return matime;
        }

        public void setMatime(Object matime) {
            this.matime = matime;
        }

        public Object getConfirmName() {
            return confirmName;
        }

        public void setConfirmName(Object confirmName) {
            this.confirmName = confirmName;
        }

        public Object getCost() {
            return cost;
        }

        public void setCost(Object cost) {
            this.cost = cost;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public Object getLevelName() {
            return levelName;
        }

        public void setLevelName(Object levelName) {
            this.levelName = levelName;
        }

        public Object getTransferTreatmentType() {
            return transferTreatmentType;
        }

        public void setTransferTreatmentType(Object transferTreatmentType) {
            this.transferTreatmentType = transferTreatmentType;
        }

        public ClinicInfoBean getClinicInfo() {
            return clinicInfo;
        }

        public void setClinicInfo(ClinicInfoBean clinicInfo) {
            this.clinicInfo = clinicInfo;
        }

        public Object getProjectType() {
            return projectType;
        }

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public Object getProjectTypeName() {
            return projectTypeName;
        }

        public void setProjectTypeName(Object projectTypeName) {
            this.projectTypeName = projectTypeName;
        }

        public boolean isCanAgree() {
            return canAgree;
        }

        public void setCanAgree(boolean canAgree) {
            this.canAgree = canAgree;
        }

        public boolean isCanRefuse() {
            return canRefuse;
        }

        public void setCanRefuse(boolean canRefuse) {
            this.canRefuse = canRefuse;
        }

        public boolean isCanTransfer() {
            return canTransfer;
        }

        public void setCanTransfer(boolean canTransfer) {
            this.canTransfer = canTransfer;
        }

        /**
         * Returns the live list; edits through the result change this transfer.
         */
        public List<ToOrganizationsBean> getToOrganizations() {
            return toOrganizations;
        }

        public void setToOrganizations(List<ToOrganizationsBean> toOrganizations) {
            this.toOrganizations = toOrganizations;
        }

        /**
         * Clinic summary inside the transfer: its diagnose, complaint and history fields are
         * Object rather than String as in the outer class, and its examinations and prescriptions
         * are wildcard lists, not the typed lists of the outer class.
         */
        public static class ClinicInfoBean {

            private int id;
            private Object diagnose;
            private Object complaint;
            private Object historyOfPresentIllness;
            private Object historyOfPastIllness;
            private Object treat;
            /**
             * Wildcard lists: elements read back as Object, and only null can be added through
             * List<?>.
             */
            private List<?> examinations;
            private List<?> prescriptions;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getDiagnose() {
                return diagnose;
            }

            public void setDiagnose(Object diagnose) {
                this.diagnose = diagnose;
            }

            public Object getComplaint() {
                return complaint;
            }

            public void setComplaint(Object complaint) {
                this.complaint = complaint;
            }

            public Object getHistoryOfPresentIllness() {
                return historyOfPresentIllness;
            }

            public void setHistoryOfPresentIllness(Object historyOfPresentIllness) {
                this.historyOfPresentIllness = historyOfPresentIllness;
            }

            public Object getHistoryOfPastIllness() {
                return historyOfPastIllness;
            }

            public void setHistoryOfPastIllness(Object historyOfPastIllness) {
                this.historyOfPastIllness = historyOfPastIllness;
            }

            public Object getTreat() {
                return treat;
            }

            public void setTreat(Object treat) {
                this.treat = treat;
            }

            public List<?> getExaminations() {
                return examinations;
            }

            public void setExaminations(List<?> examinations) {
                this.examinations = examinations;
            }

            public List<?> getPrescriptions() {
                return prescriptions;
            }

            public void setPrescriptions(List<?> prescriptions) {
                this.prescriptions = prescriptions;
            }
        }

        /**
         * One target organization choice with an id, a display name and an int transfer type.
         */
        public static class ToOrganizationsBean {

            private int id;
            private String organizationName;
            /**
             * Int code with no label field beside it; reads 0 until set.
             */
            private int transferType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public void setOrganizationName(String organizationName) {
                this.organizationName = organizationName;
            }

            public int getTransferType() {
                return transferType;
            }

            public void setTransferType(int transferType) {
                this.transferType = transferType;
            }
        }
    }
}
