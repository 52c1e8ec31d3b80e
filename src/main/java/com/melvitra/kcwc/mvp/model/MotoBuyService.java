/*
 * Declares the car-order HTTP calls as a Retrofit interface whose methods each return an RxJava
 * Observable of the server's ResponseMessage envelope. GET calls send their arguments as query
 * parameters, and POST calls marked FormUrlEncoded send them as form fields. Most calls identify
 * the user by token, but postRemoveOrder uses uid instead. Coordinates travel as strings and ids
 * as ints, so callers format latitude and longitude themselves before calling.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.ArrayList;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the MotoBuy requests.
 */
public interface MotoBuyService {

    /**
     * Fetches one order by order_id and parses the envelope's data into SeecarCancelModel.
     */
    @GET("carorder/order/getCaroderInfo")
    Observable<ResponseMessage<SeecarCancelModel>> getCaroderInfo(@Query("token") String token, @Query("order_id") int orderId);

    /**
     * Takes the same location and car arguments as getLovecarSaler, minus paging and org_id, and
     * its data is a single Saler rather than the whole MyLovecarSalerModel.
     */
    @GET("carorder/order/getNewLovecarSaler")
    Observable<ResponseMessage<MyLovecarSalerModel.Saler>> getNewLovecarSaler(@Query("token") String token, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("car_id") int carId, @Query("secondary_id") int secondaryId, @Query("series_id") int seriesId);

    /**
     * Identifies the detail by three ids together: car_id, offer_id and saler_id.
     */
    @GET("carorder/order/getOrderFellowDetail")
    Observable<ResponseMessage<OrderFellowDetailModel>> getOrderFellowDetail(@Query("token") String token, @Query("car_id") int carId, @Query("offer_id") int offerId, @Query("saler_id") int salerId);

    /**
     * The envelope is raw, with no data type, so a caller can read only its status fields.
     */
    @FormUrlEncoded
    @POST("carorder/order/postClosePrice")
    Observable<ResponseMessage> postClosePrice(@Field("token") String token, @Field("order_id") int orderId);

    /**
     * Identifies the user by uid rather than token, and passes type through as text.
     */
    @FormUrlEncoded
    @POST("carorder/order/postRemoveOrder")
    Observable<ResponseMessage> postRemoveOrder(@Field("uid") String uid, @Field("order_id") int orderId, @Field("type") String type);

    /**
     * Paged list: page and pageSize go straight to the query, next to a numeric type.
     */
    @GET("carorder/order/preSeecarList")
    Observable<ResponseMessage<PreSeecarModel>> getPreSeecarList(@Query("token") String token, @Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The data is a single Integer count rather than a model.
     */
    @GET("carorder/order/lovecarUnreadNum")
    Observable<ResponseMessage<Integer>> getLovecarUnreadNum(@Query("token") String token);

    /**
     * Paged variant of the salesman lookup that can also be narrowed by org_id and series_id.
     */
    @GET("carorder/order/getLovecarSaler")
    Observable<ResponseMessage<MyLovecarSalerModel>> getLovecarSaler(@Query("token") String token, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("car_id") int carId, @Query("secondary_id") int secondaryId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("org_id") int orgId, @Query("series_id") int seriesId);

    /**
     * Pages through the user's list with page, pageSize and a numeric type.
     */
    @GET("carorder/order/myLovecarList")
    Observable<ResponseMessage<MyloverCarModel>> getMyLovecarList(@Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Sends the user's coordinates with the order id, so the reply can depend on position.
     */
    @GET("carorder/order/waittingPrice")
    Observable<ResponseMessage<WaittingPriceModel>> getWaittingPrice(@Query("token") String token, @Query("order_id") int orderId, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Returns NewPriceModel, which carries only car_id and car_series_id.
     */
    @GET("carorder/order/newPrice")
    Observable<ResponseMessage<NewPriceModel>> getNewPrice(@Query("token") String token, @Query("order_id") int orderId);

    /**
     * Typed Object, so callers check only the envelope's status and message.
     */
    @FormUrlEncoded
    @POST("carorder/order/cancelOrder")
    Observable<ResponseMessage<Object>> cancelOrder(@Field("token") String token, @Field("order_id") int orderId);

    /** The open see-car requests a salesman may grab (code 49959: no grab-order right). */
    @GET("carorder/order/rapOrderList")
    Observable<ResponseMessage<RapBuymotoModel>> getRapOrderList(@Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Returns the same RapbuyItem type that RapBuymotoModel nests, for the given id.
     */
    @GET("carorder/order/rapOrderDetail")
    Observable<ResponseMessage<RapBuymotoModel.RapbuyItem>> getRapOrderDetail(@Query("token") String token, @Query("id") int id);

    /** Grabs one see-car request; it then shows in the salesman's grabbed list (preSeecarList). */
    @FormUrlEncoded
    @POST("carorder/order/rapOrder")
    Observable<ResponseMessage<Object>> rapOrder(@Field("token") String token, @Field("id") int id);

    /** The dealers near the point that sell the car (is_exist 1: they stock the exterior colour). */
    @GET("carorder/order/getNearOrg")
    Observable<ResponseMessage<ArrayList<NearOrg>>> getNearOrg(@Query("token") String token, @Query("car_id") int carId, @Query("series_id") int seriesId, @Query("out_color_id") int outColorId, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /** Commits a see-car order to the chosen dealers (org_ids, comma-separated); the reply is the order's id. */
    @FormUrlEncoded
    @POST("carorder/order/commitOrder")
    Observable<ResponseMessage<Integer>> commitOrder(@Field("token") String token, @Field("car_id") int carId, @Field("series_id") int seriesId, @Field("out_color_id") int outColorId, @Field("in_color_id") int inColorId, @Field("org_ids") String orgIds, @Field("latitude") String latitude, @Field("longitude") String longitude);
}
