/*
 * Receives an untyped data object, so callers must know its actual type.
 */
package com.melvitra.kcwc.mvp.view;

public interface IntegralDataView extends WrapView {
    void showData(Object o);
}
