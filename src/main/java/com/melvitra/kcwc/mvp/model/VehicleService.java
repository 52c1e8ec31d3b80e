/*
 * Declares the car, brand, series, gallery and store HTTP calls as Retrofit methods. Each returns
 * an RxJava Observable of a ResponseMessage wrapping the typed payload, and the request runs when
 * a caller subscribes. GET methods put their arguments in the query string, while the
 * FormUrlEncoded POSTs send them as form fields. Some paths are declared more than once with
 * different parameter lists, so the overload a caller picks decides which keys go out.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the Vehicle requests.
 */
public interface VehicleService {

    /**
     * Sends token and id as form fields; the int id goes as its decimal text.
     */
    @FormUrlEncoded
    @POST("car/car/deletDynamict")
    Observable<ResponseMessage<Object>> deletDynamict(@Field("token") String token, @Field("id") int id);

    /**
     * Takes id before token, the opposite of deletDynamict, so positional callers must not swap
     * them.
     */
    @FormUrlEncoded
    @POST("car/car/deleteStoreImgById")
    Observable<ResponseMessage<Object>> deleteStoreImgById(@Field("id") String id, @Field("token") String token);

    @GET("car/car/detailMood")
    Observable<ResponseMessage<DynamicDetailsBean>> detailMood(@Query("token") String token, @Query("moment_id") String momentId, @Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("car/car/getCarBySeries")
    Observable<ResponseMessage<List<CarBean>>> getCarBySeries(@Query("series_id") String seriesId, @Query("token") String token);

    /**
     * Shorter overload: sends no vehicle_type key at all.
     */
    @GET("car/car/getCarCategoryColors")
    Observable<ResponseMessage<List<CarColor>>> getCarCategoryColors(@Query("id") String id, @Query("type") String type, @Query("category") String category);

    @GET("car/car/getCarCategoryColors")
    Observable<ResponseMessage<List<CarColor>>> getCarCategoryColors(@Query("id") String id, @Query("type") String type, @Query("category") String category, @Query("vehicle_type") String vehicleType);

    /**
     * Coordinates are typed Object; Retrofit turns each into text with its toString, and a null
     * coordinate is left out of the query.
     */
    @GET("car/car/getDynamicDetail")
    Observable<ResponseMessage<HomeListItem>> getDynamicDetail(@Query("token") String token, @Query("moment_id") String momentId, @Query("longitude") Object longitude, @Query("latitude") Object latitude);

    @GET("car/car/getRecmReadCateList")
    Observable<ResponseMessage<RecmdReadCateModel>> getRecmReadCateList();

    /**
     * Six query keys are always sent; the int ones go as decimal text, so 0 is sent, not omitted.
     */
    @GET("car/car/getRecmReadList")
    Observable<ResponseMessage<RecmdReadListModel>> getRecmReadList(@Query("token") String token, @Query("channel") String channel, @Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize, @Query("id") int id);

    @GET("car/car/getSeriesByBrands")
    Observable<ResponseMessage<ArrayList<MyPrefSeriesModel>>> getSeriesByBrands(@Query("brand_id") String brandId, @Query("keywords") String keywords);

    /**
     * Every map entry becomes a query parameter; Retrofit rejects a null key or value in a
     * QueryMap instead of skipping it.
     */
    @GET("car/car/getSeriesList")
    Observable<ResponseMessage<SeriesModel>> getSeriesList(@QueryMap HashMap<String,String> p0);

    @GET("car/car/getStoreCarGallery")
    Observable<ResponseMessage<StoreCarGalleryModel>> getStoreCarGallery(@Query("car_id") String carId, @Query("token") String token, @Query("vehicle_type") String vehicleType, @Query("latitude") Object latitude, @Query("longitude") Object longitude);

    @GET("car/car/getStoreEvents")
    Observable<ResponseMessage<List<StoreEventModel>>> getStoreEvents(@Query("sid") String sid, @Query("token") String token);

    @GET("car/car/getStoreGalleryMgrList")
    Observable<ResponseMessage<StoreCarGalleryModel>> getStoreGalleryMgrList(@Query("sid") String sid, @Query("filter") String filter, @Query("token") String token, @Query("vehicle_type") String vehicleType);

    @GET("car/car/newCarGallery")
    Observable<ResponseMessage<CarGalleryModel>> newCarGallery(@Query("id") String id, @Query("token") String token, @Query("page") String page, @Query("page_size") String pageSize);

    /**
     * Each map entry becomes a form field, so the caller's map decides the whole upload body.
     */
    @FormUrlEncoded
    @POST("car/car/storeCarImgUpload")
    Observable<ResponseMessage<Object>> storeCarImgUpload(@FieldMap Map<String,String> options);

    /**
     * Object values in the map are sent as their toString text.
     */
    @GET("car/car/newCarsLaunchList")
    Observable<ResponseMessage<CarLaunchModel>> newCarsLaunchList(@QueryMap HashMap<String,Object> p0);

    /**
     * Second getCarBySeries overload that adds org_id and sales_status; org_id is an int and is
     * therefore always sent.
     */
    @GET("car/car/getCarBySeries")
    Observable<ResponseMessage<List<CarBean>>> getCarBySeries(@Query("series_id") String seriesId, @Query("org_id") int orgId, @Query("sales_status") String salesStatus, @Query("token") String token);

    @GET("car/brandlist/getSeriesByBrand")
    Observable<ResponseMessage<List<CarBean>>> getSeriesByBrand(@Query("brand_id") String brandId, @Query("token") String token, @Query("vehicle_type") String vehicleType);

    /**
     * Takes any Map, unlike getSeriesList, which requires a HashMap.
     */
    @GET("car/factory/series")
    Observable<ResponseMessage<FactorySeriesModel>> getFactorySeries(@QueryMap Map<String, String> params);

    @GET("car/brandlist/getBrands")
    Observable<ResponseMessage<List<Brand>>> getBrands(@Query("token") String token, @Query("is_need_all") String isNeedAll, @Query("keyword") String keyword, @Query("vehicle_type") String vehicleType);

    /**
     * Sends no token; the reply has the same List of Brand shape as getBrands.
     */
    @GET("car/factory/lists")
    Observable<ResponseMessage<List<Brand>>> getFactoryBrands(@Query("vehicle_type") String vehicleType, @Query("is_need_all") String isNeedAll);

    @GET("car/brandlist/getSepBrands")
    Observable<ResponseMessage<List<Brand>>> getSepBrands(@Query("category_id") String categoryId, @Query("keyword") String keyword);

    @GET("car/car/getStoreShowCars")
    Observable<ResponseMessage<StoreCarModel>> getStoreShowCars(@Query("sid") String sid);

    @GET("car/car/getStoreGalleryDetail")
    Observable<ResponseMessage<StoreGalleryDetailModel>> getStoreGalleryDetail(@Query("id") String id, @Query("token") String token);

    @GET("car/car/carContrast")
    Observable<ResponseMessage<CarContrastModel>> getCarContrast(@Query("token") String token, @Query("ids") String ids);

    /**
     * One car a store shows: by the store car's id, or by car_id (a series id when is_series is 1)
     * and the store's id (sid).
     */
    @GET("car/car/getStoreShowCarDetail")
    Observable<ResponseMessage<StoreShowCarDetailModel>> getStoreShowCarDetail(@Query("id") String id, @Query("car_id") String carId, @Query("is_series") String isSeries, @Query("sid") String sid, @Query("token") String token);
}
