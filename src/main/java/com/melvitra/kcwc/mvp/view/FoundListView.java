/*
 * Delivers a FoundListBean, a plain BaseBean, or a failure message to the screen.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.FoundListBean;

public interface FoundListView extends WrapView {
    void dataListDefeated(String str);

    void dataListSucceed(FoundListBean foundListBean);

    void dataSucceed(BaseBean data);
}
