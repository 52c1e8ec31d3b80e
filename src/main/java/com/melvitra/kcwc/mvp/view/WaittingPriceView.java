package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.NewPriceModel;
import com.melvitra.kcwc.mvp.model.WaittingPriceModel;

import java.util.ArrayList;

public interface WaittingPriceView extends WrapView {
    /**
     * The car being priced (title and colours).
     */
    void showTitle(WaittingPriceModel model);

    /**
     * The dealers the request went to.
     */
    void showOrgList(ArrayList<WaittingPriceModel.Org> orgList);

    void showNewPrice(NewPriceModel newPriceModel);

    void cancelSuccess();

    void cancleFailed(String msg);
}
