/*
 * Groups a prescription record: RecipeBean with the recipe's type, disease names and check status;
 * RegBean with registration and patient details; a list of DetailListBean lines, one per item; and
 * top-level stamps, codes and patient identity strings. Every field is private with only a getter,
 * so the object is read-only once filled, and any field never assigned stays null or 0. RecipeBean
 * and RegBean each hold their own registerId, and the class does nothing to tie the two together.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class RecipeResp {

    private RecipeBean recipe;
    private RegBean reg;
    private String doctorCaStamp;
    private String pharmacistCaStamp;
    private String serviceCode;
    /**
     * getDetailList returns null, not an empty list, when this was never assigned, so iteration
     * needs a null check.
     */
    private List<DetailListBean> detailList;
    private String remarks;
    private int childId;
    private String headUrl;
    private String identify;
    private String name;
    private String orderId;

    public RecipeBean getRecipe() {
        return recipe;
    }

    public RegBean getReg() {
        return reg;
    }

    public String getDoctorCaStamp() {
        return doctorCaStamp;
    }

    public String getPharmacistCaStamp() {
        return pharmacistCaStamp;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getChildId() {
        return childId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * One prescribed item; dosage, qty and the codes are all strings, so any arithmetic on them
     * needs parsing first.
     */
    public static class DetailListBean {

        private String dosage;
        private String dosageUnit;
        private String frequencyCode;
        private String itemName;
        private String note;
        private String qty;
        private String unit;
        private String usageCode;

        public String getDosage() {
            return dosage;
        }

        public String getDosageUnit() {
            return dosageUnit;
        }

        public String getFrequencyCode() {
            return frequencyCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getNote() {
            return note;
        }

        public String getQty() {
            return qty;
        }

        public String getUnit() {
            return unit;
        }

        public String getUsageCode() {
            return usageCode;
        }
    }

    /**
     * Recipe header; recipeType, checkedStatus and isDeleted are ints whose meanings are not
     * defined in this class, and checkedNote is stored beside checkedStatus with no link between
     * them.
     */
    public static class RecipeBean {

        private int recipeType;
        private String registerId;
        private String allDiseaseName;
        private String createTime;
        private String checkedNote;
        private int checkedStatus;
        private int isDeleted;

        public int getRecipeType() {
            return recipeType;
        }

        public String getRegisterId() {
            return registerId;
        }

        public String getAllDiseaseName() {
            return allDiseaseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCheckedNote() {
            return checkedNote;
        }

        public int getCheckedStatus() {
            return checkedStatus;
        }

        public int getIsDeleted() {
            return isDeleted;
        }
    }

    /**
     * Registration details; sex is an int here while age stays a string.
     */
    public static class RegBean {

        private String outpatientNum;
        private String commercialInsuranceName;
        private String patientName;
        private String deptName;
        private int sex;
        private String age;
        private String registerId;

        public String getOutpatientNum() {
            return outpatientNum;
        }

        public String getCommercialInsuranceName() {
            return commercialInsuranceName;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getRegisterId() {
            return registerId;
        }
    }
}
