/*
 * Serializable Jackson holder of a scan code, counts, punch mode, pool amount and title, ignoring
 * unknown JSON keys.
 */
package com.melvitra.kcwc.punch.mvp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserConfirmModel implements Serializable {
    public String scanCode;
    public int lotteryCount;
    public int punchMode;
    public int poolAmount;
    public int pageCount;
    public String title;
}
