/*
 * Read-only pair of a QR code image url and its expiry time as text.
 */
package com.valvator.doctor.bean;

public class WechatGoodsInfoResp {

    private String qrCodeUrl;
    private String expirationTimeStr;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getExpirationTimeStr() {
        return expirationTimeStr;
    }
}
