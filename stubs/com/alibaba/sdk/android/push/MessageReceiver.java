// Stand-in for Alibaba cloud push (com.alibaba.sdk.android.push): turns a broadcast into the push callback named by
// its "event" extra (notification, message, opened, clickedWithNoAction, receivedInApp, removed); the extras
// "title", "summary", "extraMap" (a JSON object), "messageId", "content", "openType", "openActivity" and "openUrl"
// carry its arguments.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if (event == null) {
            return;
        }
        switch (event) {
            case "notification":
                onNotification(context, title, summary, toMap(extraMap));
                break;
            case "message":
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title,
                        intent.getStringExtra("content")));
                break;
            case "opened":
                onNotificationOpened(context, title, summary, extraMap);
                break;
            case "clickedWithNoAction":
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
                break;
            case "receivedInApp":
                onNotificationReceivedInApp(context, title, summary, toMap(extraMap), intent.getIntExtra("openType", 0),
                        intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
                break;
            case "removed":
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            default:
                break;
        }
    }

    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // not a JSON object: no extras
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
