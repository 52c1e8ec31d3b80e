package com.melvitra.kcwc.mvp.model;

/**
 * Lets text be shown with a part highlighted in a given color.
 */
public interface SpanColorModel {
    /** 高亮颜色值*/
    String getSpanColor();

    /** 高亮文字*/
    String getColorText();
}
