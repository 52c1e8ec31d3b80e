/*
 * Serializable form state for a goods listing, with its values kept as strings.
 */
package com.melvitra.kcwc.entity;

import java.io.Serializable;

public class ReleaseGoodsEntity implements Serializable{

    /**
     * Text fields start empty rather than null, so readers can use them without null checks.
     */
    public String coverLocalPath = "";

    public String coverUrl = "";

    public String title = "";

    public String year = "";

    public String month = "";

    public String mile = "";

    public String price = "";

    public String location = "";

    public String tel = "";

    public int expirePosition;
}
