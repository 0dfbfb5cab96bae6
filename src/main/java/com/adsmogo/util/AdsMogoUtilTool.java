/*
 * Tracks, per app id, the last local day the SDK was used, in the private preferences file
 * adsmogo_used.
 */
package com.adsmogo.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdsMogoUtilTool {
	// 1: first use of the app id on this device; 2: first use on a later day; 0: used today already
	public static int getNewUsedFlag(Activity activity, String appid) {
		SharedPreferences sp = activity.getSharedPreferences("adsmogo_used", Context.MODE_PRIVATE);
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String lastDay = sp.getString(appid, null);
		if (today.equals(lastDay)) {
			return 0;
		}
		// Only non-zero results write today, as yyyyMMdd in the default time zone. A stored past
		// day therefore gives 2 once, then 0 for the rest of that day.
		sp.edit().putString(appid, today).commit();
		return lastDay == null ? 1 : 2;
	}
}
