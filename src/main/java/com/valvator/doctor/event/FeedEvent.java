package com.valvator.doctor.event;

/**
 * Result of one image upload (UpLoadImg.asyncPutImage).
 */
public class FeedEvent {
    private boolean success;

    public FeedEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
