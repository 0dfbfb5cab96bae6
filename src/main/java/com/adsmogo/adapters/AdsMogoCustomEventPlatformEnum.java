/*
 * Has no constants, so any value of this type can only be null.
 */
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
