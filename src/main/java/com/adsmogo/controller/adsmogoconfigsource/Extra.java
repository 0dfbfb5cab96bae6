/*
 * locationOn stays 0 until AdsMogoLayout.loadConfig copies extra.locationOn from the config reply.
 */
package com.adsmogo.controller.adsmogoconfigsource;

public class Extra {
	public int locationOn;
}
