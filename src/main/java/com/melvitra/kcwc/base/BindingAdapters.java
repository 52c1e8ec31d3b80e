package com.melvitra.kcwc.base;

import android.view.View;

/**
 * The visibility adapters some generated bindings call under this class's name; setVisible is
 * ViewBindingAdapters.setVisible.
 */
public class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows v when visible is true, else hides it (GONE). */
    public static void setVisible(View v, Boolean visible) {
        ViewBindingAdapters.setVisible(v, visible);
    }

    /** Shows or hides v by flag; a null flag (not set yet) leaves v as the layout has it. */
    public static void bindFlag(View v, Boolean flag) {
        if (flag != null) {
            v.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }
}
