package com.valvator.doctor.event;

/**
 * The ID card number entered on the ID card screen.
 */
public class IdCardEvent {
    private String idCard;

    public IdCardEvent(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return idCard;
    }
}
