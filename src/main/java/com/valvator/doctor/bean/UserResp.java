/*
 * Holds one user profile record as plain mutable state. Every field is private and is reached only
 * through a public getter and setter pair that read or write it directly, with no validation,
 * conversion or derived value. No method calls another, so calls can come in any order: a caller
 * or a reflective mapper fills the object through setters and reads it back through getters. Unset
 * int fields read as 0 and unset String fields as null, so a missing number cannot be told apart
 * from an explicit 0. Nothing is synchronized, so an instance shared across threads needs outside
 * coordination.
 */
package com.valvator.doctor.bean;

/**
 * The class declares no constructor, so the compiler supplies a public no-argument one, and
 * callers and reflective mappers use it to create an empty instance before calling setters.
 */
public class UserResp {

    /**
     * special and introduction hold free text exactly as set, and their getters at the end of the
     * class return the same reference, or null if the setter was never called.
     */
    private String special;
    private String introduction;

    private String aboutDesc;
    /**
     * onlineStatus, doctorOnlineStatus, onlineVerfy, imOnlineVerfy and imOnline are separate ints
     * with independent setters, so setting one never changes another; a caller that needs them to
     * agree must set each one itself.
     */
    private int onlineStatus;

    private String degree;
    private String avatar;
    private String dept;
    /**
     * hospitalSel is an int, so a selection is held as a number, and any int, negative ones
     * included, is stored without a range check.
     */
    private int hospitalSel;
    private String userName;
    private String doctorPhone;
    private int doctorOnlineStatus;
    /**
     * customerServiceId is a String rather than a number, so an id such as "007" keeps its leading
     * zeros and any non-digit characters exactly as given.
     */
    private String customerServiceId;

    /**
     * idCard is stored and returned as the exact String set, so every character, including a
     * letter or a leading zero, is kept, and nothing here formats or masks it.
     */
    private String idCard;
    private int doctorCategory;
    /**
     * CAStatus and CAopenId start with two capital letters, so the key a mapper derives for them
     * can differ depending on whether it reads the field name or the accessor name; renaming only
     * the field or only getCAStatus or getCAopenId can change the mapped key or split it in two.
     */
    private int CAStatus;
    private String CAopenId;
    private String stationAddress;
    private int onlineVerfy;
    private String tel;
    private int  thumpUp;
    private String themeColor;
    private String qrCodeUrl;
    private String stationName;
    private String doctorId;
    private String doctorType;
    private int stationId;
    /**
     * followNum, followerNum, collectNum, thumpUp, evaluateNum and serviceNum are plain ints with
     * no lower bound and no overflow check, so a setter stores a negative or wrapped value as it
     * is passed.
     */
    private int  followNum;
    private int  followerNum;
    private int  collectNum;
    private int  status;
    /**
     * isBase, isSchoolDoc, isTestDoctor and isOtherDept are ints, not booleans, so their accessors
     * are getIsBase and so on, and a bean-style mapper sees a property named isBase rather than
     * base; any int is stored, not just 0 or 1.
     */
    private int  isBase;
    private int  isSchoolDoc;
    private int  isTestDoctor;
    private int  isOtherDept;
    private int  serviceDays;
    private int  evaluateNum;
    /**
     * score is an int, so a fractional value such as 4.5 cannot be held here; only whole numbers
     * fit.
     */
    private int  score;
    private int  serviceNum;
    private int internetHospitalFilingStatus;
    /**
     * unreadCount and zgxOrderUnreadNum are kept apart and neither setter touches the other, so
     * any combined total has to be added up by the caller.
     */
    private int unreadCount;
    private int businessStatus;
    private int zgxOrderUnreadNum;
    private int  imOnlineVerfy;
    //是否能接诊
    private int  imOnline;
    //接诊配置
    private int  isOpenZgx;
    //开启审方
    private int isAuditPrescription;
    //联盟名称
    private String leaguesName;

    /**
     * The bank fields are Strings that are stored and returned unchanged; because bankAccountNo is
     * text and not a number, a value such as "0012" keeps its leading zeros.
     */
    private String bankAccountNo;
    private String bankAccountName;
    private String bankName;
    private String bankAddress;

    /**
     * Returns 0 until setIsOtherDept is called, because an int field starts at 0.
     */
    public int getIsOtherDept() {
        return isOtherDept;
    }

    public void setIsOtherDept(int isOtherDept) {
        this.isOtherDept = isOtherDept;
    }

    public int getIsTestDoctor() {
        return isTestDoctor;
    }

    public void setIsTestDoctor(int isTestDoctor) {
        this.isTestDoctor = isTestDoctor;
    }

    public String getAboutDesc() {
        return aboutDesc;
    }

    public void setAboutDesc(String aboutDesc) {
        this.aboutDesc = aboutDesc;
    }

    public int getImOnline() {
        return imOnline;
    }

    public void setImOnline(int imOnline) {
        this.imOnline = imOnline;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public int getHospitalSel() {
        return hospitalSel;
    }

    public void setHospitalSel(int hospitalSel) {
        this.hospitalSel = hospitalSel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDoctorOnlineStatus() {
        return doctorOnlineStatus;
    }

    public void setDoctorOnlineStatus(int doctorOnlineStatus) {
        this.doctorOnlineStatus = doctorOnlineStatus;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getIsSchoolDoc() {
        return isSchoolDoc;
    }

    public void setIsSchoolDoc(int isSchoolDoc) {
        this.isSchoolDoc = isSchoolDoc;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getIsBase() {
        return isBase;
    }

    public void setIsBase(int isBase) {
        this.isBase = isBase;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getThumpUp() {
        return thumpUp;
    }

    public void setThumpUp(int thumpUp) {
        this.thumpUp = thumpUp;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(int followerNum) {
        this.followerNum = followerNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getServiceDays() {
        return serviceDays;
    }

    public void setServiceDays(int serviceDays) {
        this.serviceDays = serviceDays;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public int getZgxOrderUnreadNum() {
        return zgxOrderUnreadNum;
    }

    public void setZgxOrderUnreadNum(int zgxOrderUnreadNum) {
        this.zgxOrderUnreadNum = zgxOrderUnreadNum;
    }

    public int getImOnlineVerfy() {
        return imOnlineVerfy;
    }

    public void setImOnlineVerfy(int imOnlineVerfy) {
        this.imOnlineVerfy = imOnlineVerfy;
    }

    public int getOnlineVerfy() {
        return onlineVerfy;
    }

    public void setOnlineVerfy(int onlineVerfy) {
        this.onlineVerfy = onlineVerfy;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public int getIsOpenZgx() {
        return isOpenZgx;
    }

    public void setIsOpenZgx(int isOpenZgx) {
        this.isOpenZgx = isOpenZgx;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getDoctorCategory() {
        return doctorCategory;
    }

    public void setDoctorCategory(int doctorCategory) {
        this.doctorCategory = doctorCategory;
    }

    public int getCAStatus() {
        return CAStatus;
    }

    public void setCAStatus(int CAStatus) {
        this.CAStatus = CAStatus;
    }

    public String getCAopenId() {
        return CAopenId;
    }

    public void setCAopenId(String CAopenId) {
        this.CAopenId = CAopenId;
    }

    public int getIsAuditPrescription() {
        return isAuditPrescription;
    }

    public void setIsAuditPrescription(int isAuditPrescription) {
        this.isAuditPrescription = isAuditPrescription;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getInternetHospitalFilingStatus() {
        return internetHospitalFilingStatus;
    }

    public void setInternetHospitalFilingStatus(int internetHospitalFilingStatus) {
        this.internetHospitalFilingStatus = internetHospitalFilingStatus;
    }

    public String getLeaguesName() {
        return leaguesName;
    }

    public void setLeaguesName(String leaguesName) {
        this.leaguesName = leaguesName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    /**
     * The accessors for special and introduction come last while their fields are declared first;
     * member order in the class body has no effect on how the class behaves.
     */
    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
