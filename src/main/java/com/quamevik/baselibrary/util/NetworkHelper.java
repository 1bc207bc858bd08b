/*
 * Queries and toggles device connectivity through ConnectivityManager, WifiManager and system
 * settings. Each instance keeps the context it was created with and the ConnectivityManager
 * fetched from it, and getInstance caches the first instance created. The Wi-Fi and mobile checks
 * also overwrite the shared static wifiPreferred flag, so its value reflects whichever check ran
 * last.
 */
package com.quamevik.baselibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

/**
 * Function:网络状态检测辅助类
 */
public class NetworkHelper {
	private Context context;
	private ConnectivityManager connectivityManager;
	/**
	 * Set by the first getInstance call and kept after that; contexts passed in later are ignored.
	 */
	public static NetworkHelper instance;



	/**
	 * Starts true; isWifiConnected and isMobileConnected set it in opposite ways, so calling both
	 * leaves the result of the second call.
	 */
	public static boolean wifiPreferred = true;

	public NetworkHelper(Context context) {
		this.context = context;
		connectivityManager = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static NetworkHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkHelper(context);
		}
		return instance;
	}

	/** 网络是否连接 */
	public boolean isNetworkConnected() {
		// No active network gives false rather than an exception.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			return activeNetInfo.isConnected();
		}
		return false;
	}

	/** WIFI是否连接 */
	public boolean isWifiConnected() {
		NetworkInfo networkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null && networkInfo.isConnected()) {
			wifiPreferred = true;
			return true;
		} else {
			wifiPreferred = false;
			return false;
		}
	}

	/** mobile网络是否连接 */
	public boolean isMobileConnected() {
		NetworkInfo mobNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobNetInfo != null && mobNetInfo.isConnected()) {
			wifiPreferred = false;
			return true;
		} else {
			wifiPreferred = true;
			return false;
		}
	}

	/** 设置手机移动数据使用状态 */
	public void setMobileDataEnabled(boolean enable) throws Exception {
		// Looks up the method by name on the manager's runtime class, and any lookup or invocation
		// failure is thrown to the caller.
		connectivityManager.getClass().getMethod("setMobileDataEnabled", boolean.class)
				.invoke(connectivityManager, enable);
	}

	/** 设置手机wifi使用状态 */
	public boolean setWifiEnabled2(boolean enable) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE); // 取得wifi连接管理
		return wifiManager.setWifiEnabled(enable); // 设置wifi可用状态
	}

	public boolean isAirplaneModeOn() {
		// Reads Settings.System with a default of 0, so a missing value counts as off.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}

	public void setAirplaneMode(boolean airPlaneMode) {
		try {
			// API 17 and up keep the setting in Settings.Global; earlier versions use
			// Settings.System.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Settings.Global.putInt(context.getContentResolver(),
						Settings.Global.AIRPLANE_MODE_ON, airPlaneMode ? 1 : 0);
			} else {
				Settings.System.putInt(context.getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, airPlaneMode ? 1 : 0);
			}
        /* 广播飞行模式信号的改变，让相应的程序可以处理。 */
			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			// The broadcast goes out only after the write succeeds, because a SecurityException
			// above skips it.
			intent.putExtra("state", airPlaneMode);
			context.sendBroadcast(intent);
		} catch (SecurityException e) {
			// 普通应用没有修改飞行模式的权限，此时不做更改
			Log.w("NetworkHelper", "Airplane mode cannot be changed by this app", e);
		}
	}

}
