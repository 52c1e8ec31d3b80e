/*
 * Item chosen from the quick index, with an id, base fields and a selection flag that starts
 * unchecked.
 */
package com.melvitra.kcwc.entity;

/**
 * 快速索引点击以后的实体类
 */
public class QuickIndexBaseEntity {

    public int id;

    public String baseId;

    public String baseName;

    public String baseIcon;

    public boolean isChecked = false;

}
