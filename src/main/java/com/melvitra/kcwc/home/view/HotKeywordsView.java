/*
 * View contract that receives the hot keywords model for display.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.HotKeywordsModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface HotKeywordsView extends WrapView {
    public void showHotKeywords(HotKeywordsModel hotKeywords);
}
