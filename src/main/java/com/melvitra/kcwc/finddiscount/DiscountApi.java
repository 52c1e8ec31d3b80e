package com.melvitra.kcwc.finddiscount;

import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsLimitModel;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests of the limited-discount event pages (coupon/event/...).
 */
public class DiscountApi {

    public interface DiscountService {

        /**
         * One limited-discount event with its benefits.
         */
        @GET("coupon/event/getEventBenefitDetail")
        Observable<ResponseMessage<LimitDiscountNewDetailsModel>> getEventBenefitDetail(@Query("token") String token, @Query("id") String id);

        /**
         * The limited offers of an event, with the distance of each dealer from the user.
         */
        @GET("coupon/event/getLimitDiscount")
        Observable<ResponseMessage<LimitDiscountNewDetailsLimitModel>> getLimitDiscount(@Query("token") String token, @Query("id") String id, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("city_id") String cityId);
    }

    /**
     * Weakly held, as in the other Api holders; built again once reclaimed.
     */
    static WeakReference<DiscountService> instanceRef;

    public static synchronized DiscountService getInstance() {
        DiscountService service = instanceRef == null ? null : instanceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(DiscountService.class);
            instanceRef = new WeakReference<DiscountService>(service);
        }
        return service;
    }
}
