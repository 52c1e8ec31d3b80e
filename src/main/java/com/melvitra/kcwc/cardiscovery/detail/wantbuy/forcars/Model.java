/*
 * Holds the purpose-submission request, whose public string fields are its parameters. The
 * fragment fills purposeList and the switch flags. preBuildParamsMap joins the selected tags into
 * purpose, and postBuyCarPurpose sends buildParamsMap() to CarDetailApi. The reply reaches the
 * caller's listener through onValue or onText.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.detail.CarDetailApi;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class Model extends BaseModel {
    /**
     * Owned and refilled by ForCarsFragment.showPurposeTags; transient and final, so only its
     * contents change.
     */
    public final transient ArrayList<TagViewHoler.TagData> purposeList = new ArrayList<>();

    /**
     * Field initializers run after super(context), so mActivity is already set when the token is
     * read.
     */
    public String token = UserUtil.getToken(mActivity);
    public String purpose;
    public String id;
    public String latitude;
    public String longitude;
    public String is_first;//是否首次购车
    public String is_finance;//是否有金融需求


    public Model(Fragment context) {
        super(context);
        // Location is copied once at construction and only from a KPlayCarApp application;
        // otherwise both stay null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            this.latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            this.longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }

    @Override
    public void preBuildParamsMap() {
        super.preBuildParamsMap();
        // Joins the text of each selected, non-null tag with commas, adding a comma only once the
        // builder is non-blank. Example: selected "A" and "B" give "A,B".
        StringBuilder sb = new StringBuilder();
        for (TagViewHoler.TagData d : purposeList) {
            if (d != null && d.selected) {

                if (!HtmlFontUtil.isBlankText(sb.toString())) {
                    sb.append(",");
                }
                sb.append(d.text);
            }
        }
        purpose = sb.toString();
    }

    public void postBuyCarPurpose(final ResultListener<ResponseMessage<BuyCarPurposeResult>> listener) {

        HttpClientUtil.subscribe(CarDetailApi.getService().submitPurpose(buildParamsMap()), new Observer<ResponseMessage<BuyCarPurposeResult>>() {
            @Override
            public void onNext(ResponseMessage<BuyCarPurposeResult> buyCarPurposeResultResponseMessage) {
                handleResponse(buyCarPurposeResultResponseMessage);
            }


            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable s) {
                // The subscription is added to mSubscriptions.
                mSubscriptions.add(s);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Network errors go to onText, not onFailure, so the fragment handles them like a
                // text message: it dismisses loading and shows a toast.
                listener.onText(e.getMessage());
            }

            void handleResponse(ResponseMessage<BuyCarPurposeResult> m) {

                // Status 0 with data calls onValue; status 0 without data, or any other status,
                // goes to onText with a message.
                if (m.statusCode == 0) {

                    if (m.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(m);
                    }

                } else {
                    listener.onText(m.statusMessage);
                }
            }
        });

    }

}
