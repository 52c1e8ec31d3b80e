/*
 * Overrides the three BaseAskPriceActivity hooks with empty behaviour: no ask-price type, nothing
 * done when an item is opened, and null in place of a fetch observable.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import com.melvitra.kcwc.adapter.AskPriceAdapter;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Observable;

import java.util.Map;

public class Test extends BaseAskPriceActivity {
    @Override
    public AskPriceAdapter.Type getAskPriceType() {
        return null;
    }

    @Override
    public void openItemDetail(AskPriceModel.ListBean data) {
    }

    @Override
    public Observable<ResponseMessage<AskPriceModel>> fetchAskPrices(Map<String, String> params) {
        return null;
    }
}
