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

import java.util.Map;

import io.reactivex.Observable;

/**
 * @Description 公共线索: the leads open to every salesperson of the organisation. Like
 * SelectAskPriceActivity for PUBLIC, the list comes from the event lead list, asked for the public
 * kind (latenttype "public", the value the lead actions send for it).
 */
public class PublicKeyActivity extends BaseAskPriceActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublicKeyActivity.class));
    }

    /**
     * Despite its name, this starts the activity (as on the other lead lists).
     */
    public static void initScreenSize(Context context) {
        start(context);
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView moreButton, TextView titleText) {
        setBackClickListener(backButton);
        titleText.setText("公共线索");
    }

    @Override
    public AskPriceAdapter.Type getAskPriceType() {
        return AskPriceAdapter.Type.PUBLIC;
    }

    @Override
    public void openItemDetail(AskPriceModel.ListBean item) {
        AskPriceKeyDetail.start(context, item, getAskPriceType());
    }

    @Override
    public Observable<ResponseMessage<AskPriceModel>> fetchAskPrices(Map<String, String> queries) {
        queries.put("latenttype", "public");
        return ServiceFactory.getApiService().eventlatentlist(queries);
    }
}
