/*
 * Contract for a checkable item that also exposes a typed value.
 */
package com.melvitra.kcwc.common.select;

public interface Selectable<T> {
    public void setChecked(boolean checked);

    public boolean isChecked();

    T getValue();
}
