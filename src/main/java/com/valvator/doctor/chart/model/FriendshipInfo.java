package com.valvator.doctor.chart.model;

/**
 * The friend profiles of the IM session. The session has no friend list (no chat opens a
 * friendship), so no profile is known and callers fall back to the peer identifier.
 */
public class FriendshipInfo {

    private static final FriendshipInfo INSTANCE = new FriendshipInfo();

    public static FriendshipInfo getInstance() {
        return INSTANCE;
    }

    public FriendProfile getProfile(String identify) {
        return null;
    }
}
