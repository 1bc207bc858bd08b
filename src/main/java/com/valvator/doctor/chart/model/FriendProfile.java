package com.valvator.doctor.chart.model;

import android.text.TextUtils;

import com.tencent.imsdk.TIMUserProfile;

/**
 * A friend's IM profile; the shown name is the nick name, or the identifier without one.
 */
public class FriendProfile {

    private final TIMUserProfile profile;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public String getName() {
        return TextUtils.isEmpty(profile.getNickName()) ? profile.getIdentifier() : profile.getNickName();
    }
}
