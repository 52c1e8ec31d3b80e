/*
 * Declares Retrofit endpoints under photograph/store for adding show cars to an event and managing
 * their galleries. getAdd and getCarCategoryColors are plain reads. getCreate sends every field of
 * a new car as query parameters, and getEditCar and getUpdate reload one car and save it again.
 * The three update*Gallery calls post id, ids and token as a form. Each call returns an RxJava
 * Observable, so nothing is sent until it is subscribed.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the StoreExhibition requests.
 */
public interface StoreExhibitionService {

    /**
     * Only the token is sent, and the reply parses straight into StorJurisdictionBean rather than
     * into a ResponseMessage wrapper.
     */
    @GET("photograph/store/getAdd")
    Observable<StorJurisdictionBean> getAdd(@Query("token") String token);

    /**
     * All four values go as query parameters. Retrofit leaves out any that is null, so a missing
     * category or vehicle type drops its key from the URL.
     */
    @GET("photograph/store/getCarCategoryColors")
    Observable<ResponseMessage<List<CarColor>>> getCarCategoryColors(@Query("id") String id, @Query("type") String type, @Query("vehicle_type") String vehicleType, @Query("category") String category);

    /**
     * Each of the seventeen arguments becomes its own query parameter. A null argument is left out
     * rather than sent empty, so callers pass every value they want stored.
     */
    @GET("photograph/store/getCreate")
    Observable<BaseBean> getCreate(@Query("token") String token, @Query("appearance_color_name") String appearanceColorName, @Query("appearance_color_value") String appearanceColorValue, @Query("appearance_img") String appearanceImg, @Query("booth_id") String boothId, @Query("event_id") String eventId, @Query("factory_id") String factoryId, @Query("hall_id") String hallId, @Query("interior_color_name") String interiorColorName, @Query("interior_color_value") String interiorColorValue, @Query("interior_img") String interiorImg, @Query("car_id") String carId, @Query("car_name") String carName, @Query("series_id") String seriesId, @Query("status") String status, @Query("vehicle_type") String vehicle_type, @Query("series_name") String series_name);

    @GET("photograph/store/getStoreExhibitionGallery")
    Observable<ResponseMessage<ImgModel>> getStoreExhibitionGallery(@Query("id") String id, @Query("token") String token);

    /**
     * All three gallery updates share this shape: a form body with the target id, the ids string
     * and the token. The reply is a ResponseMessage whose payload is left untyped.
     */
    @FormUrlEncoded
    @POST("photograph/store/updateGallery")
    Observable<ResponseMessage<Object>> updateGallery(@Field("id") String id, @Field("ids") String ids, @Field("token") String token);

    @FormUrlEncoded
    @POST("photograph/store/updateModelGallery")
    Observable<ResponseMessage<Object>> updateModelGallery(@Field("id") String id, @Field("ids") String ids, @Field("token") String token);

    @FormUrlEncoded
    @POST("photograph/store/updateNewCarGallery")
    Observable<ResponseMessage<Object>> updateNewCarGallery(@Field("id") String id, @Field("ids") String ids, @Field("token") String token);

    /**
     * One show car of the event as saved by getCreate, for editing (CompileStoreExhibitionActivity).
     */
    @GET("photograph/store/getEditCar")
    Observable<ResponseMessage<com.melvitra.kcwc.me.patnewcar.Bean.ListBean>> getEditCar(@Query("token") String token, @Query("id") String id);

    /**
     * Saves an edited show car: id plus the fields getCreate takes (car_id, car_name, series_id,
     * series_name, factory_id, hall_id, booth_id, event_id, appearance_color_name/value/img,
     * interior_color_name/value/img, status "1" save or "2" publish, vehicle_type, token).
     */
    @GET("photograph/store/getUpdate")
    Observable<BaseBean> getUpdate(@QueryMap Map<String, String> params);
}
