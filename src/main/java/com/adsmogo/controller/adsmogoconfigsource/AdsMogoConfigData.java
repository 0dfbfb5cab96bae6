/*
 * Owns one Extra that is never replaced, so getExtra never returns null.
 */
package com.adsmogo.controller.adsmogoconfigsource;

public class AdsMogoConfigData {
	private Extra extra = new Extra();

	public Extra getExtra() {
		return extra;
	}
}
