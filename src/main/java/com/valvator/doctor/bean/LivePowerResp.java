/*
 * Carries one restriction flag for live broadcasts. Its field is package-private rather than
 * private.
 */
package com.valvator.doctor.bean;

/**
 * @describe 直播防作弊是否展示
 */

public class LivePowerResp {
    //0无限制；1限制
    int jurisdiction;

    public int getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(int jurisdiction) {
        this.jurisdiction = jurisdiction;
    }
}
