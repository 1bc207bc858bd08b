/*
 * Holds one flag, set by the constructor and read through isSuccess.
 */
package com.valvator.doctor.event;

/**
 * Result of a WeChat payment.
 */
public class WeChatPayResultEvent {
    private boolean success;

    public WeChatPayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
