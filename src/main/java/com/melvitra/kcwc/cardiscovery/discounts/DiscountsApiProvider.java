/*
 * Declares the Retrofit endpoints for benefit lists, coupon categories and coupons. It hands out
 * one shared implementation built by HttpClientUtil.ServiceFactory2. That instance is held only
 * weakly, so it is rebuilt after the garbage collector clears it.
 */
package com.melvitra.kcwc.cardiscovery.discounts;

import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.cardiscovery.discounts.head.TextAndIconViewHolder;
import com.melvitra.kcwc.mvp.model.OnlineCoupon;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class DiscountsApiProvider {

    static WeakReference<DiscountsApi> instance;


    public interface DiscountsApi {
        @GET("/event/benefit")
        Observable<ResponseMessage<DiscountListResponse>> getBenefits(@QueryMap HashMap<String, String> params);

        @GET("/coupon/category/lists?favour_home=1")
        Observable<ResponseMessage<List<TextAndIconViewHolder.IconItem>>> getCouponCategories();


        @GET("coupon/category/coupon_lists")
        Observable<ResponseMessage<OnlineCoupon>> getCoupons(@QueryMap HashMap<String, String> params);

    }

    /**
     * Synchronized so two callers cannot both see null and each create an instance. The local
     * variable holds a strong reference, so the returned object survives even if the weak
     * reference is cleared right away.
     */
    public synchronized static DiscountsApi getInstance() {
        DiscountsApi api = instance == null ? null : instance.get();
        if (api == null) {
            api = HttpClientUtil.ServiceFactory2.create(DiscountsApi.class);
            instance = new WeakReference<DiscountsApi>(api);
        }

        return api;
    }
}
