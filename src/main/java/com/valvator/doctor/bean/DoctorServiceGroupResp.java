/*
 * Holds a list of goods records, each with a cover image, goods name, price and promotion price as
 * strings, and an integer goods id and isHaveApplication value.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DoctorServiceGroupResp {

    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {

        private String coverImg;
        private String goodsName;
        private String price;
        private String promotionPrice;
        /**
         * An int with no setter, so it reads 0 when the field is never assigned.
         */
        private int isHaveApplication;
        private int goodsId;

        public String getCoverImg() {
            return coverImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public int getIsHaveApplication() {
            return isHaveApplication;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
