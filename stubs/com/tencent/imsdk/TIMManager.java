// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One in-process session: login takes any identifier and signature, conversations live in memory
 * until logout. The static raise and deliver methods stand for the signals a server would send.
 */
public class TIMManager {
    private static final String TAG = "TIMManager";
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMSdkConfig sdkConfig;
    TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        log("init, appId " + config.appId);
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    /** The one environment there is: this process. */
    public int getEnv() {
        return 0;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        loginUser = identifier;
        log("login " + identifier);
        if (userConfig.connListener != null) userConfig.connListener.onConnected();
        callBack.onSuccess();
        if (userConfig.refreshListener != null) userConfig.refreshListener.onRefresh();
    }

    public void logout(TIMCallBack callBack) {
        log("logout " + loginUser);
        loginUser = null;
        conversations.clear();
        if (callBack != null) callBack.onSuccess();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    void notifyNew(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(new ArrayList<>(msgs))) return;
        }
    }

    /** The server's "logged in on another device": the session ends and the status listener hears it. */
    public static void raiseForceOffline() {
        TIMUserStatusListener listener = INSTANCE.endSession();
        if (listener != null) listener.onForceOffline();
    }

    /** The server's "signature expired": the session ends and the status listener hears it. */
    public static void raiseUserSigExpired() {
        TIMUserStatusListener listener = INSTANCE.endSession();
        if (listener != null) listener.onUserSigExpired();
    }

    /** A message from peer arrives: stored in the conversation (type, peer) as unread and handed to the listeners. */
    public static void deliver(TIMConversationType type, String peer, TIMMessage msg) {
        INSTANCE.getConversation(type, peer).receive(peer, msg);
        INSTANCE.notifyNew(Collections.singletonList(msg));
    }

    private TIMUserStatusListener endSession() {
        log("offline " + loginUser);
        loginUser = null;
        return userConfig.userStatusListener;
    }

    private void log(String text) {
        if (sdkConfig != null && sdkConfig.logPrint && sdkConfig.logLevel.compareTo(TIMLogLevel.INFO) >= 0) {
            Log.i(TAG, text);
        }
    }
}
