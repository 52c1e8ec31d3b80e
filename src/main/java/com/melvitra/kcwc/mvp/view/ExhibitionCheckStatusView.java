/*
 * Reports a status check as success or failure, handing over the same ExhibitionCheckStatusModel
 * type either way.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExhibitionCheckStatusModel;

public interface ExhibitionCheckStatusView extends WrapView {
    void showFail(ExhibitionCheckStatusModel exhibitionCheckStatusModel);

    void showSuccess(ExhibitionCheckStatusModel exhibitionCheckStatusModel);
}
