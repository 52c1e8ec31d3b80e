/*
 * Shows the jike clue list by filling in the hooks of BaseAskPriceActivity. fetchAskPrices sends
 * its query map to the jikelatentlist endpoint. openItemDetail opens a tapped row in
 * AskPriceKeyDetail with the JIKE type from getAskPriceType, so the list and the detail screen
 * agree on which kind of clue they handle.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
 * @Description 集客线索
 */
public class JikeKeyActivity extends BaseAskPriceActivity implements View.OnClickListener {
    /**
     * Entry point called by the clue home menu, including the case where it is the last row for
     * non-car accounts; it starts this screen with no extras.
     */
    public static void initScreenSize(Context context) {
        context.startActivity(new Intent(context, JikeKeyActivity.class));
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView moreButton, TextView titleText) {
        setBackClickListener(backButton);
        titleText.setText("集客线索");
    }

    @Override
    public void openItemDetail(AskPriceModel.ListBean item) {
        AskPriceKeyDetail.start(context, item, getAskPriceType());
    }

    @Override
    public AskPriceAdapter.Type getAskPriceType() {
        return AskPriceAdapter.Type.JIKE;
    }

    @Override
    public Observable<ResponseMessage<AskPriceModel>> fetchAskPrices(Map<String, String> queries) {
        return ServiceFactory.getApiService().jikelatentlist(queries);

    }
}
