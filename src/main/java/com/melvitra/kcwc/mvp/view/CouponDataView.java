/*
 * Generic single-callback view; the type parameter fixes what response showData receives.
 */
package com.melvitra.kcwc.mvp.view;

public interface CouponDataView<T> extends WrapView {

    void showData(T response);
}
