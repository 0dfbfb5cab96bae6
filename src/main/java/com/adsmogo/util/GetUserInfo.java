/*
 * Static readers of device and app facts from an Activity, mostly passed through encode so they
 * can go straight into a query string. getVersionName, getVersionCode and the cpuinfo reader turn
 * failures into an empty string or 0 instead of throwing.
 */
package com.adsmogo.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.URLEncoder;

public class GetUserInfo {
	/**
	 * Null becomes an empty string; anything else is form-encoded, so a space becomes + and a
	 * comma becomes %2C, as in New+York%2CNew+York.
	 */
	private static String encode(String s) {
		return s == null ? "" : URLEncoder.encode(s);
	}

	public static String getDeviceID(Activity activity) {
		return encode(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	/**
	 * Returned raw, unlike the encoded getters.
	 */
	public static String getPackageName(Activity activity) {
		return activity.getPackageName();
	}

	public static String getVersionName(Activity activity) {
		try {
			return encode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
		} catch (Exception e) {
			return "";
		}
	}

	public static int getVersionCode(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getNetworkType(Activity activity) {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info == null ? "" : encode(info.getTypeName());
	}

	public static String getOperators(Activity activity) {
		return encode(((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
	}

	public static String getScreenSize(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Current display metrics in pixels, not encoded; for example, a width of 1080 and a
		// height of 1920 give 1080x1920.
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public static String GetxCxPxUxIxnxfxox() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					String[] pair = line.split(":", 2);
					String key = pair[0].trim();
					// The first line whose key matches any of the three names wins, wherever it
					// appears. The split limit of 2 keeps colons inside the value, and a line
					// without a colon is skipped because pair has one element. For example, "model
					// name : ARMv7 Processor rev 3" gives ARMv7+Processor+rev+3.
					if (pair.length == 2 && (key.equals("model name") || key.equals("Processor") || key.equals("Hardware"))) {
						return encode(pair[1].trim());
					}
				}
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			L.w("AdsMOGO SDK", "cpuinfo not read", e);
		}
		return "";
	}

	public static String getMemoryInfo(Activity activity) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
		// Total memory in bytes, as a decimal string.
		return mi.totalMem + "";
	}
}
