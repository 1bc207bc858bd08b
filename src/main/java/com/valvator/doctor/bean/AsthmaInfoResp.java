/*
 * Holds one record as a tree of plain, mutable beans. The top-level object carries audit and
 * ownership fields plus three nested sections: basic information, personal history and past
 * history. Each section nests further small beans and string lists. No method computes or
 * validates anything: each accessor reads or writes one field, and nothing keeps related fields in
 * step, such as a name and its code or a flag and its list. Most getters return the stored
 * reference, null included, but several list getters substitute a fresh empty list for null. A few
 * accessor names differ from the field they wrap.
 */
package com.valvator.doctor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level record. None of its getters guard against null, so each section getter returns null
 * until the matching setter has run.
 */
public class AsthmaInfoResp {

    /**
     * Kept as a String; no format or uniqueness is enforced here.
     */
    private String id;
    /**
     * A primitive, so an instance whose value was never set reads false rather than null.
     */
    private boolean logicDeleted;
    /**
     * Timestamps are stored as the exact text they were set with. Nothing here parses or compares
     * them, so ordering and time-zone handling fall to callers.
     */
    private String createdDatetime;
    /**
     * Typed as Object, so any value is accepted, whether number, string or nested structure.
     * Callers must check the runtime type before casting, and the same holds for every Object
     * field below.
     */
    private Object createdId;
    private String createdName;

    private Object createdFrom;
    private String updatedDatetime;
    private Object updatedId;
    private Object updatedName;
    private Object updatedFrom;
    private Object applicationId;
    /**
     * int primitives: an unset userId or childId reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int userId;
    private int childId;
    private Object doctorId;
    /**
     * typeCode and type are separate strings; setting one never updates the other.
     */
    private String typeCode;
    private String type;
    private Object patientLogId;
    /**
     * Each section is held by reference, and its getter hands back that same object, so edits made
     * through a returned section change this record.
     */
    private BasicInformationBean basicInformation;
    private PersonalHistoryBean personalHistory;
    private PastHistoryBean pastHistory;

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

    public Object getCreatedId() {
        return createdId;
    }

    public void setCreatedId(Object createdId) {
        this.createdId = createdId;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public Object getCreatedFrom() {
        return createdFrom;
    }

    public void setCreatedFrom(Object createdFrom) {
        this.createdFrom = createdFrom;
    }

    public String getUpdatedDatetime() {
        return updatedDatetime;
    }

    public void setUpdatedDatetime(String updatedDatetime) {
        this.updatedDatetime = updatedDatetime;
    }

    public Object getUpdatedId() {
        return updatedId;
    }

    public void setUpdatedId(Object updatedId) {
        this.updatedId = updatedId;
    }

    public Object getUpdatedName() {
        return updatedName;
    }

    public void setUpdatedName(Object updatedName) {
        this.updatedName = updatedName;
    }

    public Object getUpdatedFrom() {
        return updatedFrom;
    }

    public void setUpdatedFrom(Object updatedFrom) {
        this.updatedFrom = updatedFrom;
    }

    public Object getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Object applicationId) {
        this.applicationId = applicationId;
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

    public Object getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Object doctorId) {
        this.doctorId = doctorId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getPatientLogId() {
        return patientLogId;
    }

    public void setPatientLogId(Object patientLogId) {
        this.patientLogId = patientLogId;
    }

    public BasicInformationBean getBasicInformation() {
        return basicInformation;
    }

    public void setBasicInformation(BasicInformationBean basicInformation) {
        this.basicInformation = basicInformation;
    }

    public PersonalHistoryBean getPersonalHistory() {
        return personalHistory;
    }

    public void setPersonalHistory(PersonalHistoryBean personalHistory) {
        this.personalHistory = personalHistory;
    }

    public PastHistoryBean getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(PastHistoryBean pastHistory) {
        this.pastHistory = pastHistory;
    }

    /**
     * Basic-information section. Every field is independent: a setter changes only its own field.
     */
    public static class BasicInformationBean {

        private String patientName;
        private String idCard;
        private String hxMedicalCard;
        private String contactsName;
        /**
         * relationshipStr and relationship are unrelated in code; neither is derived from the
         * other.
         */
        private String relationshipStr;
        private String relationship;
        /**
         * Each place level has a name string and an int code stored side by side. Setting province
         * to a new name leaves provinceCode at its previous value, or 0 if it was never set.
         */
        private String province;
        private int provinceCode;
        private String city;
        private int cityCode;
        private String district;
        private int districtCode;
        private String address;
        /**
         * A nested bean rather than a string, unlike address. It is null until setLivingAddress
         * runs.
         */
        private LivingAddressBean livingAddress;
        private String livingEnvironment;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getHxMedicalCard() {
            return hxMedicalCard;
        }

        public void setHxMedicalCard(String hxMedicalCard) {
            this.hxMedicalCard = hxMedicalCard;
        }

        public String getContactsName() {
            return contactsName;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getRelationshipStr() {
            return relationshipStr;
        }

        public void setRelationshipStr(String relationshipStr) {
            this.relationshipStr = relationshipStr;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(int districtCode) {
            this.districtCode = districtCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public LivingAddressBean getLivingAddress() {
            return livingAddress;
        }

        public void setLivingAddress(LivingAddressBean livingAddress) {
            this.livingAddress = livingAddress;
        }

        public String getLivingEnvironment() {
            return livingEnvironment;
        }

        public void setLivingEnvironment(String livingEnvironment) {
            this.livingEnvironment = livingEnvironment;
        }

        /**
         * Pairs a chosen option text in project with free text in otherProject. Both can be null
         * and nothing requires either one.
         */
        public static class LivingAddressBean {

            private String project;
            private String otherProject;

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getOtherProject() {
                return otherProject;
            }

            public void setOtherProject(String otherProject) {
                this.otherProject = otherProject;
            }
        }
    }

    /**
     * Personal-history section. It mixes boolean flags, free-text answers, four allergy beans, a
     * nested basics bean and a list of family entries.
     */
    public static class PersonalHistoryBean {

        private String bornWay;
        /**
         * gestationalAge and complementaryFoodTimeMonth are strings, so no numeric range is
         * checked. A value such as "38" stays text and any string is accepted.
         */
        private String gestationalAge;
        /**
         * The boolean flags default to false, so an answer that was never set looks the same as an
         * explicit no.
         */
        private boolean havePretermHistory;
        private String feedingHistory;
        private String complementaryFoodTimeMonth;
        private boolean vitaminDUse;
        private boolean eczemaHistory;
        /**
         * The four allergy beans share the same have/otherProject/projects shape but are distinct
         * types. One cannot be assigned to another's field, so moving data between them means
         * copying each field.
         */
        private FoodallergyBean foodallergy;
        private DrugallergyBean drugallergy;
        /**
         * Read and written through getBreathallergy/setBreathallergy. Accessor-based code
         * therefore sees the property name breathallergy, while field-based code sees
         * respiratoryAllergyHistory.
         */
        private BreathallergyBean respiratoryAllergyHistory;
        /**
         * Accessed through getAnimalsallergy/setAnimalsallergy; the field name pets appears in no
         * accessor.
         */
        private AnimalsallergyBean pets;
        private boolean antibioticHistory;
        private boolean smokersContact;
        /**
         * Stored as text, not as a number, so no count or range is enforced.
         */
        private String smokingNumOfDay;
        private BasicsHistoryBean basicsHistory;
        /**
         * Exposed as getFamilyDisease/setFamilyDisease. The list is kept in caller order,
         * duplicates allowed, and returned as the same reference, which may be null.
         */
        private List<FamilyHistoryBean> familyHistory;

        public boolean isHavePretermHistory() {
            return havePretermHistory;
        }

        public void setHavePretermHistory(boolean havePretermHistory) {
            this.havePretermHistory = havePretermHistory;
        }

        public String getGestationalAge() {
            return gestationalAge;
        }

        public void setGestationalAge(String gestationalAge) {
            this.gestationalAge = gestationalAge;
        }

        public String getBornWay() {
            return bornWay;
        }

        public void setBornWay(String bornWay) {
            this.bornWay = bornWay;
        }

        public String getFeedingHistory() {
            return feedingHistory;
        }

        public void setFeedingHistory(String feedingHistory) {
            this.feedingHistory = feedingHistory;
        }

        public String getComplementaryFoodTimeMonth() {
            return complementaryFoodTimeMonth;
        }

        public void setComplementaryFoodTimeMonth(String complementaryFoodTimeMonth) {
            this.complementaryFoodTimeMonth = complementaryFoodTimeMonth;
        }

        public boolean isVitaminDUse() {
            return vitaminDUse;
        }

        public void setVitaminDUse(boolean vitaminDUse) {
            this.vitaminDUse = vitaminDUse;
        }

        public boolean isEczemaHistory() {
            return eczemaHistory;
        }

        public void setEczemaHistory(boolean eczemaHistory) {
            this.eczemaHistory = eczemaHistory;
        }

        public FoodallergyBean getFoodallergy() {
            return foodallergy;
        }

        public void setFoodallergy(FoodallergyBean foodallergy) {
            this.foodallergy = foodallergy;
        }

        public DrugallergyBean getDrugallergy() {
            return drugallergy;
        }

        public void setDrugallergy(DrugallergyBean drugallergy) {
            this.drugallergy = drugallergy;
        }

        /**
         * Wraps respiratoryAllergyHistory under a different name. Renaming either the field or the
         * accessors changes which name each kind of code sees.
         */
        public BreathallergyBean getBreathallergy() {
            return respiratoryAllergyHistory;
        }

        public void setBreathallergy(BreathallergyBean respiratoryAllergyHistory) {
            this.respiratoryAllergyHistory = respiratoryAllergyHistory;
        }

        public AnimalsallergyBean getAnimalsallergy() {
            return pets;
        }

        public void setAnimalsallergy(AnimalsallergyBean pets) {
            this.pets = pets;
        }

        /**
         * Returns the stored list itself, so entries a caller adds land in this bean. Unlike the
         * BasicsHistoryBean list getters, it returns null when the list was never set.
         */
        public List<FamilyHistoryBean> getFamilyDisease() {
            return familyHistory;
        }

        public void setFamilyDisease(List<FamilyHistoryBean> familyHistory) {
            this.familyHistory = familyHistory;
        }

        public boolean isAntibioticHistory() {
            return antibioticHistory;
        }

        public void setAntibioticHistory(boolean antibioticHistory) {
            this.antibioticHistory = antibioticHistory;
        }

        public boolean isSmokersContact() {
            return smokersContact;
        }

        public void setSmokersContact(boolean smokersContact) {
            this.smokersContact = smokersContact;
        }

        public String getSmokingNumOfDay() {
            return smokingNumOfDay;
        }

        public void setSmokingNumOfDay(String smokingNumOfDay) {
            this.smokingNumOfDay = smokingNumOfDay;
        }

        public BasicsHistoryBean getBasicsHistory() {
            return basicsHistory;
        }

        public void setBasicsHistory(BasicsHistoryBean basicsHistory) {
            this.basicsHistory = basicsHistory;
        }

        /**
         * have is independent of projects. Nothing checks that projects is non-empty when have is
         * true, or empty when it is false.
         */
        public static class FoodallergyBean {

            private boolean have;
            private String otherProject;
            private List<String> projects;

            public boolean isHave() {
                return have;
            }

            public void setHave(boolean have) {
                this.have = have;
            }

            public String getOtherProject() {
                return otherProject;
            }

            public void setOtherProject(String otherProject) {
                this.otherProject = otherProject;
            }

            /**
             * Returns the stored reference or null. No empty-list substitution happens in any of
             * the four allergy beans.
             */
            public List<String> getProjects() {
                return projects;
            }

            public void setProjects(List<String> projects) {
                this.projects = projects;
            }
        }

        /**
         * Same fields and behaviour as FoodallergyBean, as a separate type.
         */
        public static class DrugallergyBean {

            private boolean have;
            private String otherProject;
            private List<String> projects;

            public boolean isHave() {
                return have;
            }

            public void setHave(boolean have) {
                this.have = have;
            }

            public String getOtherProject() {
                return otherProject;
            }

            public void setOtherProject(String otherProject) {
                this.otherProject = otherProject;
            }

            public List<String> getProjects() {
                return projects;
            }

            public void setProjects(List<String> projects) {
                this.projects = projects;
            }
        }

        /**
         * Same shape again; stored in the respiratoryAllergyHistory field.
         */
        public static class BreathallergyBean {

            private boolean have;
            private String otherProject;
            private List<String> projects;

            public boolean isHave() {
                return have;
            }

            public void setHave(boolean have) {
                this.have = have;
            }

            public String getOtherProject() {
                return otherProject;
            }

            public void setOtherProject(String otherProject) {
                this.otherProject = otherProject;
            }

            public List<String> getProjects() {
                return projects;
            }

            public void setProjects(List<String> projects) {
                this.projects = projects;
            }
        }

        /**
         * Same shape again; stored in the pets field.
         */
        public static class AnimalsallergyBean {

            private boolean have;
            private String otherProject;
            private List<String> projects;

            public boolean isHave() {
                return have;
            }

            public void setHave(boolean have) {
                this.have = have;
            }

            public String getOtherProject() {
                return otherProject;
            }

            public void setOtherProject(String otherProject) {
                this.otherProject = otherProject;
            }

            public List<String> getProjects() {
                return projects;
            }

            public void setProjects(List<String> projects) {
                this.projects = projects;
            }
        }

        /**
         * One family-history entry: who (people), what (project) and free text (otherInput). All
         * three are nullable strings with no link enforced between them.
         */
        public static class FamilyHistoryBean {

            private String people;

            private String project;

            private String otherInput;

            public String getPeople() {
                return people;
            }

            public void setPeople(String people) {
                this.people = people;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getOtherInput() {
                return otherInput;
            }

            public void setOtherInput(String otherInput) {
                this.otherInput = otherInput;
            }
        }

        /**
         * Holds three title/value beans and three string lists. Only the list getters replace null
         * with an empty list; the bean getters can still return null.
         */
        public static class BasicsHistoryBean {

            private MedicalBean medical;
            private AllergyMedicineBean allergyMedicine;
            private AllergyFoodBean allergyFood;
            private List<String> medicalHistory;
            private List<String> allergyFoodHistory;
            private List<String> allergyMedicineHistory;

            public MedicalBean getMedical() {
                return medical;
            }

            public void setMedical(MedicalBean medical) {
                this.medical = medical;
            }

            public AllergyMedicineBean getAllergyMedicine() {
                return allergyMedicine;
            }

            public void setAllergyMedicine(AllergyMedicineBean allergyMedicine) {
                this.allergyMedicine = allergyMedicine;
            }

            public AllergyFoodBean getAllergyFood() {
                return allergyFood;
            }

            public void setAllergyFood(AllergyFoodBean allergyFood) {
                this.allergyFood = allergyFood;
            }

            /**
             * When the field is null, a new empty ArrayList is returned but not stored. So
             * getMedicalHistory().add("x") on an unset bean is lost: the next call returns another
             * empty list and the field stays null. Once the field is set, the stored list itself
             * comes back and changes through it persist.
             */
            public List<String> getMedicalHistory() {
                if (medicalHistory == null) {
                    return new ArrayList<>();
                }
                return medicalHistory;
            }

            public void setMedicalHistory(List<String> medicalHistory) {
                this.medicalHistory = medicalHistory;
            }

            /**
             * Same null handling as getMedicalHistory: a throwaway empty list when unset,
             * otherwise the stored list.
             */
            public List<String> getAllergyFoodHistory() {

                if (allergyFoodHistory == null) {
                    return new ArrayList<>();
                }
                return allergyFoodHistory;
            }

            public void setAllergyFoodHistory(List<String> allergyFoodHistory) {
                this.allergyFoodHistory = allergyFoodHistory;
            }

            /**
             * Same pattern: callers can iterate without a null check, but adding to the list only
             * sticks after setAllergyMedicineHistory has stored a list.
             */
            public List<String> getAllergyMedicineHistory() {
                if (allergyMedicineHistory == null) {
                    return new ArrayList<>();
                }
                return allergyMedicineHistory;
            }

            public void setAllergyMedicineHistory(List<String> allergyMedicineHistory) {
                this.allergyMedicineHistory = allergyMedicineHistory;
            }

            /**
             * MedicalBean, AllergyMedicineBean and AllergyFoodBean each hold one title/value pair
             * of strings. They are separate types with identical fields, so none can be assigned
             * in place of another.
             */
            public static class MedicalBean {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class AllergyMedicineBean {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class AllergyFoodBean {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }

    /**
     * Past-history section. It holds text answers, three nested beans and a symptom list; the
     * nested beans are null until set.
     */
    public static class PastHistoryBean {

        private String pastGasps;
        /**
         * firstPastDate is plain text; nothing parses it or checks it against other dates.
         */
        private String firstPastDate;
        private String motionLimit;
        private InducingFactorsBean inducingFactors;
        private MitigationMethodsBean mitigationMethods;
        private OtherSymptomsBean otherSymptoms;
        /**
         * getSymptoms returns null when unset, unlike the projects getters of
         * MitigationMethodsBean and OtherSymptomsBean.
         */
        private List<String> symptoms;

        public String getPastGasps() {
            return pastGasps;
        }

        public void setPastGasps(String pastGasps) {
            this.pastGasps = pastGasps;
        }

        public String getFirstPastDate() {
            return firstPastDate;
        }

        public void setFirstPastDate(String firstPastDate) {
            this.firstPastDate = firstPastDate;
        }

        public String getMotionLimit() {
            return motionLimit;
        }

        public void setMotionLimit(String motionLimit) {
            this.motionLimit = motionLimit;
        }

        public InducingFactorsBean getInducingFactors() {
            return inducingFactors;
        }

        public void setInducingFactors(InducingFactorsBean inducingFactors) {
            this.inducingFactors = inducingFactors;
        }

        public MitigationMethodsBean getMitigationMethods() {
            return mitigationMethods;
        }

        public void setMitigationMethods(MitigationMethodsBean mitigationMethods) {
            this.mitigationMethods = mitigationMethods;
        }

        public OtherSymptomsBean getOtherSymptoms() {
            return otherSymptoms;
        }

        public void setOtherSymptoms(OtherSymptomsBean otherSymptoms) {
            this.otherSymptoms = otherSymptoms;
        }

        public List<String> getSymptoms() {
            return symptoms;
        }

        public void setSymptoms(List<String> symptoms) {
            this.symptoms = symptoms;
        }

        /**
         * have and projects are independent, and getProjects here returns null when unset rather
         * than an empty list.
         */
        public static class InducingFactorsBean {

            private boolean have;
            private List<String> projects;

            public boolean isHave() {
                return have;
            }

            public void setHave(boolean have) {
                this.have = have;
            }

            public List<String> getProjects() {
                return projects;
            }

            public void setProjects(List<String> projects) {
                this.projects = projects;
            }
        }

        public static class MitigationMethodsBean {

            private String otherProject;
            private List<String> projects;

            public String getOtherProject() {
                return otherProject;
            }

            public void setOtherProject(String otherProject) {
                this.otherProject = otherProject;
            }

            /**
             * Unset returns a new empty list that is not kept, so additions to it are discarded.
             * After setProjects, the stored list itself is returned.
             */
            public List<String> getProjects() {
                if (projects == null) {
                    return new ArrayList<>();
                }
                return projects;
            }

            public void setProjects(List<String> projects) {
                this.projects = projects;
            }
        }

        /**
         * Combines a have flag with otherProject and projects. Only projects is guarded against
         * null, and nothing ties it to have.
         */
        public static class OtherSymptomsBean {

            private boolean have;
            private String otherProject;
            private List<String> projects;

            public boolean isHave() {
                return have;
            }

            public void setHave(boolean have) {
                this.have = have;
            }

            public String getOtherProject() {
                return otherProject;
            }

            public void setOtherProject(String otherProject) {
                this.otherProject = otherProject;
            }

            /**
             * A fresh, unstored empty list when unset. For example, with have true and projects
             * never set, this still returns an empty list.
             */
            public List<String> getProjects() {
                if (projects == null) {
                    return new ArrayList<>();
                }
                return projects;
            }

            public void setProjects(List<String> projects) {
                this.projects = projects;
            }
        }
    }
}
