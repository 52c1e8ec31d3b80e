/*
 * Requests the data behind the over-view dialog: the saved purchase record and the recommended
 * organisations and salespeople. The constructor reads latitude and longitude from the app, and
 * token is read at construction. The two recommendation calls post buildParamsMap(), while
 * getCarorderBuyInfo sends token and wanna_buy_id, which the caller must set first. Each reply
 * with status 0 and data hands only msg.data to onValue; missing data, non-zero status and
 * transport errors all go to onText.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.detail.CarDetailApi;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale.RecSaleBean;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg.RecOrgBean;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.BuyCarPurposeResult;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class Model extends BaseModel {

    public Model(Fragment fragment) {
        super( fragment );
        // lat and lng stay null when the Application is not a KPlayCarApp.
        if (mActivity.getApplication() instanceof  KPlayCarApp) {
            lat = ((KPlayCarApp) mActivity.getApplication()).getLatitude() ;
            lng = ((KPlayCarApp) mActivity.getApplication()).getLongitude() ;
        }
    }


    /**
     * Order id read by getCarorderBuyInfo; it stays null unless the caller sets it.
     */
    public String wanna_buy_id;
    /**
     * Field initializers run after super(fragment) returns and before the constructor body's
     * lat/lng lines, so mActivity here holds what the base constructor left.
     */
    public String token = UserUtil.getToken(mActivity);;
    public String lat;
    public String lng;


    /**
     * Posts buildParamsMap() to recommendOrgs. An empty list is non-null, so it reaches onValue
     * rather than onText.
     */
    public void getRecommendorganization(final ResultListener<List<RecOrgBean>> listener) {
        Map<String, String> params = buildParamsMap();

        HttpClientUtil.subscribe(CarDetailApi.getService().recommendOrgs( params ), new Observer<ResponseMessage<List<RecOrgBean>>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<List<RecOrgBean>> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // getMessage() may return null, and listener is not null-checked here.
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<List<RecOrgBean>> msg) {
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        // Passes only the list body, not the whole ResponseMessage as the
                        // buycarask Model does.
                        listener.onValue( msg.data );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }

    /**
     * Same flow as getRecommendorganization, posting to recommendSalers.
     */
    public void getRecommendsaler(final ResultListener<List<RecSaleBean>> listener) {
        Map<String, String> params = buildParamsMap();

        HttpClientUtil.subscribe(CarDetailApi.getService().recommendSalers( params ), new Observer<ResponseMessage<List<RecSaleBean>>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<List<RecSaleBean>> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<List<RecSaleBean>> msg) {
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg.data );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }

    public void getCarorderBuyInfo(final ResultListener<BuyCarPurposeResult> listener) {

        // Sends token and wanna_buy_id as separate arguments rather than a params map.
        HttpClientUtil.subscribe(CarDetailApi.getService().fetchBuyInfo( token ,wanna_buy_id ), new Observer<ResponseMessage<BuyCarPurposeResult>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<BuyCarPurposeResult> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<BuyCarPurposeResult> msg) {
                // For example statusCode 0 with a body calls onValue(body), while statusCode 1
                // calls onText(statusMessage).
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg.data );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }

}
