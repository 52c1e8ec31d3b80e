/*
 * Does not extend WrapView. Its one callback receives a map from string keys to integer values.
 */
package com.melvitra.kcwc.mvp.view;

import java.util.HashMap;

public interface PopMenuDataView {
    void showData(HashMap<String,Integer> map);
}
