/*
 * Holds two shared string constants, PRIZE_KEY and KOI_KEY.
 */
package com.melvitra.kcwc.common;

public interface PrizeKeys {
    String PRIZE_KEY = "prize";
    String KOI_KEY = "Koi";
}
