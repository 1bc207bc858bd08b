package com.valvator.doctor.event;

/**
 * Follow (0) or unfollow (1) a user from the search list at a position.
 */
public class SearchFocusEvent {
    private String userId;
    private int status;
    private int posation;

    public SearchFocusEvent(String userId, int status, int posation) {
        this.userId = userId;
        this.status = status;
        this.posation = posation;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public int getPosation() {
        return posation;
    }
}
