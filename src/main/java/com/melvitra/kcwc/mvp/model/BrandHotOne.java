/*
 * A Brand that reports its getTarget() string as its custom title for SuspensionDecoration.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.view.SuspensionDecoration;

public class BrandHotOne extends Brand implements SuspensionDecoration.CustomTitleProvider{

    @Override
    public String getCustomTitle() {
        return getTarget();
    }
}
