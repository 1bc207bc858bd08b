/*
 * Mutable holder for a goods entry: code, id, image url, name, price and promotion price, all kept
 * as strings. Every field has a setter, and goodsId, imgurl, name and promotionPrice also have
 * getters.
 */
package com.valvator.doctor.bean;

public class ServiceGroupMsg {

    private String goodsCode;
    private String goodsId;
    private String imgurl;
    private String name;
    /**
     * Price and promotion price are separate strings, with no check on how they relate.
     */
    private String price;
    private String promotionPrice;

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }
}
