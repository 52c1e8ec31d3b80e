/*
 * Supplies layout parameters for a target view, one for a FrameLayout parent and one for a
 * LinearLayout parent.
 */
package com.melvitra.kcwc.home.itemview;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 目标view布局参数提供者
 *
 */
public interface LayoutParamsProvider {
    FrameLayout.LayoutParams getFrameLayoutParams();

    LinearLayout.LayoutParams getLinearLayoutParams();
}
