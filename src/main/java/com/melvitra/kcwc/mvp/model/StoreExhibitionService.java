package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the StoreExhibition requests.
 */
public interface StoreExhibitionService {

    @GET("photograph/store/getAdd")
    Observable<StorJurisdictionBean> getAdd(@Query("notcar_id") String notcarId);

    @GET("photograph/store/getCarCategoryColors")
    Observable<ResponseMessage<List<CarColor>>> getCarCategoryColors(@Query("type") String type, @Query("brand_id") String brandId, @Query("series_id") String seriesId, @Query("car_id") String carId);

    @GET("photograph/store/getCreate")
    Observable<BaseBean> getCreate(@Query("car_id") String carId, @Query("appearance_color_name") String appearanceColorName, @Query("appearance_color_name2") String appearanceColorName2, @Query("appearance_img") String appearanceImg, @Query("booth_id") String boothId, @Query("event_id") String eventId, @Query("factory_id") String factoryId, @Query("hall_id") String hallId, @Query("interior_color_name") String interiorColorName, @Query("interior_color_value") String interiorColorValue, @Query("interior_img") String interiorImg, @Query("car_id11") String carId11, @Query("car_name") String carName, @Query("series_id") String seriesId, @Query("status") String status, @Query("vehicle_type") String vehicle_type, @Query("series_name") String series_name);

    @GET("photograph/store/getStoreExhibitionGallery")
    Observable<ResponseMessage<ImgModel>> getStoreExhibitionGallery(@Query("store_id") String storeId, @Query("type") String type);

    @FormUrlEncoded
    @POST("photograph/store/updateGallery")
    Observable<ResponseMessage<Object>> updateGallery(@Field("id") String id, @Field("type") String type, @Field("images") String images);

    @FormUrlEncoded
    @POST("photograph/store/updateModelGallery")
    Observable<ResponseMessage<Object>> updateModelGallery(@Field("id") String id, @Field("type") String type, @Field("images") String images);

    @FormUrlEncoded
    @POST("photograph/store/updateNewCarGallery")
    Observable<ResponseMessage<Object>> updateNewCarGallery(@Field("id") String id, @Field("type") String type, @Field("images") String images);
}
