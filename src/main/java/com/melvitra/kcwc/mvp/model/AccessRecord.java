/*
 * One access record entry, pairing a time string with its content text.
 */
package com.melvitra.kcwc.mvp.model;

public class AccessRecord {
    public String time;
    public String content;
}
