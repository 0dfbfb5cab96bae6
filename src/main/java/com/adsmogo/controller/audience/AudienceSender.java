package com.adsmogo.controller.audience;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.util.AdsMogoRequestDomain;
import com.adsmogo.util.AdsMogoUtilTool;
import com.adsmogo.util.GetUserInfo;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudienceSender {
	private AdsMogoConfigInterface configInterface;

	public AudienceSender(AdsMogoConfigInterface adsMogoConfigInterface) {
		configInterface = adsMogoConfigInterface;
	}

	private static String parseLocation(String jsonString) {
		String curProvince = "";
		String curCity = "";
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			JSONArray results = jsonObj.getJSONArray("results");
			JSONObject resultsObj = results.getJSONObject(0);
			JSONArray addressComponentsObj = resultsObj
					.getJSONArray("address_components");

			for (int i = 0; i < addressComponentsObj.length(); i++) {
				JSONObject curObject = addressComponentsObj.getJSONObject(i);
				JSONArray typesObj = curObject.getJSONArray("types");
				String curTypeString = typesObj.getString(0);
				if (curTypeString.equals("locality")) {
					curCity = curObject.getString("long_name");
				} else if (curTypeString.equals("administrative_area_level_1")) {
					curProvince = curObject.getString("long_name");
				}
			}
		} catch (JSONException e) {
			L.e("AdsMOGO SDK",
					"Caught JSONException in parseCityJsonString()", e);
			return "";
		}
		if (!TextUtils.isEmpty(curCity) && !TextUtils.isEmpty(curProvince)) {
			return curProvince + "," + curCity;
		} else {
			return "";
		}
	}

	private static String parseCountryCode(String jsonString) {
		String curCountryCode = "";
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			JSONArray results = jsonObj.getJSONArray("results");
			JSONObject resultsObj = results.getJSONObject(0);
			JSONArray addressComponentsObj = resultsObj
					.getJSONArray("address_components");

			for (int i = 0; i < addressComponentsObj.length(); i++) {
				JSONObject curObject = addressComponentsObj.getJSONObject(i);
				JSONArray typesObj = curObject.getJSONArray("types");
				if (typesObj.length() > 1) {
					String curTypeString = typesObj.getString(1);
					if (curTypeString.equals("political")) {
						curCountryCode = curObject.getString("short_name");
					}
				}
			}
		} catch (JSONException e) {
			L.e("AdsMOGO SDK",
					"Caught JSONException in parseCityJsonString()", e);
			return "";
		}
		if (!TextUtils.isEmpty(curCountryCode)) {
			return curCountryCode.toLowerCase();
		} else {
			return "";
		}
	}

	public final void sendAudience() {
		L.d_developer("AdsMOGO SDK", "sendAudiance start");
		final AdsMogoConfigInterface adsMogoConfigInterface = this.configInterface;
		if (adsMogoConfigInterface == null) {
			L.i("AdsMOGO SDK", "AdsMogoAudiance sendAudiance adsMogoConfigInterface is null");
			return;
		}
		final AdsMogoConfigCenter configCenter = adsMogoConfigInterface
				.getAdsMogoConfigCenter();
		if (configCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}
		WeakReference<Activity> activityReference = adsMogoConfigInterface
				.getActivityReference();
		if (activityReference == null) {
			return;
		}
		Activity activity = activityReference.get();
		if (activity == null) {
			return;
		}
		String appid = configCenter.getAppid();
		int newUsedFlag = AdsMogoUtilTool.getNewUsedFlag(activity, appid);
		boolean needGetLocation = configCenter.adsMogoConfigDataList
				.getCurConfigData().getExtra().locationOn == 1;
		startLocationAndGeocode(needGetLocation);

		// 设置audiance_url
		List<String> domains = AdsMogoRequestDomain.getThirdDomains();
		int len = domains.size();
		Random ra = new Random();
		int t = Math.abs(ra.nextInt()) % len;
		String domain = domains.get(t);

		String imei = GetUserInfo.getDeviceID(activity);

		String packageName = GetUserInfo.getPackageName(activity);
		String versionName = GetUserInfo.getVersionName(activity);
		String versionCode = GetUserInfo.getVersionCode(activity) + "";
		String netWorkType = GetUserInfo.getNetworkType(activity);
		String networkOperatorName = GetUserInfo.getOperators(activity);
		String osVersion = URLEncoder.encode(Build.VERSION.RELEASE);
		String mobileModel = URLEncoder.encode(Build.MODEL);
		String screenSize = GetUserInfo.getScreenSize(activity);
		String GetxCxPxUxIxnxfxox = GetUserInfo.GetxCxPxUxIxnxfxox();
		String memoryInfo = GetUserInfo.getMemoryInfo(activity);
		String countryCode = configCenter.getCountryCode();
		String cityName = configCenter.getCityName();
		if (configCenter.getCityName() == null) {
			cityName = "";
		}
		String latitudeAndlongitude;
		if (configCenter.getLatitudeAndlongitude() == null) {
			latitudeAndlongitude = "";
		} else {
			latitudeAndlongitude = configCenter.getLatitudeAndlongitude();
		}

		String audianceUrl = "http://cfg." + AdsMogoRequestDomain.getSecondDomain() + domain
				+ "/Audiance.ashx?aid=%s&uid=%s&vr=%s&pn=%s&uv=%s&uc=%s&nt=%s&mn=%s&os=%s&dn=%s&si=%s%s&ra=%s&cn=%s&lc=%s&ll=%s&new=%s";
		if (newUsedFlag != 0) {
			audianceUrl = String.format(
					audianceUrl,
					appid,
					imei,
					"1.4.6",
					packageName,
					versionName,
					versionCode,
					netWorkType,
					networkOperatorName,
					osVersion,
					mobileModel,
					screenSize,
					GetxCxPxUxIxnxfxox,
					memoryInfo,
					countryCode,
					URLEncoder.encode(cityName),
					latitudeAndlongitude,
					newUsedFlag
					);
			AdsMogoNetWorkHelper netWorkHelper = new AdsMogoNetWorkHelper();
			L.d("AdsMOGO SDK", audianceUrl);
			int statusCode = netWorkHelper.getStatusCodeByGetType(audianceUrl);
			L.d_developer("AdsMOGO SDK", "sendAudiance finish status code-->"
					+ statusCode);
		}else{
			L.d_developer("AdsMOGO SDK", "Do not send audianceUrl");
		}
	}

	private void startLocationAndGeocode(boolean needGetLocation) {
		if (needGetLocation) {
			try {
				if (configInterface == null) {
					L.i("AdsMOGO SDK",
							"AdsMogoConfigServiceSource  startLocationAndGeocode adsMogoConfigInterface is null");
					return;
				}
				final AdsMogoConfigCenter configCenter = configInterface
						.getAdsMogoConfigCenter();
				if (configCenter == null) {
					L.e("AdsMOGO SDK", "configCenter is null");
					return;
				}
				WeakReference<Activity> activityReference = configInterface
						.getActivityReference();
				if (activityReference == null) {
					return;
				}
				Activity activity = activityReference.get();
				if (activity == null) {
					return;
				}

				LocationManager lm = (LocationManager) activity
						.getSystemService(Context.LOCATION_SERVICE);
				// 使用GPS获取经纬度
				Location l = lm
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (l == null) // 设备没有打开GPS或者没有可用的网络
				{
					// 尝试使用网络获取其经纬度
					l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
				if (l == null) {
					L.w("AdsMOGO SDK",
							"location is null");
					return;
				}
				double latitude = l.getLatitude();
				double longitude = l.getLongitude();
				String latitudeAndlongitude = latitude + "," + longitude;
				L.i("AdsMOGO SDK",
						"Location success latitudeAndlongitude-->"
								+ latitudeAndlongitude);
				configCenter.setLatitudeAndlongitude(latitudeAndlongitude);
				// 调用谷歌地图API通过经纬度获取位置信息
				String uriAPI = "http://maps.google.com/maps/api/geocode/json?latlng="
						+ latitudeAndlongitude
						+ "&sensor=false&language=zh-cn";
				AdsMogoNetWorkHelper netWorkHelper = new AdsMogoNetWorkHelper();
				String jsonString = netWorkHelper.getContentByGetType(uriAPI);
				if (TextUtils.isEmpty(jsonString)) {
					L.e("AdsMOGO SDK", "adsmogo geocode fail");
				} else {
					String curCountryCode = parseCountryCode(jsonString);
					if (!TextUtils.isEmpty(curCountryCode)) {
						configCenter.setCountryCode(curCountryCode);
					}
					String cityName = parseLocation(jsonString);
					if (!TextUtils.isEmpty(cityName)) {
						configCenter.setCityName(cityName);
					}
				}
			} catch (Exception e) {
				L.w("AdsMOGO SDK",
						"startLocationAndGeocode is Exception", e);
			}
		}
	}
}
