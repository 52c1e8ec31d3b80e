/*
 * Holds an event item decoded from JSON that can be listed in the choose pop window, which reads
 * each row's label through getShowText.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.view.window.ChoosePopWindow.PopItem;

/**
 * 功能 ：使用事件列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class KeyEventModel implements PopItem {

    public int    id;
    public String name;

    @Override
    public String getShowText() {
        // The label is the raw name field, so an item with no name shows null.
        return name;
    }

}
