package com.valvator.doctor.chart.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * The place for friendship notifications in the login config. The IM session the app uses has no
 * friend list, so there is no listener to add and nothing is observed.
 */
public class FriendshipEvent extends Observable {

    private static final FriendshipEvent INSTANCE = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
