/*
 * Per-app-id state: the app id, fixed at construction; the loaded config, reached through the
 * public list field; and settable location fields. countryCode starts as an empty string, while
 * cityName and latitudeAndlongitude start as null, so readers must handle both.
 */
package com.adsmogo.controller.adsmogoconfigsource;

public class AdsMogoConfigCenter {
	public AdsMogoConfigDataList adsMogoConfigDataList = new AdsMogoConfigDataList();
	private String appid;
	private String countryCode = "";
	private String cityName;
	private String latitudeAndlongitude;

	public AdsMogoConfigCenter(String appid) {
		this.appid = appid;
	}

	public String getAppid() {
		return appid;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getLatitudeAndlongitude() {
		return latitudeAndlongitude;
	}

	public void setLatitudeAndlongitude(String latitudeAndlongitude) {
		this.latitudeAndlongitude = latitudeAndlongitude;
	}
}
