/*
 * Holds a follow-up type or tag with a title, a type and a local selection flag.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 功能 ：跟进内容类型、标签
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class KeyPolo {
    public String titlle;
    public String    type;
    public boolean isSelected;



    /**
     * Jackson needs this no-argument constructor to create the object before it fills the fields.
     */
    public KeyPolo(){

    }
    /**
     * Sets only the title; type stays null and isSelected false.
     */
    public KeyPolo(String name){
        titlle  = name;
    }

}
