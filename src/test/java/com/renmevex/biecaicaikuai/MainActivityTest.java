/*
 * Robolectric tests of the host activity against a local server whose config turns location off.
 * Launch must put the banner, enabled, at the bottom of the content view and send a report for app
 * id YOUR_ADSMOGO_APP_ID with empty cn, lc and ll. Hiding and showing must flip the banner between
 * GONE and VISIBLE.
 */
package com.renmevex.biecaicaikuai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private AdServerStandIn server;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		server = new AdServerStandIn(0);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stop() throws Exception {
		// Waits for the launch report even in tests that don't check it, so the layout's thread
		// has finished with the server before it stops.
		server.awaitAudience();
		server.stop();
	}

	@Test
	public void launchShowsBannerAtBottomAndSendsAudience() throws Exception {
		assertSame(activity.findViewById(android.R.id.content), activity.adsMogoView.getParent());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) activity.adsMogoView.getLayoutParams()).gravity);
		assertTrue(activity.adsMogoView.isADEnable());
		String report = server.awaitAudience();
		assertTrue(report, report.startsWith("aid=YOUR_ADSMOGO_APP_ID&") && report.endsWith("&cn=&lc=&ll=&new=1"));
	}

	@Test
	public void hideAdsThenShowAds() {
		activity.HideAds();
		// Runs whatever is queued on the main looper before visibility is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.adsMogoView.isADEnable());
		assertEquals(View.GONE, activity.adsMogoView.getVisibility());
		activity.ShowAds();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.adsMogoView.isADEnable());
		assertEquals(View.VISIBLE, activity.adsMogoView.getVisibility());
	}
}
