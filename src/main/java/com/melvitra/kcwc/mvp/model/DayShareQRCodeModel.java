/*
 * Single-field holder for a url string, bound by its public field name.
 */
package com.melvitra.kcwc.mvp.model;

public class DayShareQRCodeModel {
    public String url;
}
