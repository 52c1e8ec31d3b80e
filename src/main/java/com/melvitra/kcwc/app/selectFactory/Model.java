/*
 * Wraps three network lookups for the brand, series and model pickers and turns each reply into a
 * ResultListener call. Each request is started through HttpClientUtil.subscribe, and its
 * Disposable is added to mSubscriptions from BaseModel. A reply with statusCode 0 delivers its
 * data through onValue, while any other status, or a stream error, delivers a message through
 * onText; onFailure is never called here. The token is read once when the model is built and sent
 * with the series and car queries.
 */
package com.melvitra.kcwc.app.selectFactory;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class Model extends BaseModel {

    /**
     * Field initializers run after the BaseModel constructor, so mActivity here is whatever that
     * constructor stored; a token that changes later is not seen by this instance.
     */
    public String token = UserUtil.getToken(mActivity);

    public Model(Fragment fragment) {
        super(fragment);
    }

    public Model(Activity activity) {
        super(activity);
    }

    public void getBrandList(String vehicleType, final ResultListener<List<Brand2>> callback) {
        // The brand lookup sends no token, unlike the two lookups below.
        HttpClientUtil.subscribe(BrandApiProvider.getInstance().getBrandsByType(vehicleType, "1"), new Observer<ResponseMessage<List<Brand2>>>() {

            @Override
            public void onNext(ResponseMessage<List<Brand2>> responseMessage) {
                handleResponse(responseMessage);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adds this request to the model's shared subscription set, which the other two
                // lookups also fill.
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable t) {
                // Network and parse failures end here; the listener gets the exception message,
                // which can be null.
                t.printStackTrace();
                callback.onText(t.getMessage());
            }

            public void handleResponse(ResponseMessage<List<Brand2>> responseMessage) {
                // Only statusCode 0 counts as success; for example, a reply with statusCode 1
                // sends its statusMessage to onText and its data is never read.
                if (responseMessage.statusCode == 0) {
                    callback.onValue(responseMessage.data);
                } else {
                    callback.onText(responseMessage.statusMessage);
                }
            }
        });
    }

    public void getSeriesByBrand(String brandId, String vehicleType, final ResultListener<List<CarBean>> callback) {
        HttpClientUtil.subscribe(BrandApiProvider.getInstance().getSeriesByBrand(brandId, token, vehicleType), new Observer<ResponseMessage<List<CarBean>>>() {

            @Override
            public void onNext(ResponseMessage<List<CarBean>> responseMessage) {
                handleResponse(responseMessage);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                callback.onText(t.getMessage());
            }

            public void handleResponse(ResponseMessage<List<CarBean>> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    callback.onValue(responseMessage.data);
                } else {
                    callback.onText(responseMessage.statusMessage);
                }
            }
        });
    }

    public void getCarBySeries(String seriesId, final ResultListener<List<CarBean>> callback) {

        // Unlike the two lookups above, this one goes through ServiceFactory.getVehicleService
        // rather than BrandApiProvider.
        HttpClientUtil.subscribe(ServiceFactory.getVehicleService().getCarBySeries(seriesId, token), new Observer<ResponseMessage<List<CarBean>>>() {

            @Override
            public void onNext(ResponseMessage<List<CarBean>> responseMessage) {
                handleResponse(responseMessage);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                callback.onText(t.getMessage());
            }

            public void handleResponse(ResponseMessage<List<CarBean>> responseMessage) {
                if (responseMessage.statusCode == 0) {

                    callback.onValue(responseMessage.data);
                } else {
                    callback.onText(responseMessage.statusMessage);
                }
            }
        });

    }
}
