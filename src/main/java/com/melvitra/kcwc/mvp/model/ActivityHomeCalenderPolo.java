/*
 * One day cell of the activity calendar, with its color, selected flag and target id.
 */
package com.melvitra.kcwc.mvp.model;

public class ActivityHomeCalenderPolo {

    public String day; //20170101

    public int color;

    public int id;//跳转所需要的activity_id

    public String useDay;

    public boolean isSelected;
}
