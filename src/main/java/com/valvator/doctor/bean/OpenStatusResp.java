/*
 * Holds one service's state: int flags isOnline, serviceAuditStatus and verify, a name, a
 * serviceCode and a price. Only isOnline has a setter, so a caller can change it in place.
 */
package com.valvator.doctor.bean;

import java.math.BigDecimal;

public class OpenStatusResp {

    private int isOnline;
    private String name;
    /**
     * BigDecimal keeps the price exact. It is null when never assigned, unlike the int fields,
     * which default to 0.
     */
    private BigDecimal price;
    private String serviceCode;
    private int serviceAuditStatus;
    private int verify;

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getServiceAuditStatus() {
        return serviceAuditStatus;
    }

    public int getVerify() {
        return verify;
    }
}
