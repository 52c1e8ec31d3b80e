/*
 * Constants and conversions for vehicle type: int ids checked by VehicleTypeDef, the keys "car"
 * and "moto", and related brand, factory, series and vehicle_type keys. The conversions default in
 * opposite directions. toTypeId maps any key other than "car" (any case), null included, to
 * MOTO_TYPE_ID. toTypeKey maps any id other than MOTO_TYPE_ID, NONE_TYPE_ID included, to "car".
 */
package com.melvitra.kcwc.cardiscovery;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VehicleTypes {
    /**
     * With source retention, these ids are only checked by lint at build time, not at runtime.
     */
    @IntDef({NONE_TYPE_ID, CAR_TYPE_ID, MOTO_TYPE_ID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VehicleTypeDef {
    }
    public static final int NONE_TYPE_ID = 0;
    public static final int CAR_TYPE_ID = 1;
    public static final int MOTO_TYPE_ID = 2;
    public static final String CAR_KEY = "car";
    public static final String MOTO_KEY = "moto";

    public static final String BRAND_KEY = "brand";
    public static final String FACTORY_KEY = "factory";
    public static final String SERIES_KEY = "series";

    public static final String VEHICLE_TYPE_KEY = "vehicle_type";

    /**
     * Calling equalsIgnoreCase on the constant makes a null key return false.
     */
    public static boolean isCar(String key) {
        return CAR_KEY.equalsIgnoreCase(key);
    }

    /**
     * "Car" gives 1, while "MOTO", "bike" and null all give 2.
     */
    public static int toTypeId(String key) {
        return isCar(key) ? CAR_TYPE_ID : MOTO_TYPE_ID;
    }

    /**
     * 2 gives "moto", while 0 and 1 both give "car".
     */
    public static String toTypeKey(@VehicleTypeDef int typeId) {
        return MOTO_TYPE_ID == typeId ? MOTO_KEY : CAR_KEY;
    }

    public static boolean isCarTypeId(int typeId) {
        return CAR_TYPE_ID == typeId;
    }

    public static boolean isMotoTypeId(int typeId) {
        return MOTO_TYPE_ID == typeId;
    }

    public static boolean isMoto(String key) {
        return MOTO_KEY.equalsIgnoreCase(key);
    }

    /** Whether the key names a car series ("series"); case-insensitive, null returns false. */
    public static boolean isSeries(String key) {
        return SERIES_KEY.equalsIgnoreCase(key);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ListModeDef {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterModeDef {
    }
}
