/*
 * Blocking HTTP GET helpers that never throw. One gives the status code or -1, the other the body
 * decoded as UTF-8 or null; both log the failure and disconnect.
 */
package com.adsmogo.controller;

import com.adsmogo.util.L;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdsMogoNetWorkHelper {
	public int getStatusCodeByGetType(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				return conn.getResponseCode();
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "GET failed: " + url, e);
			return -1;
		}
	}

	public String getContentByGetType(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// The stream closes before the finally block disconnects. An error status such as 404
			// makes getInputStream throw, so the caller gets null.
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "GET failed: " + url, e);
			return null;
		}
	}
}
