/*
 * Reports publishing as success with a BaseArryBean, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseArryBean;

public interface IntegralPublishView extends WrapView {
    void DataSucceed(BaseArryBean obj);

    void dataListDefeated(String msg);
}
