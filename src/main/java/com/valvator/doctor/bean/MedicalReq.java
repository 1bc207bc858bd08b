/*
 * Describes one prescription item sent in a request: dosage, frequency, usage, quantity, package
 * and unit data, stock, price, images and some flags. Besides the no-argument constructor, one
 * constructor sets every field except isSystemCreate, isTiny and qtyUnit. Those three keep their
 * defaults (false, 0, null) until their setters are called. toString lists the constructor's
 * fields in the same order, prints the image array element by element, and also leaves those three
 * fields out.
 */
package com.valvator.doctor.bean;

import java.util.Arrays;

public class MedicalReq {


    /**
     * days : 期数
     * dosage : 剂量
     * dosageUnit :
     * frequency : 频次
     * frequencyName : 频次信息
     * isTinyRecipe : 是否微处方
     * itemId : 微处方项目主健
     * itemName : 微处方名称
     * qty : 数量
     * qtyUnit: 数量
     * usage : 用法
     * usageName : 用法信息
     * spec:规格
     * specUnit : 最小包装
     * note : 处方项目备注
     * notes 用药 注意事项
     * specDose：每次推荐用量数
     * specDispUseRatio 剂量换算比
     * imgs: []
     * specUseUnit :用了单位
     * unit :拆分单位----
     * stock：库存
     * isOpen 是否开包
     * price：价格
     * configId: 删除置空传-1，不删除传DBfount_children_drug.id  占个位，后台用的
     * updatedUse :  真：需要单方使用，假：非单方
     */
    private boolean isSystemCreate;

    /**
     * days and dosage are text while specDose and specDispUseRatio are doubles, so any calculation
     * that combines them must parse the strings first.
     */
    private String days;
    private String dosage;
    private String dosageUnit;
    private String frequency;
    private String frequencyName;
    /**
     * Two separate int flags are kept, isTinyRecipe and isTiny. Only isTinyRecipe is set by the
     * full constructor and printed by toString.
     */
    private int isTinyRecipe;
    private int isTiny;
    private String itemId;
    private String itemName;
    /**
     * A primitive, so an unset quantity reads 0 rather than null.
     */
    private int qty;
    //数量
    private String qtyUnit;
    private String usage;
    private String usageName;
    private String specUnit;
    private String notes;
    private double specDose;
    private double specDispUseRatio;
    private String specUseUnit;
    private String unit;
    private int stock;
    /**
     * Boxed, so it is null when never set. isOpen() returns it as a Boolean, and using that null
     * in an if or a boolean assignment throws NullPointerException.
     */
    private Boolean isOpen;
    private String note;
    private String spec;
    /**
     * Held as a double, so summing several prices can carry binary rounding error; for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    /**
     * The constructor and setter store the array reference itself, so later changes to the
     * caller's array show through getImgs.
     */
    private String[] imgs;
    /**
     * Integer rather than int, so an unset id is null and can be told apart from the -1 value
     * described above.
     */
    private Integer configId;
    /**
     * Boxed like isOpen: null when unset, and unboxing it then throws.
     */
    private Boolean updatedUse;

    /**
     * Leaves every field at its Java default: null for objects and boxed values, 0 for numbers,
     * and false for isSystemCreate.
     */
    public MedicalReq() {
    }

    /**
     * Assigns the arguments in parameter order and copies nothing, so the imgs array is shared
     * with the caller.
     */
    public MedicalReq(String days, String dosage, String dosageUnit, String frequency, String frequencyName, int isTinyRecipe, String itemId, String itemName, int qty, String usage, String usageName, String specUnit, String notes, double specDose, double specDispUseRatio, String specUseUnit, String unit, int stock, Boolean isOpen, String note, String spec, double price, String[] imgs, Integer configId, Boolean updatedUse) {
        this.days = days;
        this.dosage = dosage;
        this.dosageUnit = dosageUnit;
        this.frequency = frequency;
        this.frequencyName = frequencyName;
        this.isTinyRecipe = isTinyRecipe;
        this.itemId = itemId;
        this.itemName = itemName;
        this.qty = qty;
        this.usage = usage;
        this.usageName = usageName;
        this.specUnit = specUnit;
        this.notes = notes;
        this.specDose = specDose;
        this.specDispUseRatio = specDispUseRatio;
        this.specUseUnit = specUseUnit;
        this.unit = unit;
        this.stock = stock;
        this.isOpen = isOpen;
        this.note = note;
        this.spec = spec;
        this.price = price;
        this.imgs = imgs;
        this.configId = configId;
        this.updatedUse = updatedUse;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public int getIsTinyRecipe() {
        return isTinyRecipe;
    }

    public void setIsTinyRecipe(int isTinyRecipe) {
        this.isTinyRecipe = isTinyRecipe;
    }

    public int getIsTiny() {
        return isTiny;
    }

    public void setIsTiny(int isTiny) {
        this.isTiny = isTiny;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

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

    public String getSpecUnit() {
        return specUnit;
    }

    public void setSpecUnit(String specUnit) {
        this.specUnit = specUnit;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getSpecDose() {
        return specDose;
    }

    public void setSpecDose(double specDose) {
        this.specDose = specDose;
    }

    public double getSpecDispUseRatio() {
        return specDispUseRatio;
    }

    public void setSpecDispUseRatio(double specDispUseRatio) {
        this.specDispUseRatio = specDispUseRatio;
    }

    public String getSpecUseUnit() {
        return specUseUnit;
    }

    public void setSpecUseUnit(String specUseUnit) {
        this.specUseUnit = specUseUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public Boolean isOpen() {
        return isOpen;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public Boolean isUpdatedUse() {
        return updatedUse;
    }

    public void setUpdatedUse(Boolean updatedUse) {
        this.updatedUse = updatedUse;
    }

    //是否系统创建
    public boolean isSystemCreate() {
        return isSystemCreate;
    }

    /**
     * A primitive boolean, so unlike isOpen and updatedUse it reads false, never null, when unset.
     */
    public void setSystemCreate(boolean systemCreate) {
        isSystemCreate = systemCreate;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers and flags are not. A null string
        // prints as 'null' and a null Boolean or Integer as null. Arrays.toString prints imgs as,
        // for example, [a, b], or null when imgs is null.
        return "MedicalReq{" +
                "days='" + days + '\'' +
                ", dosage='" + dosage + '\'' +
                ", dosageUnit='" + dosageUnit + '\'' +
                ", frequency='" + frequency + '\'' +
                ", frequencyName='" + frequencyName + '\'' +
                ", isTinyRecipe=" + isTinyRecipe +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", qty=" + qty +
                ", usage='" + usage + '\'' +
                ", usageName='" + usageName + '\'' +
                ", specUnit='" + specUnit + '\'' +
                ", notes='" + notes + '\'' +
                ", specDose=" + specDose +
                ", specDispUseRatio=" + specDispUseRatio +
                ", specUseUnit='" + specUseUnit + '\'' +
                ", unit='" + unit + '\'' +
                ", stock=" + stock +
                ", isOpen=" + isOpen +
                ", note='" + note + '\'' +
                ", spec='" + spec + '\'' +
                ", price=" + price +
                ", imgs=" + Arrays.toString(imgs) +
                ", configId=" + configId +
                ", updatedUse=" + updatedUse +
                '}';
    }
}
