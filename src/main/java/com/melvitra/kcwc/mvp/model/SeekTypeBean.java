/*
 * Plain holder for a search category; isClick starts false.
 */
package com.melvitra.kcwc.mvp.model;

public class SeekTypeBean {
    public String name;
    public String type;
    public String threadModel;
    public int number;
    public boolean isClick = false;
}
