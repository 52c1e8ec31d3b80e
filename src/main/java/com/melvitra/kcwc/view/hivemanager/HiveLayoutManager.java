package com.melvitra.kcwc.view.hivemanager;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The hive's arrangement modes: HORIZONTAL lays flat-topped hexagons out in columns, VERTICAL lays
 * pointy-topped hexagons out in rows (the values of HiveScrollHelper's orientations).
 */
public class HiveLayoutManager {

    public static final int HORIZONTAL = HiveScrollHelper.ORIENTATION_HORIZONTAL;
    public static final int VERTICAL = HiveScrollHelper.ORIENTATION_VERTICAL;

    @IntDef({HORIZONTAL, VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArrangeMode {
    }
}
