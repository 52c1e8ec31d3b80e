/*
 * Holds the nearby-search state (type, token, latitude, longitude) and turns the two
 * NearbyShopCache requests into ResultListener calls. Both requests add their Disposable to
 * mSubscriptions from BaseModel. Each outcome goes to onValue when the status is zero and data is
 * present, and to onText for null data, a non-zero status or a stream error; onFailure is never
 * called. Coordinates start as the application's stored location.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.rim;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RimModel extends BaseModel {
    public RimModel(Activity activity) {
        super(activity);
        // Field initializers, including token, run before this body. latitude and longitude have
        // no initializer, so the values read here are not overwritten.
        initLatLog();
    }

    public String type;
    public String token = UserUtil.getToken(mActivity);
    public String latitude;
    public String longitude;

    /**
     * Copies the KPlayCarApp location into latitude and longitude and returns true when it matches
     * the previous values, ignoring case. With another Application type nothing changes and false
     * is returned.
     */
    public boolean initLatLog() {
        if (!(mActivity.getApplication() instanceof KPlayCarApp)) {
            return false;
        }
        final String latitude1 = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
        final String longitude1 = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        // On the first call from the constructor both fields are still null, so equalsIgnoreCase
        // yields false.
        boolean unchange = latitude1.equalsIgnoreCase(latitude) && longitude1.equalsIgnoreCase(longitude);
        latitude = latitude1;
        longitude = longitude1;
        return unchange;

    }

    public void getNearService(final ResultListener<ResponseMessage<List<ShopInfo>>> listener) {
        Observable<ResponseMessage<List<ShopInfo>>> observable = NearbyShopCache.getInstance().fetchNearby(buildParamsMap());

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<ShopInfo>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<List<ShopInfo>> value) {
                handleResponse(value);
            }

            public void handleResponse(ResponseMessage<List<ShopInfo>> value) {
                // Unlike getNearType, the whole ResponseMessage is passed on, so the activity
                // reads data itself. Null data is reported as a "nothing found" message instead.
                if (value.statusCode == 0) {
                    if (value.data == null) {
                        listener.onText("什么都没搜到，换个地方试试");
                        return;
                    }
                    listener.onValue(value);
                } else {
                    listener.onText(value.statusMessage);
                }
            }


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An exception's message may be null, and the listener receives it as is.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getNearType(final ResultListener<List<NearbyShopCache.ShopType>> listener) {
        Observable<ResponseMessage<List<NearbyShopCache.ShopType>>> observable = NearbyShopCache.getInstance().fetchTypes();

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<NearbyShopCache.ShopType>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<List<NearbyShopCache.ShopType>> value) {
                handleResponse(value);
            }

            public void handleResponse(ResponseMessage<List<NearbyShopCache.ShopType>> value) {
                if (value.statusCode == 0) {
                    if (value.data == null) {
                        // Null type data is reported as a network-error text, so no tabs are
                        // built.
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(value.data);
                } else {
                    listener.onText(value.statusMessage);
                }
            }


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });


    }


}
