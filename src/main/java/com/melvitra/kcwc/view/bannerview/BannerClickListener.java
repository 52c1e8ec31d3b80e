/*
 * Callback that reports the position of a clicked banner item.
 */
package com.melvitra.kcwc.view.bannerview;

public interface BannerClickListener {
    void OnBannerClick(int position);
}
