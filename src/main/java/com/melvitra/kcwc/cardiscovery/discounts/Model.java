/*
 * Holds request parameters for the discount endpoints as public string fields, plus two calls that
 * send them through DiscountsApi. Built from an Activity or a Fragment, it fills token, latitude
 * and longitude at construction. Each call subscribes through HttpClientUtil.subscribe and adds
 * the Disposable to mSubscriptions. Results come back through a ResultListener: onValue with the
 * data when statusCode is 0, otherwise onText with the status message or the error's message.
 * onFailure is not called here.
 */
package com.melvitra.kcwc.cardiscovery.discounts;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.cardiscovery.discounts.head.TextAndIconViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class Model extends BaseModel {

    public String token, latitude, longitude, series_id, event_id, page, pageSize, car_id, orgId, brand_id, factory_id, platform_type;
    public String keywords;


    public String type = "0";

    public String city_id;
    public String benefit_attr;

    public Model(Activity activity) {
        super(activity);
        initData();
    }

    public Model(Fragment fragment) {
        super(fragment);
        initData();
    }

    /**
     * Location is read only when the application is a KPlayCarApp; otherwise latitude and
     * longitude stay null.
     */
    private void initData() {
        token = UserUtil.getToken(mActivity);
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }

    /**
     * For motorcycle platform types, the series id is moved into car_id before the params are
     * built. This changes the model itself: series_id "12" becomes car_id "12", and series_id
     * becomes null.
     */
    public void getBenefitLists(final ResultListener<DiscountListResponse> listener) {
        if (VehicleTypes.isMoto(platform_type)) {
            car_id = series_id;
            series_id = null;
        }
        Observable<ResponseMessage<DiscountListResponse>> o = DiscountsApiProvider.getInstance().getBenefits(buildParamsMap());

        HttpClientUtil.subscribe(o, new Observer<ResponseMessage<DiscountListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<DiscountListResponse> value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            private void handleResponse(ResponseMessage<DiscountListResponse> value) {
                // A non-zero status and a network error both reach the listener as onText, so the
                // listener only ever gets a message string in those cases.
                if (value.statusCode == 0) {
                    listener.onValue(value.data);
                } else {
                    listener.onText(value.statusMessage);
                }
            }
        });
    }

    /**
     * Takes no parameters, because the category query is fixed in the endpoint path. Responses are
     * handled the same way as in getBenefitLists.
     */
    public void getCouponCategoryLists(final ResultListener<List<TextAndIconViewHolder.IconItem>> listener) {
        Observable<ResponseMessage<List<TextAndIconViewHolder.IconItem>>> o = DiscountsApiProvider.getInstance().getCouponCategories();

        HttpClientUtil.subscribe(o, new Observer<ResponseMessage<List<TextAndIconViewHolder.IconItem>>>() {
            @Override
            public void onNext(ResponseMessage<List<TextAndIconViewHolder.IconItem>> value) {
                handleResponse(value);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }


            private void handleResponse(ResponseMessage<List<TextAndIconViewHolder.IconItem>> value) {
                if (value.statusCode == 0) {
                    listener.onValue(value.data);
                } else {
                    listener.onText(value.statusMessage);
                }
            }
        });
    }

}
