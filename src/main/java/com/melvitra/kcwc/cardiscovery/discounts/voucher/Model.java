/*
 * Collects the query values for the coupon list request and sends it. The constructor fills token
 * and, when the application is a KPlayCarApp, latitude and longitude. Callers set the remaining
 * public fields before calling getOnlineCoupon, which passes buildParamsMap() to
 * DiscountsApiProvider.getCoupons and reports back through the listener.
 */
package com.melvitra.kcwc.cardiscovery.discounts.voucher;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.discounts.DiscountsApiProvider;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.OnlineCoupon;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 代金券列表的请求参数 (分页等)
 */
public class Model extends BaseModel {
    public String page;
    public String pageSize;
    public String token;
    public String city_id;
    public String order;
    public String latitude;
    public String longitude;
    public String category_id;
    public String brand_id;
    public String distance;


    public Model(Fragment fragment) {
        super( fragment );
        this.token = UserUtil.getToken( mActivity );

        // Any other Application class leaves latitude and longitude null.
        if(mActivity.getApplication() instanceof KPlayCarApp) {
            this.latitude = (( KPlayCarApp ) mActivity.getApplication()).getLatitude();
            this.longitude = (( KPlayCarApp ) mActivity.getApplication()).getLongitude();
        }
    }

    public void getOnlineCoupon(final ResultListener< OnlineCoupon > listener) {
        Observer subscriber = new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable joins the model's other subscriptions in BaseModel's
                // mSubscriptions.
                mSubscriptions.add( d );
            }

            @Override
            public void onNext(Object value) {
                // The Observer is raw, so each emitted value is cast unchecked to
                // ResponseMessage<OnlineCoupon>.
                handleResponse( ( ResponseMessage<OnlineCoupon> ) value );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Network and parse errors reach the listener only as the exception message, which
                // may be null.
                listener.onFailure( e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            public void handleResponse(ResponseMessage<OnlineCoupon> result) {
                // Status code 0 counts as success and delivers data; any other code reports the
                // server's statusMessage as a failure.
                if (result.statusCode == 0) {
                    listener.onValue(result.data);
                } else {
                    listener.onFailure(result.statusMessage);
                }
            }
        };
        HttpClientUtil.subscribe( DiscountsApiProvider.getInstance().getCoupons(buildParamsMap()), subscriber );
    }
}
