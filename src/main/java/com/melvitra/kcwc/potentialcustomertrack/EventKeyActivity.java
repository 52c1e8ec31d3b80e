/*
 * Shows the event clue list by filling in the hooks of BaseAskPriceActivity. fetchAskPrices passes
 * its query map to the eventlatentlist endpoint. openItemDetail opens a tapped row in
 * AskPriceKeyDetail with the GUANZHAN type from getAskPriceType, so the list and the detail screen
 * agree on which kind of clue they handle.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.adapter.AskPriceAdapter;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @Description 观展线索
 */
public class EventKeyActivity extends BaseAskPriceActivity {
    /**
     * Entry point called by the clue home menu; it starts this screen with no extras.
     */
    public static void initScreenSize(Context context) {
        context.startActivity(new Intent(context, EventKeyActivity.class));
    }

    @Override
    public AskPriceAdapter.Type getAskPriceType() {
        return AskPriceAdapter.Type.GUANZHAN;
    }

    @Override
    public void openItemDetail(AskPriceModel.ListBean item) {
        AskPriceKeyDetail.start(context, item, getAskPriceType());
    }

    @Override
    public Observable<ResponseMessage<AskPriceModel>> fetchAskPrices(Map<String, String> queries) {
        return ServiceFactory.getApiService().eventlatentlist(queries);
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView moreButton, TextView titleText) {
        setBackClickListener(backButton);
        titleText.setText("观展线索");
    }
}
