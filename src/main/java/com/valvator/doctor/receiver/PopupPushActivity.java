/*
 * Handles the opening of a system notification delivered through the push SDK's popup activity. It
 * routes to a chat or to SpnishActivity from the extras map, then finishes itself. It mirrors
 * AliPushReceiver's open routing, but reads the service code from the "servicesCode" key and
 * parses both codes 1100 and 1200 as ImPushBean.
 */
package com.valvator.doctor.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.valvator.doctor.MainActivity;
import com.valvator.doctor.SpnishActivity;
import com.valvator.doctor.bean.ImPushBean;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.tencent.imsdk.TIMConversationType;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    final static String TAG = "PopupPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {

        Log.e(("onSysNoticeOpened"), "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extraMap);
        // Codes 1100 and 1200 clear all shown notifications and zero the shared badge count, the
        // same reset AliPushReceiver performs.
        if ("1100".equals(extraMap.get("msgCode")) || "1200".equals(extraMap.get("msgCode"))) {
            PushServiceFactory.getCloudPushService().clearNotifications();
            AppSharedPreferences.saveInt("badgeCount", 0);
        }
        // With MainActivity in the foreground, both codes parse msgContent as ImPushBean and open
        // a C2C chat; "onlinePprescription" in servicesCode selects the prescription chat.
        if (("1100".equals(extraMap.get("msgCode")) || "1200".equals(extraMap.get("msgCode"))) && MainActivity.isForeground) {
            Log.e("PopupPushActivity", "MainActivity.isForeground skip");
            ImPushBean bean = new Gson().fromJson(extraMap.get("msgContent"), ImPushBean.class);
            if ("onlinePprescription".equals(extraMap.get("servicesCode"))) {
                Log.e("PopupPushActivity", "onSysNoticeOpened: ");
               PrescritionChatActivity.navToChat(this, bean.getChildIdentifier(),bean.getOrderId(),extraMap.get("servicesCode") ,bean.getUserName(), TIMConversationType.C2C, false,bean.getChildAvatar(),bean.getChildId());
            } else {
                ChatActivity.navToChat(this, bean.getChildIdentifier(),bean.getOrderId(),extraMap.get("servicesCode"),bean.getUserName(), TIMConversationType.C2C, false,bean.getChildAvatar(),bean.getChildId());

            }
        } else {
            Log.e("PopupPushActivity", "MainActivity is not Foreground skip");
            // Otherwise the map is re-serialised to JSON, so SpnishActivity receives "PUSHMSG" in
            // the same string form that AliPushReceiver passes.
            Intent intent = new Intent(this, SpnishActivity.class);
            intent.putExtra("PUSHMSG", new Gson().toJson(extraMap));
            this.startActivity(intent);
        }
        // finish runs on every path, so this activity only forwards the tap and leaves no screen
        // of its own behind.
        finish();
    }

}
