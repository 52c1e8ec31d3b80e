/*
 * Builds the query for an ad request and performs it. Chained setters fill the filter fields, and
 * both constructors add location from the application when it is KPlayCarApp. getAdDate sends the
 * map from buildParamsMap to the car discovery service and records the subscription in
 * mSubscriptions. A status of 0 delivers the data through onValue; other statuses and transport
 * errors both go to onText.
 */
package com.melvitra.kcwc.cardiscovery.view.adbanner;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    private String city_id;

    /**
     * Marked transient, so standard Java serialization skips it. It is set through the chainable
     * setDimensionRatio.
     */
    public transient String dimensionRatio;

    public Model setDimensionRatio(String dimensionRatio) {
        this.dimensionRatio = dimensionRatio;
        return this;
    }

    private String mark;
    /**
     * This initializer runs after the super constructor returns, so mActivity is already set.
     * token() can replace the value later.
     */
    private String token = UserUtil.getToken(mActivity);
    private String brands;
    private String factory_ids;
    private String latitude;
    private String longitude;

    public Model(Activity activity) {
        super(activity);
        // If the application is not KPlayCarApp, latitude and longitude stay null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {// 位置信息
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }

    public Model(Fragment fragment) {
        super(fragment);
        if (mActivity.getApplication() instanceof KPlayCarApp) {// 位置信息
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }

    public void getAdDate(final ResultListener<BannerNewModel> listener) {
        HttpClientUtil.subscribe(ServiceFactory.getCarDiscoveryService().getAdDate(buildParamsMap()), new Observer() {
            @Override
            public void onNext(Object o) {
                // The unchecked cast assumes the service emits ResponseMessage<BannerNewModel>.
                handleResponse((ResponseMessage<BannerNewModel>) o);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adds the disposable to mSubscriptions so the base model keeps track of this
                // request.
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                // Sends transport errors to onText with the exception message. This listener's
                // onFailure is never called from here.
                listener.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<BannerNewModel> model) {
                // Status 0 means success and passes model.data, which may itself be null, to
                // onValue. Any other status sends statusMessage to onText.
                if (model.statusCode == 0) {
                    listener.onValue(model.data);
                } else {
                    listener.onText(model.statusMessage);
                }
            }
        });
    }

    /**
     * Each setter returns this, so filters chain, for example new Model(a).city_id(c).mark(m).
     */
    public Model city_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public Model mark(String mark) {
        this.mark = mark;
        return this;
    }

    public Model token(String token) {
        this.token = token;
        return this;
    }


    public Model brands(String brands) {
        this.brands = brands;
        return this;
    }


    public Model factory_ids(String factory_ids) {
        this.factory_ids = factory_ids;
        return this;
    }


}
