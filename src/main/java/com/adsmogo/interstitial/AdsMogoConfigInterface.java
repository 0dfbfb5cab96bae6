/*
 * Exposes the config center and a weak activity reference, whose get() can return null once the
 * activity is collected.
 */
package com.adsmogo.interstitial;

import android.app.Activity;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;

import java.lang.ref.WeakReference;

public interface AdsMogoConfigInterface {
	AdsMogoConfigCenter getAdsMogoConfigCenter();

	WeakReference<Activity> getActivityReference();
}
