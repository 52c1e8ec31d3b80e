/*
 * One callback that hands the screen a RedpackEventDetailModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;

public interface RedpackUserDetailView extends WrapView {
    void showRepackUserDetailModel(RedpackEventDetailModel model);
}
