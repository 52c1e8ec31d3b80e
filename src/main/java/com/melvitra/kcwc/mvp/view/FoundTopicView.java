/*
 * Callbacks for a found topic screen: four FoundTypeBean type-list variants, one BaseBean for
 * success and another for a data-list error, and a message for failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.FoundTypeBean;

public interface FoundTopicView extends WrapView {
    void dataListDefeated(String mag);

    void dataSucceed(BaseBean list);

    void dateListError(BaseBean list);

    void typeListOldSecondSucceed(FoundTypeBean list);

    void typeListOldSucceed(FoundTypeBean list);

    void typeListSucceed(FoundTypeBean list);

    void typerListSucceed(FoundTypeBean list);
}
