/*
 * Holds a titled option with an id and a selected flag, built through its constructor. @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@Keep()
@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryAddActionPolo implements Serializable{
    public String title;
    public int id;
    public boolean selected;


    public LotteryAddActionPolo(String title,int id, boolean selected)
    {
        this.title = title;
        this.id = id;
        this.selected = selected;
    }
}
