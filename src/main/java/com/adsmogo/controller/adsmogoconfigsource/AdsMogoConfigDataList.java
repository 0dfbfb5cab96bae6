/*
 * Holds one current config that is never swapped, so chained calls through it never meet null.
 */
package com.adsmogo.controller.adsmogoconfigsource;

public class AdsMogoConfigDataList {
	private AdsMogoConfigData curConfigData = new AdsMogoConfigData();

	public AdsMogoConfigData getCurConfigData() {
		return curConfigData;
	}
}
