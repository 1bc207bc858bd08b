package com.valvator.doctor.event;

/**
 * Follow (0) or unfollow (1) a user from a fans/focus list of the given type.
 */
public class FansFocusEvent {
    private String userId;
    private int status;
    private int type;

    public FansFocusEvent(String userId, int status, int type) {
        this.userId = userId;
        this.status = status;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
