/*
 * A FrameLayout tied to one app id that, once constructed, loads its config and sends an audience
 * report off the UI thread. The sender receives the layout itself and reaches the config center
 * and the weakly held activity through AdsMogoConfigInterface. Showing and hiding the banner are
 * plain view visibility changes.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.widget.FrameLayout;

import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.audience.AudienceSender;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.util.AdsMogoRequestDomain;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

// The ad banner. Its ads come from the ad service, which is not rebuilt here: the view shows none of its own.
public class AdsMogoLayout extends FrameLayout implements AdsMogoConfigInterface {
	private final WeakReference<Activity> activityReference;
	private final AdsMogoConfigCenter configCenter;
	private AdsMogoListener adsMogoListener;

	public AdsMogoLayout(Activity activity, String appid) {
		super(activity);
		activityReference = new WeakReference<Activity>(activity);
		configCenter = new AdsMogoConfigCenter(appid);
		// The thread is started and not kept, so the constructor returns at once. loadConfig
		// finishes on this thread before the sender runs, so by then locationOn is either set or
		// still 0.
		new Thread() {
			public void run() {
				loadConfig();
				new AudienceSender(AdsMogoLayout.this).sendAudience();
			}
		}.start();
	}

	private void loadConfig() {
		String json = new AdsMogoNetWorkHelper().getContentByGetType("http://cfg."
				+ AdsMogoRequestDomain.getSecondDomain() + AdsMogoRequestDomain.getThirdDomains().get(0)
				+ "/Config.ashx?aid=" + configCenter.getAppid());
		try {
			// A null body, bad JSON or a missing extra.locationOn all end in the catch and leave
			// locationOn as it was.
			configCenter.adsMogoConfigDataList.getCurConfigData().getExtra().locationOn = new JSONObject(json)
					.getJSONObject("extra").getInt("locationOn");
		} catch (Exception e) {
			L.w("AdsMOGO SDK", "config not loaded, location stays off", e);
		}
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
		adsMogoListener = listener;
	}

	public boolean isADEnable() {
		return getVisibility() == VISIBLE;
	}

	public void setADEnable(boolean enable) {
		// GONE rather than INVISIBLE, so a hidden banner also gives up its layout space.
		// isADEnable treats INVISIBLE as off too.
		setVisibility(enable ? VISIBLE : GONE);
	}

	public AdsMogoConfigCenter getAdsMogoConfigCenter() {
		return configCenter;
	}

	public WeakReference<Activity> getActivityReference() {
		return activityReference;
	}
}
