/*
 * Declares the Retrofit endpoints for the car-series detail screen and its buy-intent flow: series
 * detail, buy info, saving and submitting purchase intent, recommended salespeople and dealers,
 * joining a group and cancelling a latent submit. getService builds the service through
 * HttpClientUtil.ServiceFactory2 on first use. It keeps the service only through a WeakReference
 * and builds a new one whenever the old one has been garbage collected.
 */
package com.melvitra.kcwc.cardiscovery.detail;

import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskConfig;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.CarBuyInfo;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.BuyCarPurposeResult;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale.RecSaleBean;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg.RecOrgBean;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class CarDetailApi {

    public static interface CarDetailService {
        /**
         * Used by Model.getCarDetail. All three values are sent as query parameters.
         */
        @GET("/car/car/seriesDetailNew")
        Observable<ResponseMessage<CarSeriesDetailModel>> fetchSeriesDetail(
                @Query("token") String token,
                @Query("series_id") String series_id,
                @Query("vehicle_type") String vehicle_type);

        @GET("/carorder/buy/info")
        Observable<ResponseMessage<BuyCarPurposeResult>> fetchBuyInfo(@Query("token") String token,
                @Query("id") String buyId);

        /**
         * This GET shares its path with the POST saveBuyAsk below. Retrofit treats them as
         * different requests because of the HTTP method and the encoding: query string here, form
         * body there.
         */
        @GET("/carorder/buy/save")
        Observable<ResponseMessage<CarBuyInfo>> saveBuyCar(@Query("token")
                                                                    String token,
                                                            @Query("car_series_id") String carSereiesId,
                                                            @Query("car_id") String carId,
                                                            @Query("out_color_id") String outColorId);

        /**
         * With FormUrlEncoded, each FieldMap entry is sent as one name=value pair in the request
         * body, not in the URL.
         */
        @FormUrlEncoded
        @POST("/carorder/buy/save")
        Observable<ResponseMessage<BuyCarAskConfig>> saveBuyAsk(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/carorder/buy/saveNew")
        Observable<ResponseMessage<BuyCarAskConfig>> saveBuyAskNew(@FieldMap Map<String, String> params);

        /**
         * 提交购车意向
         */
        @FormUrlEncoded
        @POST("/carorder/buy/purpose")
        Observable<ResponseMessage<BuyCarPurposeResult>> submitPurpose(@FieldMap Map<String, String> params);

        /**
         * 推荐销售员
         */
        @GET("/store/sale/recommendsaler")
        Observable<ResponseMessage<List<RecSaleBean>>> recommendSalers(@QueryMap Map<String, String> params);

        /**
         * 推荐经销商
         */
        @GET("/store/sale/recommendorganization")
        Observable<ResponseMessage<List<RecOrgBean>>> recommendOrgs(@QueryMap Map<String, String> params);

        /**
         * The parameter is declared as HashMap rather than Map, so callers must pass a HashMap.
         */
        @FormUrlEncoded
        @POST("/store/organization/submitwannabuy")
        Observable<ResponseMessage<Object>> submitWannaBuy(@FieldMap HashMap<String,
                String> params);

        /**
         * Has no leading slash, so Retrofit resolves it against the path of the base URL. Paths
         * that start with "/" replace the whole base path.
         */
        @GET("carorder/buy/relation")
        Observable<ResponseMessage<com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.Model.RelationInfo>> fetchRelation(@QueryMap Map<String, String> params);

        /**
         * Also relative to the base path. Model.groupUserJoin sends its params here with group_id
         * added.
         */
        @GET("group/user/join")
        Observable<ResponseMessage<Object>> joinGroup(@QueryMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST("/friend/latent/cancelsubmit")
        Observable<ResponseMessage<Object>> cancelSubmitLatent(
                @FieldMap Map<String, String> params);

        /**
         * The buying purposes a purchase intent can name (BuyCarPurposeFragment).
         */
        @GET("/carorder/buy/purpose")
        Observable<ResponseMessage<List<com.melvitra.kcwc.mvp.model.BuyCarPurposeModel>>> fetchPurposes(
                @Query("token") String token);
    }

    /**
     * Holds the service weakly, so it can be collected once no caller keeps a reference. The next
     * getService call then builds a fresh instance.
     */
    static WeakReference<CarDetailService> serviceRef;

    /**
     * Synchronized so that two threads calling at the same time cannot both find no service and
     * each build one.
     */
    public synchronized static CarDetailService getService() {
        // serviceRef is null before the first call, and get() returns null after collection. Both
        // cases lead to the create branch.
        CarDetailService service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create
                    (CarDetailService.class);
            serviceRef = new WeakReference<>(service);
        }
        return service;
    }

}
