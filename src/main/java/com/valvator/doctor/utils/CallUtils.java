/*
 * Dials numbers through the system dialer. call() opens the dialer for a given number, or shows a
 * toast when the number is empty. showCallDialog() asks the user first and then calls call() with
 * the customer service number.
 */
package com.valvator.doctor.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;

public class CallUtils {
    /**
     * The customer service line (the number the screens' "联系客服" buttons dial).
     */
    private static final String SERVICE_PHONE = "(000)5550 0100";

    /**
     * Opens the dialer with the number filled in.
     */
    public static void call(Activity activity, String phone) {
        // Null and empty numbers both end here with a toast and no intent.
        if (TextUtils.isEmpty(phone)) {
            SystemToast.makeTextShow("暂无电话号码");
            return;
        }
        // ACTION_DIAL only fills in the number in the dialer; the user still has to press call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starts the dialer as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Asks whether to call customer service, and dials on confirm.
     */
    public static void showCallDialog(final Activity activity) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("联系客服").setMessage("您确定拨打：" + SERVICE_PHONE)
                .setOnClickBottomListener(new OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The dialog is dismissed before dialing, so it is not left open when the
                        // user comes back.
                        dialog.dismiss();
                        call(activity, SERVICE_PHONE);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }
}
