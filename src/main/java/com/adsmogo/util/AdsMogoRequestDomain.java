/*
 * Fixed host parts: loadConfig joins the second domain with the first, and only, third-domain
 * entry.
 */
package com.adsmogo.util;

import java.util.Arrays;
import java.util.List;

public class AdsMogoRequestDomain {
	public static String getSecondDomain() {
		return "adsmogo.";
	}

	public static List<String> getThirdDomains() {
		return Arrays.asList("com");
	}
}
