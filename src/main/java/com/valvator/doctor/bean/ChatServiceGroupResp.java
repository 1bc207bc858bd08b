/*
 * Holds one listing's cover image, id, name, goods code, price and promotion price, all as
 * strings.
 */
package com.valvator.doctor.bean;

public class ChatServiceGroupResp {

    private String coverImg;
    private String id;
    private String name;
    private String promotionPrice;
    private String goodsCode;
    /**
     * Both price fields are strings, so ordering them or checking for a discount means parsing
     * them first.
     */
    private String price;

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getPrice() {
        return price;
    }
}
