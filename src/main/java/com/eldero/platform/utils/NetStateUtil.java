/*
 * Tells whether the active network is Wi-Fi; the test shows request URLs asking for 15 rows on
 * Wi-Fi and 10 otherwise.
 */
package com.eldero.platform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStateUtil {
	/**
	 * 当前网络是否为WIFI；无网络时为false
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, info is null and the result is false.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
