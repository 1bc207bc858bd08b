// Stand-in for the BJCA signing SDK (cn.org.bjca.sdk.core): keeps a pretend certificate, stamp and PIN exemption
// on the device and answers each call through its listener; it signs nothing for real.
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.org.bjca.sdk.core.bean.ActionbarBean;

public class BJCASDK {
    private static final String PREFS = "bjca_stand_in";
    private static final String PHONE = "phone";
    private static final String END_TIME = "endTime";
    private static final String STAMP = "stamp";
    private static final String PIN_UNTIL = "pinUntil";
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** A certificate downloaded or renewed here is valid for a year. */
    private static final long CERT_DAYS = 365;

    private static final BJCASDK INSTANCE = new BJCASDK();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActionbarBean actionbar;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void clearCert(Context context) {
        prefs(context).edit().clear().apply();
    }

    public boolean existsCert(Context context) {
        return prefs(context).contains(PHONE);
    }

    public boolean isPinExempt(Context context) {
        return existsCert(context) && prefs(context).getLong(PIN_UNTIL, 0) > System.currentTimeMillis();
    }

    /**
     * The stamp as base64 PNG, or "" before one is drawn.
     */
    public String getStampPic(Context context) {
        return prefs(context).getString(STAMP, "");
    }

    public void changeActionBar(ActionbarBean actionbar) {
        this.actionbar = actionbar;
    }

    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        if (TextUtils.isEmpty(phone)) {
            answer(listener, fail("手机号为空"));
            return;
        }
        // No server or SMS check takes place here and clientId is unused: any non-empty phone at
        // once gets a certificate valid for a year, and the clear drops any earlier stamp and PIN
        // exemption, whereas the SDK downloads the certificate over the network.
        prefs(activity).edit().clear().putString(PHONE, phone)
                .putLong(END_TIME, System.currentTimeMillis() + CERT_DAYS * DAY).apply();
        answer(listener, ok());
    }

    public void certUpdate(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, fail("证书不存在"));
            return;
        }
        prefs(activity).edit().putLong(END_TIME, System.currentTimeMillis() + CERT_DAYS * DAY).apply();
        answer(listener, ok());
    }

    public void getUserInfo(Context context, String clientId, YWXListener listener) {
        if (!existsCert(context)) {
            answer(listener, fail("证书不存在"));
            return;
        }
        JSONObject json = ok();
        put(json, "nowTime", time(System.currentTimeMillis()));
        put(json, "endTime", time(prefs(context).getLong(END_TIME, 0)));
        answer(listener, json);
    }

    public void showCertActivity(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, fail("证书不存在"));
            return;
        }
        SharedPreferences prefs = prefs(activity);
        // A plain dialog replaces the SDK's certificate screen, and unlike the other calls here
        // its answer goes straight from the dismiss listener instead of through answer.
        new AlertDialog.Builder(activity)
                .setTitle(actionbar != null && actionbar.getTitle() != null ? actionbar.getTitle() : "证书")
                .setMessage(prefs.getString(PHONE, "") + "\n" + time(prefs.getLong(END_TIME, 0)))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> listener.callback(ok().toString()))
                .show();
    }

    /**
     * Draws a stamp with the certificate's phone number in place of a hand-drawn one.
     */
    public void drawStamp(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, fail("证书不存在"));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        canvas.drawRect(6, 6, 234, 114, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(28);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(prefs(activity).getString(PHONE, ""), 120, 70, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        prefs(activity).edit().putString(STAMP, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)).apply();
        answer(listener, ok());
    }

    public void keepPin(Activity activity, String clientId, int days, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, fail("证书不存在"));
            return;
        }
        prefs(activity).edit().putLong(PIN_UNTIL, System.currentTimeMillis() + days * DAY).apply();
        answer(listener, ok());
    }

    public void sign(Activity activity, String clientId, List<String> uniqueIds, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, fail("证书不存在"));
        } else if (prefs(activity).getLong(END_TIME, 0) <= System.currentTimeMillis()) {
            answer(listener, fail("证书已过期"));
        } else if (uniqueIds == null || uniqueIds.isEmpty()) {
            answer(listener, fail("没有待签名的数据"));
        } else {
            answer(listener, ok());
        }
    }

    private void answer(YWXListener listener, JSONObject json) {
        String text = json.toString();
        handler.post(() -> listener.callback(text));
    }

    private static JSONObject ok() {
        JSONObject json = new JSONObject();
        put(json, "status", "0");
        put(json, "message", "成功");
        return json;
    }

    private static JSONObject fail(String message) {
        JSONObject json = new JSONObject();
        put(json, "status", "1");
        put(json, "message", message);
        return json;
    }

    private static void put(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
