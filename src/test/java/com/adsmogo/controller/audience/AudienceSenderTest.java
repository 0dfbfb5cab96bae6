/*
 * Robolectric tests of the audience report and the daily new-use flag. The first test builds the
 * layout against a local server with location on and a fake GPS fix, then waits for the report its
 * thread sends. It then checks that a same-day resend adds nothing, and that clearing the stored
 * day lets a report for a new place through.
 */
package com.adsmogo.controller.audience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.util.AdsMogoUtilTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class AudienceSenderTest {
	@Test
	public void reportCarriesGeocodedLocationOncePerDay() throws Exception {
		AdServerStandIn server = new AdServerStandIn(1);
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			Location location = new Location(LocationManager.GPS_PROVIDER);
			location.setLatitude(23.1);
			location.setLongitude(113.3);
			// Makes the shadowed LocationManager give this fix as the last known GPS location.
			shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
					.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
			AdsMogoLayout banner = new AdsMogoLayout(activity, "APP");
			String report = server.awaitAudience();
			// 23.1,113.3 is nearest Guangzhou among the server's places, so lc carries province
			// then city joined by an encoded comma, and cn is its CN code in lower case.
			assertTrue(report, report.endsWith("&cn=cn&lc=Guangdong%2CGuangzhou&ll=23.1,113.3&new=1"));
			new AudienceSender(banner).sendAudience();
			assertEquals(1, server.audiences.size());
			// Forgetting the stored day makes the next send a first use again, so new=1 is
			// expected.
			activity.getSharedPreferences("adsmogo_used", 0).edit().clear().commit();
			location.setLatitude(40.71);
			location.setLongitude(-74.01);
			new AudienceSender(banner).sendAudience();
			assertTrue(server.audiences.get(1).endsWith("&cn=us&lc=New+York%2CNew+York&ll=40.71,-74.01&new=1"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void newFlagIsTwoOnTheFirstReportOfALaterDay() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// Seeds a past day, so the first call must answer 2 and store today, which makes the
		// second call answer 0.
		activity.getSharedPreferences("adsmogo_used", 0).edit().putString("APP", "20000101").commit();
		assertEquals(2, AdsMogoUtilTool.getNewUsedFlag(activity, "APP"));
		assertEquals(0, AdsMogoUtilTool.getNewUsedFlag(activity, "APP"));
	}
}
