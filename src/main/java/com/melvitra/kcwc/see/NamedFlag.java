/*
 * Holds a display name, a value and a selected flag, all public fields set together by the
 * constructor.
 */
package com.melvitra.kcwc.see;

import android.support.annotation.NonNull;

/**
 * 命名标识
 */

public class NamedFlag {
    public NamedFlag(@NonNull String name, @NonNull String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected=selected;
    }

    @NonNull
    public String  name;
    @NonNull
    public String  value;
    @NonNull
    public boolean selected;
}
