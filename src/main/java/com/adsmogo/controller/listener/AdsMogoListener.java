/*
 * Callbacks for ad events (request, receipt with a ViewGroup, failure, clicks, closing) plus an
 * adapter-class lookup keyed by the empty platform enum. A listener is attached with
 * AdsMogoLayout.setAdsMogoListener.
 */
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoListener {
	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum arg0);

	void onClickAd(String arg0);

	boolean onCloseAd();

	void onCloseMogoDialog();

	void onFailedReceiveAd();

	void onRealClickAd();

	void onReceiveAd(ViewGroup arg0, String arg1);

	void onRequestAd(String arg0);
}
