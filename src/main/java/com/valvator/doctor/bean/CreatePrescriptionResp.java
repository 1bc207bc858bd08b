/*
 * Plain mutable data holder: the outer object keeps an order id, a service code, a child id and a
 * list of drug entries. Each drug entry carries codes and names, prices, stock, integer flags,
 * audit users and times, and three image URL lists. It can also hold a nested configuration object
 * with dose, days, frequency and usage fields. Values move in and out only through getter and
 * setter pairs, with no validation, conversion or copying. Objects are linked only by reference,
 * so callers read the tree from the outer object down through getDrugs and getConfig, checking for
 * null at each step.
 */
package com.valvator.doctor.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has all four fields null
 * until the setters fill them.
 */
public class CreatePrescriptionResp {

    /**
     * orderId, serviceCode and childId are Strings with no format check; an empty string and null
     * are stored as different values.
     */
    private String orderId;
    private String serviceCode;
    private String childId;
    /**
     * Null until setDrugs is called; a null list and an empty list are kept as different states,
     * so a reader must check for null before iterating.
     */
    private List<DrugsBean> drugs;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's drugs as well.
     */
    public List<DrugsBean> getDrugs() {
        return drugs;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes the caller makes to that
     * list show up here, and passing null clears the field.
     */
    public void setDrugs(List<DrugsBean> drugs) {
        this.drugs = drugs;
    }

    /**
     * Static nested, so instances are created without an outer object; each entry in the outer
     * drugs list is one of these. With no constructor, every String and List field starts null,
     * every int 0 and every double 0.0, so an unset number cannot be told apart from an explicit
     * zero.
     */
    public static class DrugsBean {

        private String orgId;
        private String createUserId;
        private String updateUserId;
        /**
         * Stored as a String, unlike ConfigBean's id, which is an int; nothing here converts
         * between the two.
         */
        private String id;
        private String name;
        private String code;
        private String typeCode;
        private String typeName;
        private String antiLevel;
        private String description;
        private String spec;
        /**
         * lowerLimit and upperLimit are independent ints; nothing here keeps lowerLimit at or
         * below upperLimit, and with neither set both read 0.
         */
        private int lowerLimit;
        private int upperLimit;
        private String unit;
        private String tradeName;
        /**
         * thirdDrugId, thirdPartyDrugId, thirdDrugSource and thirdPrice are set independently;
         * nothing here keeps an id and its source in step.
         */
        private String thirdDrugId;
        private String chargeItemId;
        private String invoiceItemCode;
        private String invoiceItemName;
        private String areaCode;
        /**
         * The purchase price is held as text, while price and selfPrice are doubles and maxPrice,
         * tinyPrice and thirdPrice are ints. Comparing or adding them needs the caller to parse
         * and convert; no rounding or unit scaling happens in this class.
         */
        private String purchasePrice;
        private String formCode;
        private String formName;
        private String insuranceCode;
        private String yieldlyCode;
        private String yieldlyName;
        private String sampleTypeNo;
        private String sampleTypeName;
        private String standCode;
        private String approvalNum;
        private String manufacturerCode;
        private String manufacturerName;
        private String manufacturerSpellCode;
        private String spellCode;
        private String useFrequencyCode;
        private String useFrequencyName;
        private String userMethodCode;
        private String userMethodName;
        private String specUseUnit;
        /**
         * specDose is a double with its unit kept apart in specDoseUnit, and specUseUnit is a
         * third, separate unit field; none of them is checked against the others.
         */
        private double specDose;
        private String specDoseUnit;
        private String accountItemCode;
        private String accountItemName;
        /**
         * execDeptId, execDeptCode and execDeptName are three independent Strings; changing one
         * does not update the others.
         */
        private String execDeptId;
        private String execDeptCode;
        private String execDeptName;
        /**
         * Whole-number price field; a fractional amount cannot be stored here, unlike price and
         * selfPrice.
         */
        private int maxPrice;
        private int tinyPrice;
        private String supervisionCode;
        private String thirdPartyDrugId;
        private String doasge;
        /**
         * Kept as free text under this spelling; it is not derived from specDose or from
         * ConfigBean's dose and is not updated when they change.
         */
        private String orgName;
        private String thirdDrugSource;
        private int thirdPrice;
        private String chara;
        private String narcoticHempLabeling;
        private String sysCatId;
        /**
         * price and selfPrice default to 0.0, so a reader cannot tell a missing price from a real
         * zero without other data.
         */
        private double price;
        private double selfPrice;
        /**
         * stock is an int count while isStock below is a String, so the two are not kept in step
         * by this class.
         */
        private int stock;
        /**
         * isParent, isMedicine, isDisplay, isForbidden, isTiny, isPrice, isUse and isDeleted are
         * ints rather than booleans; any value, not just 0 and 1, can be stored, and each reads 0
         * until set.
         */
        private int isParent;
        /**
         * The three count fields are Strings, so they need parsing before any arithmetic and may
         * hold null or non-numeric text.
         */
        private String associatedProjectCount;
        private String associatedMaterialCount;
        private String combinedProjectCount;
        private int isMedicine;
        private String version;
        private int isDisplay;
        private int termWarning;
        private String createUserName;
        private int isForbidden;
        private int isTiny;
        private String catType;
        private String rxType;
        /**
         * updateTime and createTime are plain Strings; no date parsing or format check happens
         * here, so their format is whatever the setter was given.
         */
        private String updateTime;
        private String createTime;
        private String updateUserName;
        /**
         * isStock is the one is-prefixed field kept as a String, so it can hold null, unlike the
         * int flags, which always hold a number.
         */
        private String isStock;
        private int isPrice;
        /**
         * The mid, small and big image lists are separate references, null until set; nothing ties
         * their lengths or order to one another.
         */
        private List<String> midImgUrls;
        private List<String> smallImgUrls;
        private List<String> bigImgUrls;

        public String getInvoiceItemCode() {
            return invoiceItemCode;
        }

        public void setInvoiceItemCode(String invoiceItemCode) {
            this.invoiceItemCode = invoiceItemCode;
        }

        /**
         * Reads isUse, which is declared further down; Java allows instance fields anywhere in the
         * class body and all of them exist before any method runs, so declaration order does not
         * matter.
         */
        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        /**
         * Declared between accessors rather than with the other fields; it defaults to 0 like the
         * other int flags.
         */
        private int isUse;

        public String getExecDeptCode() {
            return execDeptCode;
        }

        public void setExecDeptCode(String execDeptCode) {
            this.execDeptCode = execDeptCode;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public int getIsMedicine() {
            return isMedicine;
        }

        public void setIsMedicine(int isMedicine) {
            this.isMedicine = isMedicine;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        /**
         * specUnit is declared in the later field block and is a separate value from specUseUnit
         * and specDoseUnit.
         */
        public String getSpecUnit() {
            return specUnit;
        }

        public void setSpecUnit(String specUnit) {
            this.specUnit = specUnit;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getExecDeptId() {
            return execDeptId;
        }

        public void setExecDeptId(String execDeptId) {
            this.execDeptId = execDeptId;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getManufacturerSpellCode() {
            return manufacturerSpellCode;
        }

        public void setManufacturerSpellCode(String manufacturerSpellCode) {
            this.manufacturerSpellCode = manufacturerSpellCode;
        }

        public String getThirdDrugSource() {
            return thirdDrugSource;
        }

        public void setThirdDrugSource(String thirdDrugSource) {
            this.thirdDrugSource = thirdDrugSource;
        }

        public int getThirdPrice() {
            return thirdPrice;
        }

        public void setThirdPrice(int thirdPrice) {
            this.thirdPrice = thirdPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getChargeItemId() {
            return chargeItemId;
        }

        public void setChargeItemId(String chargeItemId) {
            this.chargeItemId = chargeItemId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the int stock as stored; a negative value is not rejected or clamped.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getTermWarning() {
            return termWarning;
        }

        public void setTermWarning(int termWarning) {
            this.termWarning = termWarning;
        }

        public int getIsParent() {
            return isParent;
        }

        public void setIsParent(int isParent) {
            this.isParent = isParent;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        /**
         * thirdId is distinct from thirdDrugId and thirdPartyDrugId; each has its own getter and
         * setter and none is filled from another.
         */
        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getExecDeptName() {
            return execDeptName;
        }

        public void setExecDeptName(String execDeptName) {
            this.execDeptName = execDeptName;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public String getSpecUseUnit() {
            return specUseUnit;
        }

        public void setSpecUseUnit(String specUseUnit) {
            this.specUseUnit = specUseUnit;
        }

        public String getCatType() {
            return catType;
        }

        public void setCatType(String catType) {
            this.catType = catType;
        }

        public String getManufacturerCode() {
            return manufacturerCode;
        }

        public void setManufacturerCode(String manufacturerCode) {
            this.manufacturerCode = manufacturerCode;
        }

        public int getLowerLimit() {
            return lowerLimit;
        }

        public void setLowerLimit(int lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAccountItemName() {
            return accountItemName;
        }

        public void setAccountItemName(String accountItemName) {
            this.accountItemName = accountItemName;
        }

        public int getIsForbidden() {
            return isForbidden;
        }

        public void setIsForbidden(int isForbidden) {
            this.isForbidden = isForbidden;
        }

        public double getSpecDose() {
            return specDose;
        }

        public void setSpecDose(double specDose) {
            this.specDose = specDose;
        }

        public String getUseFrequencyCode() {
            return useFrequencyCode;
        }

        public void setUseFrequencyCode(String useFrequencyCode) {
            this.useFrequencyCode = useFrequencyCode;
        }

        public String getAssociatedProjectCount() {
            return associatedProjectCount;
        }

        public void setAssociatedProjectCount(String associatedProjectCount) {
            this.associatedProjectCount = associatedProjectCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns an int that reads 0 until set, so any caller that divides by it must guard
         * against zero to avoid an ArithmeticException.
         */
        public int getSpecDispUseRatio() {
            return specDispUseRatio;
        }

        public void setSpecDispUseRatio(int specDispUseRatio) {
            this.specDispUseRatio = specDispUseRatio;
        }

        public String getStandCode() {
            return standCode;
        }

        public void setStandCode(String standCode) {
            this.standCode = standCode;
        }

        public String getYieldlyName() {
            return yieldlyName;
        }

        public void setYieldlyName(String yieldlyName) {
            this.yieldlyName = yieldlyName;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        /**
         * Accepts any int, including values below price; no comparison between price fields is
         * made here.
         */
        public void setMaxPrice(int maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public double getSelfPrice() {
            return selfPrice;
        }

        public void setSelfPrice(double selfPrice) {
            this.selfPrice = selfPrice;
        }

        public String getCombinedProjectCount() {
            return combinedProjectCount;
        }

        public void setCombinedProjectCount(String combinedProjectCount) {
            this.combinedProjectCount = combinedProjectCount;
        }

        public String getUserMethodCode() {
            return userMethodCode;
        }

        public void setUserMethodCode(String userMethodCode) {
            this.userMethodCode = userMethodCode;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getTinyPrice() {
            return tinyPrice;
        }

        public void setTinyPrice(int tinyPrice) {
            this.tinyPrice = tinyPrice;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getAntiLevel() {
            return antiLevel;
        }

        public void setAntiLevel(String antiLevel) {
            this.antiLevel = antiLevel;
        }

        public String getSysCatId() {
            return sysCatId;
        }

        public void setSysCatId(String sysCatId) {
            this.sysCatId = sysCatId;
        }

        /**
         * priceStrategy is held as free text with no fixed set of values enforced here.
         */
        public String getPriceStrategy() {
            return priceStrategy;
        }

        public void setPriceStrategy(String priceStrategy) {
            this.priceStrategy = priceStrategy;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        /**
         * isDeleted only records a value; setting it does not remove this entry from the outer
         * drugs list or anywhere else.
         */
        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getSampleTypeName() {
            return sampleTypeName;
        }

        public void setSampleTypeName(String sampleTypeName) {
            this.sampleTypeName = sampleTypeName;
        }

        public String getSampleTypeNo() {
            return sampleTypeNo;
        }

        public void setSampleTypeNo(String sampleTypeNo) {
            this.sampleTypeNo = sampleTypeNo;
        }

        public String getFormName() {
            return formName;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public String getUseFrequencyName() {
            return useFrequencyName;
        }

        public void setUseFrequencyName(String useFrequencyName) {
            this.useFrequencyName = useFrequencyName;
        }

        public String getYieldlyCode() {
            return yieldlyCode;
        }

        public void setYieldlyCode(String yieldlyCode) {
            this.yieldlyCode = yieldlyCode;
        }

        public String getAccountItemCode() {
            return accountItemCode;
        }

        public void setAccountItemCode(String accountItemCode) {
            this.accountItemCode = accountItemCode;
        }

        public int getIsTiny() {
            return isTiny;
        }

        public void setIsTiny(int isTiny) {
            this.isTiny = isTiny;
        }

        public String getFormCode() {
            return formCode;
        }

        public void setFormCode(String formCode) {
            this.formCode = formCode;
        }

        public String getThirdDrugId() {
            return thirdDrugId;
        }

        public void setThirdDrugId(String thirdDrugId) {
            this.thirdDrugId = thirdDrugId;
        }

        public String getChara() {
            return chara;
        }

        public void setChara(String chara) {
            this.chara = chara;
        }

        public String getUserMethodName() {
            return userMethodName;
        }

        public void setUserMethodName(String userMethodName) {
            this.userMethodName = userMethodName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRxType() {
            return rxType;
        }

        public void setRxType(String rxType) {
            this.rxType = rxType;
        }

        public String getTradeSpellCode() {
            return tradeSpellCode;
        }

        public void setTradeSpellCode(String tradeSpellCode) {
            this.tradeSpellCode = tradeSpellCode;
        }

        public String getThirdPartyDrugId() {
            return thirdPartyDrugId;
        }

        public void setThirdPartyDrugId(String thirdPartyDrugId) {
            this.thirdPartyDrugId = thirdPartyDrugId;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getDoasge() {
            return doasge;
        }

        public void setDoasge(String doasge) {
            this.doasge = doasge;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAssociatedMaterialCount() {
            return associatedMaterialCount;
        }

        public void setAssociatedMaterialCount(String associatedMaterialCount) {
            this.associatedMaterialCount = associatedMaterialCount;
        }

        public String getSupervisionCode() {
            return supervisionCode;
        }

        public void setSupervisionCode(String supervisionCode) {
            this.supervisionCode = supervisionCode;
        }

        public int getIsPrice() {
            return isPrice;
        }

        public void setIsPrice(int isPrice) {
            this.isPrice = isPrice;
        }

        public String getSpecDoseUnit() {
            return specDoseUnit;
        }

        public void setSpecDoseUnit(String specDoseUnit) {
            this.specDoseUnit = specDoseUnit;
        }

        public String getNarcoticHempLabeling() {
            return narcoticHempLabeling;
        }

        public void setNarcoticHempLabeling(String narcoticHempLabeling) {
            this.narcoticHempLabeling = narcoticHempLabeling;
        }

        public String getInvoiceItemName() {
            return invoiceItemName;
        }

        public void setInvoiceItemName(String invoiceItemName) {
            this.invoiceItemName = invoiceItemName;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public void setUpperLimit(int upperLimit) {
            this.upperLimit = upperLimit;
        }

        public String getApprovalNum() {
            return approvalNum;
        }

        public void setApprovalNum(String approvalNum) {
            this.approvalNum = approvalNum;
        }

        /**
         * Returns null until setConfig is called, so reading dose or days through it needs a null
         * check first.
         */
        public ConfigBean getConfig() {
            return config;
        }

        /**
         * Stores the given ConfigBean by reference, so later changes to that object are visible
         * through this entry.
         */
        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public String getIsStock() {
            return isStock;
        }

        public void setIsStock(String isStock) {
            this.isStock = isStock;
        }

        /**
         * Returns the stored list itself; edits through it change this entry, and a null result
         * means no list was set.
         */
        public List<String> getMidImgUrls() {
            return midImgUrls;
        }

        public void setMidImgUrls(List<String> midImgUrls) {
            this.midImgUrls = midImgUrls;
        }

        public List<String> getSmallImgUrls() {
            return smallImgUrls;
        }

        public void setSmallImgUrls(List<String> smallImgUrls) {
            this.smallImgUrls = smallImgUrls;
        }

        public List<String> getBigImgUrls() {
            return bigImgUrls;
        }

        public void setBigImgUrls(List<String> bigImgUrls) {
            this.bigImgUrls = bigImgUrls;
        }

        /**
         * Fields for several accessors above are declared here, after the methods that use them;
         * their defaults match the earlier fields: null for Strings and the ConfigBean, 0 for
         * ints.
         */
        private String tradeSpellCode;
        private String priceStrategy;
        private String locationCode;
        private int specDispUseRatio;
        private String specUnit;
        private int isDeleted;

        private String thirdId;

        /**
         * Null until set; if the same ConfigBean is given to two entries, both see every change
         * made through either.
         */
        private ConfigBean config;


        /**
         * Static nested holder of per-drug values such as days, dose, dose unit, frequency, usage,
         * quantity and note. Its fields are spread between accessors. With no constructor, Strings
         * start null, days, qty and id start 0, and dose starts 0.0.
         */
        public static class ConfigBean {
            private int days;
            /**
             * dose is a double with its unit kept apart in doseUnit; nothing here checks that a
             * unit is present when a dose is set.
             */
            private double dose;
            private String doseUnit;
            /**
             * frequency and frequencyName are set independently, so one can be updated without the
             * other.
             */
            private String frequency;

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            private String note;

            public String getUsage() {
                return usage;
            }

            public void setUsage(String usage) {
                this.usage = usage;
            }

            public String getUsageName() {
                return usageName;
            }

            public void setUsageName(String usageName) {
                this.usageName = usageName;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            /**
             * usage and usageName are stored separately, so a code and its display name can
             * disagree.
             */
            private String usage;
            private String usageName;
            /**
             * spec, name, tradeName and unit here are separate fields from the same-named ones in
             * DrugsBean; setting one level never changes the other.
             */
            private String spec;


            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            private String itemId;
            private String name;
            private String frequencyName;


            public String getTradeName() {
                return tradeName;
            }

            public void setTradeName(String tradeName) {
                this.tradeName = tradeName;
            }



            public double getDose() {
                return dose;
            }

            public void setDose(double dose) {
                this.dose = dose;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * qty reads 0 until set, the same as an explicit quantity of zero; it is not computed
             * from dose, days or frequency.
             */
            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            private String tradeName;
            private String unit;
            private int qty;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFrequencyName() {
                return frequencyName;
            }

            public void setFrequencyName(String frequencyName) {
                this.frequencyName = frequencyName;
            }

            /**
             * days is stored as given; a zero or negative value is not rejected.
             */
            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public String getOtherName() {
                return otherName;
            }

            public void setOtherName(String otherName) {
                this.otherName = otherName;
            }

            /**
             * Returns an int id, while DrugsBean's getId returns a String; comparing the two needs
             * an explicit conversion.
             */
            public int getId() {
                return id;
            }

            /**
             * Accepts any int, including 0, which is also the default for an unset id.
             */
            public void setId(int id) {
                this.id = id;
            }

            /**
             * otherName is a separate String from name and tradeName with no link between them.
             */
            private String otherName;

            public String getDoseUnit() {
                return doseUnit;
            }

            public void setDoseUnit(String doseUnit) {
                this.doseUnit = doseUnit;
            }

            private int id;
        }
    }
}
