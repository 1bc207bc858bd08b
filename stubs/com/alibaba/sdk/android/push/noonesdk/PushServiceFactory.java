// Stand-in for Alibaba cloud push (com.alibaba.sdk.android.push): with no push server, registration gives this
// install a device id, bindings are kept in memory and nothing is ever pushed.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {
    private static final PushService SERVICE = new PushService();

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class PushService implements CloudPushService {
        Context context;
        private String deviceId;
        private String account;
        private final Set<String> tags = new LinkedHashSet<>();

        @Override
        public void register(Context context, CommonCallback callback) {
            // The id is kept only in memory, so each process start gets a new one, unlike the push
            // service's lasting device id.
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            callback.onSuccess(deviceId);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (TextUtils.isEmpty(account)) {
                callback.onFailed("INVALID_ACCOUNT", "account is empty");
                return;
            }
            this.account = account;
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            account = null;
            callback.onSuccess(null);
        }

        /**
         * Target and alias are ignored here, while the push service uses them to choose what the
         * tags are bound to.
         */
        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (tags == null || tags.length == 0) {
                callback.onFailed("INVALID_TAGS", "no tags");
                return;
            }
            this.tags.addAll(Arrays.asList(tags));
            callback.onSuccess(TextUtils.join(",", this.tags));
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void clearNotifications() {
            if (context != null) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            }
        }
    }
}
