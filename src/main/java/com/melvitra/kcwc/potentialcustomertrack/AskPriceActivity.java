/*
 * Ask-price lead list. It reuses BaseAskPriceActivity and supplies the ASK list type, the fetch
 * call xunjialatentlist and the title. Tapping an item opens AskPriceKeyDetail with the same type,
 * which maps it to the latenttype value "xunjia".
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
 * 线索-询价
 */
public class AskPriceActivity extends  BaseAskPriceActivity {


    /**
     * Starts this activity with no extras.
     */
    public static void initScreenSize(Context context){
        Intent intent = new Intent(context,AskPriceActivity.class);
        context.startActivity(intent);
   }

    @Override
    public  AskPriceAdapter.Type getAskPriceType() {
        return AskPriceAdapter.Type.ASK;
    }

    @Override
    public Observable<ResponseMessage<AskPriceModel>> fetchAskPrices(Map<String, String> params) {
        // Passes the base class's paging and filter params straight to the API call.
        return ServiceFactory.getApiService().xunjialatentlist(params);
    }

    @Override
    public void openItemDetail(AskPriceModel.ListBean askPriceClueInfo) {
        // Passing getAskPriceType lets the detail screen choose the "xunjia" lead type.
        AskPriceKeyDetail.start(context,askPriceClueInfo,getAskPriceType());
    }

    @Override
    protected void setupTitleBar(ImageButton mTitleBackBtn, FunctionView mTitleFuncBtn, TextView mTitleTxt) {
        setBackClickListener(mTitleBackBtn);
        mTitleTxt.setText("询价线索");
    }
}
