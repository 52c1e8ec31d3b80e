/*
 * Generic single-callback view whose type parameter decides which model showData receives.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * ProjectName:管家&销售资料
 */
public interface OwnerSaleDataView<T> extends WrapView {

    public void showData(T model);
}
