/*
 * Handles push callbacks from the Alibaba cloud push SDK. When a notification arrives, it posts
 * EventBus events chosen by the msgCode extra and raises a persisted badge count. When a
 * notification is opened, it clears or lowers that count and sends the user to a chat screen or to
 * SpnishActivity. The count is stored in AppSharedPreferences under "badgeCount" and shared with
 * PopupPushActivity, which also resets it. Chat routing depends on MainActivity.isForeground as
 * read when the callback runs, and the remaining callbacks only log.
 */
package com.valvator.doctor.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.valvator.doctor.MainActivity;
import com.valvator.doctor.SpnishActivity;
import com.valvator.doctor.TransferActivity;
import com.valvator.doctor.bean.DoctorResp;
import com.valvator.doctor.bean.ImPushBean;
import com.valvator.doctor.bean.InfoResp;
import com.valvator.doctor.bean.PushMsgResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.event.ChartEvent;
import com.valvator.doctor.event.EndImEvent;
import com.valvator.doctor.event.SysEvent;
import com.valvator.doctor.event.UnreadEvent;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.tencent.imsdk.TIMConversationType;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPushReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";
    /**
     * Scratch copy of the badge count. Each callback that changes it first reloads the stored
     * value, so the preference, not this field, holds the real count.
     */
    private int badgeCount = 0;

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("MyMessageReceiver", "Receive notification, title: "
            + title + ", summary: " + summary + ", extraMap: " + new Gson().toJson(extraMap));
        // The three event checks are independent, not else-if. Code 1100 posts only ChartEvent,
        // 1200 posts only UnreadEvent, and any other or missing code posts both UnreadEvent and
        // SysEvent.
        if ("1100".equals(extraMap.get("msgCode"))) {
            EventBus.getDefault().post(new ChartEvent());
        }
        if (!"1100".equals(extraMap.get("msgCode"))) {
            EventBus.getDefault().post(new UnreadEvent());
        }
        if (!"1100".equals(extraMap.get("msgCode")) &&
            !"1200".equals(extraMap.get("msgCode"))) {
            EventBus.getDefault().post(new SysEvent());
        }
        // TransferActivity is opened for code 1005 only while MainActivity reports itself in the
        // foreground; otherwise the notification is just counted.
        if ("1005".equals(extraMap.get("msgCode"))) {
            if (MainActivity.isForeground) {
                TransferActivity.start(context, extraMap.get("msgContent"));
            }
        }
        if ("1010".equals(extraMap.get("msgCode"))) {
            // msgContent is itself a JSON string. It must carry a serviceCode and a data object
            // with objectId, since both are dereferenced without a null check.
            InfoResp resp = new Gson().fromJson(extraMap.get("msgContent"), InfoResp.class);
            EventBus.getDefault().post(new EndImEvent(resp.getServiceCode(), resp.getData().getObjectId()));
        }
        // Every received notification, whatever its code, adds one to the stored count and
        // republishes it on the launcher icon; for example, a stored 3 becomes 4.
        badgeCount = AppSharedPreferences.getInt("badgeCount", 0);
        badgeCount++;
        AppSharedPreferences.saveInt("badgeCount", badgeCount);
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, badgeCount);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
            + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        // Here extraMap arrives as a JSON string, not a map, so it is parsed into PushMsgResp.
        // A missing payload or msgCode falls through to the SpnishActivity route below.
        PushMsgResp resp = new Gson().fromJson(extraMap, PushMsgResp.class);
        // Codes 1100 and 1200 clear all shown notifications and reset the badge to 0 before
        // routing, so the decrement at the end leaves it at 0.
        if (resp != null && ("1100".equals(resp.getMsgCode()) || "1200".equals(resp.getMsgCode()))) {
            PushServiceFactory.getCloudPushService().clearNotifications();
            AppSharedPreferences.saveInt("badgeCount", 0);
        }
        // Code 1100 with the main screen in the foreground opens a C2C conversation built from the
        // ImPushBean in msgContent. Service code "onlinePprescription" selects the prescription
        // chat and any other value the plain chat, both with the same arguments.
        if (resp != null && "1100".equals(resp.getMsgCode()) && MainActivity.isForeground) {
            Log.e("MyMessageReceiver", "MainActivity.isForeground skip");
            ImPushBean bean = new Gson().fromJson(resp.getMsgContent(), ImPushBean.class);
            if ("onlinePprescription".equals(resp.getServiceCode())) {
                PrescritionChatActivity.navToChat(context, bean.getChildIdentifier(), bean.getOrderId(), resp.getServiceCode(), bean.getUserName(), TIMConversationType.C2C, false, bean.getChildAvatar(),bean.getChildId());
            } else {
                ChatActivity.navToChat(context, bean.getChildIdentifier(), bean.getOrderId(), resp.getServiceCode(), bean.getUserName(), TIMConversationType.C2C, false, bean.getChildAvatar(), bean.getChildId());

            }
        } else if (resp != null && "1200".equals(resp.getMsgCode()) && MainActivity.isForeground) {
            // Code 1200 under the same foreground condition opens a doctor chat built from the
            // sender fields of DoctorResp.
            DoctorResp doctorResp = new Gson().fromJson(resp.getMsgContent(), DoctorResp.class);
            DoctorChatActivity.navToChat(context, doctorResp.getFromUserIdentifier(), doctorResp.getFromUserName(), TIMConversationType.C2C, false, doctorResp.getFromUserId(), doctorResp.getFromUserType(),doctorResp.getConvId(),doctorResp.getFromAvatar());

        } else {
            Log.e("MyMessageReceiver", "MainActivity is not Foreground skip");
            // In the fallback route, the raw JSON string goes to SpnishActivity as "PUSHMSG".
            // NEW_TASK is needed because the receiver's context is not an activity.
            Intent intent = new Intent(context, SpnishActivity.class);
            intent.putExtra("PUSHMSG", extraMap);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // Opening a notification lowers the stored count by one, clamped at 0; for example, 4
        // becomes 3 while 0 stays 0.
        badgeCount = AppSharedPreferences.getInt("badgeCount", 0);
        badgeCount--;
        if (badgeCount < 0) {
            badgeCount = 0;
        }
        AppSharedPreferences.saveInt("badgeCount", badgeCount);
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, badgeCount);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e("MyMessageReceiver", "onNotificationRemoved");
    }

    private void showNotification(Context context, String message) {
        try {
            // Parses a whole push payload and opens TransferActivity for code 1005 while
            // MainActivity is in the foreground. Malformed JSON or a null msgCode throws inside
            // the try and is only logged.
            PushMsgResp resp = new Gson().fromJson(message, PushMsgResp.class);
            if (resp.getMsgCode().equals("1005")) {
                if (MainActivity.isForeground) {
                    TransferActivity.start(context, resp.getMsgContent().toString());
                }
            }
        } catch (Exception e) {
            Log.e("MPS:AgooMessageReceiver", "showNotification: " + e.toString());
        }
    }
}
