/*
 * Holds a description, name, price and promotion price as strings, readable only through getters;
 * because prices are text, comparing them needs parsing first.
 */
package com.valvator.doctor.bean;

public class ChatServiceGroupInfoResp {

    private String desc;
    private String name;
    private String price;
    private String promotionPrice;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }
}
