/*
 * Serializable holder for one coupon's display and purchase values.
 */
package com.melvitra.kcwc.entity;

import java.io.Serializable;

public class CouponInfo implements Serializable {

    /**
     * Fixed stream version id; changing it makes earlier serialized CouponInfo objects fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3L;

    public String id;

    public String cover;

    public String dealerName;

    public String title;

    public String denomination;

    public double price;

    public int limit;

}
