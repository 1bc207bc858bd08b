/*
 * Declares a broadcast receiver with an empty onReceive and two private notification helpers. One
 * parses a push payload and opens TransferActivity for code 1005 while the main screen is in the
 * foreground. The other builds a custom-layout notification from ImPushBean JSON and posts it
 * under a fixed id.
 */
package com.valvator.doctor.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.valvator.doctor.MainActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.TransferActivity;
import com.valvator.doctor.bean.ImPushBean;
import com.valvator.doctor.bean.PushMsgResp;

public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = "PushReceiver";


    private int notificationId = 0;
    Notification mNotification;

    private int badgeCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    NotificationManager mManager;
    Notification.Builder mBuilder;

    private void showNotification(Context context, String string) {
        try {
            // Any failure, from malformed JSON to a null resp, msgCode or msgContent, lands in the
            // catch and is only logged.
            PushMsgResp resp = new Gson().fromJson(string, PushMsgResp.class);
            if (resp.getMsgCode().equals("1005")) {
                if (MainActivity.isForeground) {
                    TransferActivity.start(context, resp.getMsgContent().toString());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "showNotification: " + e.toString());
        }
    }

    private void showInspectorRecordNotification(Context context, String message) {
        // message must be ImPushBean JSON; the sender name and question text fill the two text
        // views of the message_im layout.
        ImPushBean bean = new Gson().fromJson(message, ImPushBean.class);
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.message_im);
        mRemoteViews.setTextViewText(R.id.massage_name, bean.getUserName());
        mRemoteViews.setTextViewText(R.id.massage_info, bean.getQuestions());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContent(mRemoteViews)
            .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
            .setTicker("")
            .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
            .setOngoing(false)
            .setSmallIcon(R.mipmap.ic_logo);
        Notification mNotification = builder.build();
        // contentView is set again after build so the custom layout is the one displayed, and
        // FLAG_AUTO_CANCEL removes the notification when tapped.
        mNotification.contentView = mRemoteViews;
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动清除通知
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id is fixed at 13, each new notification replaces the previous one instead
        // of stacking.
        mNotificationManager.notify(13, mNotification);
    }
}
