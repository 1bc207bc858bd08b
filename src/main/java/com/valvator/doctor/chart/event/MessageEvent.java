package com.valvator.doctor.chart.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.List;
import java.util.Observable;

/**
 * The IM message listener of the app. Its observers get each new message (a TIMMessage) and each
 * revocation (a TIMMessageLocator). The listener is added when the instance is first taken.
 */
public class MessageEvent extends Observable implements TIMMessageListener, TIMMessageRevokedListener {

    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the revocation listener to the login config.
     */
    public TIMUserConfig init(TIMUserConfig config) {
        return config.setMessageRevokedListener(this);
    }

    /**
     * Hands the messages on one by one; returns false so that later listeners get them too.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage msg : list) {
            setChanged();
            notifyObservers(msg);
        }
        return false;
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        setChanged();
        notifyObservers(locator);
    }
}
