package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExhibitionApplyModel;
import com.melvitra.kcwc.mvp.model.SaleApplySatusCheckModel;

public interface ExhibitionApplyView extends WrapView {
    /**
     * Whether the user may apply to show the sale at the exhibition (status 0: yes).
     */
    void getStatusSuccess(SaleApplySatusCheckModel data);

    void getStatusFail(int statusCode, String statusMessage);

    void commitApplySuccess(ExhibitionApplyModel data);

    void commitApplyFail(ExhibitionApplyModel data);
}
