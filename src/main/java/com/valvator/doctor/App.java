/*
 * Holds the single Application instance, the database session opened on "doctor.db" and in-memory
 * doctor status fields that clearStatus resets. On a cold start it parses the stored login JSON
 * and hands its token and user id, with app version and phone info, to both network clients.
 * Doctor id and name are parsed afresh from the stored "USER" JSON on each call, and push
 * registration waits until initSdk is called.
 */
package com.valvator.doctor;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.valvator.doctor.bean.DaoMaster;
import com.valvator.doctor.bean.DaoSession;
import com.valvator.doctor.bean.LoginResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppNets;
import com.valvator.doctor.net.NewAppNets;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.AppUtils;

/**
 * The application: the login state of the doctor, the prescription store and the SDKs.
 */
public class App extends Application {
    /**
     * Set in onCreate; null before the application is created.
     */
    private static App instance;
    /** Written as -1 on logout; getDoctorCategory() reads the stored "CATEGORY". */
    public static int doctorCategory = -1;
    /** True while a chat screen is open. */
    public static boolean inchart;

    private DaoSession mDaoSession;
    /**
     * -1 marks a status not yet known; clearStatus restores it, while the two flags below go back
     * to 0.
     */
    private int status = -1;
    private int caStatus = -1;
    private int filingStatus = -1;
    private String phone;
    private int isOtherDept;
    private int isAuditPrescription;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code run later in onCreate, and any caller of getInstance, sees the
        // instance.
        instance = this;
        mDaoSession = DaoMaster.newDevSession(this, "doctor.db");
        // a cold start with a stored login sends its token, as LoginActivity does after a login
        String userInfo = AppSharedPreferences.getString("USERINFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            // Malformed stored JSON makes Gson throw JsonSyntaxException here.
            LoginResp resp = new Gson().fromJson(userInfo, LoginResp.class);
            // Both clients get the same four values, so requests from either carry the same login.
            AppNets.getInstance().setApi(resp.getToken(), resp.getUserId(), AppUtils.getVersion(), AppUtils.getPhoneInfo());
            NewAppNets.getInstance().setApi(resp.getToken(), resp.getUserId(), AppUtils.getVersion(), AppUtils.getPhoneInfo());
        }
    }

    /**
     * Starts the push service; called once the user has agreed to the terms.
     */
    public void initSdk() {
        // init must run before getCloudPushService; register only logs its outcome, so a failure
        // leaves the app running without push.
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("push", "register: " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("push", "register failed: " + s + " " + s1);
            }
        });
    }

    public void unBindPush() {
        // Only a failure is logged; success needs no action.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("push", "unbindAccount failed: " + s + " " + s1);
            }
        });
    }

    public void clearStatus() {
        status = -1;
        caStatus = -1;
        filingStatus = -1;
        phone = null;
        isOtherDept = 0;
        isAuditPrescription = 0;
    }

    public static int getDoctorCategory() {
        // Reads the stored value each time; the static doctorCategory field is not consulted.
        return AppSharedPreferences.getInt("CATEGORY");
    }

    public static String getDoctorId() {
        // When storedUser returns null, an empty string is returned instead.
        UserResp user = storedUser();
        return user == null ? "" : user.getDoctorId();
    }

    public static String getUserName() {
        UserResp user = storedUser();
        return user == null ? "" : user.getUserName();
    }

    private static UserResp storedUser() {
        // Parses a new object on every call, so a change to the stored "USER" JSON shows at once.
        return new Gson().fromJson(AppSharedPreferences.getString("USER", ""), UserResp.class);
    }

    /**
     * The session opened in onCreate; null until then.
     */
    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCaStatus() {
        return caStatus;
    }

    public void setCaStatus(int caStatus) {
        this.caStatus = caStatus;
    }

    public int getFilingStatus() {
        return filingStatus;
    }

    public void setFilingStatus(int filingStatus) {
        this.filingStatus = filingStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsOtherDept() {
        return isOtherDept;
    }

    public void setIsOtherDept(int isOtherDept) {
        this.isOtherDept = isOtherDept;
    }

    public int getIsAuditPrescription() {
        return isAuditPrescription;
    }

    public void setIsAuditPrescription(int isAuditPrescription) {
        this.isAuditPrescription = isAuditPrescription;
    }
}
