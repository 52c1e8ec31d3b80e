/*
 * Generic over the banner payload type that showBannerView receives.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * ProjectName:产品推广
 */
public interface PromoteView<T> extends WrapView {

    public void showBannerView(T list);
}
