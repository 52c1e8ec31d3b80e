/*
 * Holds a tagged result whose int type code selects one of four kinds, and each is-method compares
 * that code against one constant, so any other value matches none of them.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.model;

public class TagResultWrapper {
    public String dataStr;

    public int type;

    public static final int TYPE_ADDRESS = 1;

    public static final int TYPE_ORG = 2;

    public static final int TYPE_COUPON = 3;

    public static final int TYPE_TOPIC = 4;

    private Object dataObj;

    public boolean isCoupon() {
        return type == TYPE_COUPON;
    }

    public boolean isOrg() {
        return type == TYPE_ORG;
    }

    public boolean isAddress() {
        return type == TYPE_ADDRESS;
    }

    public boolean isTopic() {
        return type == TYPE_TOPIC;
    }
}
