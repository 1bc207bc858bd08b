// Stand-in for the Polyv live SDK (com.easefun.polyv): logs in to a live channel.
package com.easefun.polyv.livescenes.feature.login;

public interface IPLVSceneLoginManager {
    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable error);
    }

    void loginLive(String appId, String appSecret, String userId, String channelId,
                   OnLoginListener<PolyvLiveLoginResult> listener);

    void destroy();
}
