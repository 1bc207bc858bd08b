// Stand-in for the Polyv live SDK (com.easefun.polyv): with no Polyv service, a login with all four account values
// succeeds; the channel type is the PolyvLiveChannelType named in the system property "doctor.polyv.channelType"
// (default ALONE).
package com.easefun.polyv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    public static final String CHANNEL_TYPE_PROPERTY = "doctor.polyv.channelType";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLive(String appId, String appSecret, String userId, String channelId,
                          OnLoginListener<PolyvLiveLoginResult> listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)
                    || TextUtils.isEmpty(channelId)) {
                listener.onLoginFailed("直播账号信息不全", new IllegalArgumentException("appId, appSecret, userId and channelId are required"));
                return;
            }
            PolyvLiveChannelType type;
            try {
                type = PolyvLiveChannelType.valueOf(System.getProperty(CHANNEL_TYPE_PROPERTY, "ALONE"));
            } catch (IllegalArgumentException e) {
                listener.onLoginFailed("频道类型未知", e);
                return;
            }
            listener.onLoginSuccess(new PolyvLiveLoginResult(type));
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
