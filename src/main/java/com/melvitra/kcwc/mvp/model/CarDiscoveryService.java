/*
 * Retrofit interface for car discovery requests: ads, series detail, filtered car lists, the
 * picture library, filter conditions, koubei lists and publishing, colour matching, unread counts
 * and undoLoveSet. Every method returns an RxJava Observable, so no request goes out until
 * something subscribes. Every response is wrapped in ResponseMessage, and each method names its
 * own data type.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.cardiscovery.colorfind.bean.Data;
import com.melvitra.kcwc.cardiscovery.model.CarSeriesPic;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.fragments.tabcar.UnreadCount;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CarDiscoveryService {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the slash-prefixed paths below keep only the base URL's host.
     */
    @GET("carousel/Index/getAdvertisementPositionData")
    Observable<ResponseMessage<BannerNewModel>> getAdDate(@QueryMap HashMap<String, String> param);

    @GET("/car/car/seriesDetailNew")
    Observable<ResponseMessage<CarSeriesDetailModel>> getSeriesDetail(@Query("token") String token,
                                                             @Query("series_id") String series_id,
                                                             @Query("vehicle_type") String vehicle_type);


    /**
     * Every filter comes from the map as a query parameter; Retrofit rejects a null map, key or
     * value.
     */
    @GET("/car/car/carFind")
    Observable<ResponseMessage<CarDiscoveryModel>> getCarDiscoveryData(@QueryMap HashMap<String, String> param);

    /**
     * Overload that sends token and page first and then the map's entries; a token or page key in
     * the map is sent a second time.
     */
    @GET("/car/car/carFind")
    Observable<ResponseMessage<CarDiscoveryModel>> getCarDiscoveryData(@Query("token") String token,
                                                              @Query("page") String page, @QueryMap HashMap<String, String> param);

    /**
     * page and pageSize are strings here, unlike the int paging of getKoubeiList.
     */
    @GET("/car/car_pic_lib/seriesPicLib")
    Observable<ResponseMessage<ResponsePageData<CarSeriesPic>>> getSeriesPicLib(@Query("token") String token,
                                                                       @Query("vehicle_type") String vehicle_type,
                                                                       @Query("series_id") String series_id,
                                                                       @Query("tab") String tab,
                                                                       @Query("color_id") String color_id,
                                                                       @Query("page") String page,
                                                                       @Query("pageSize") String pageSize);

    /**
     * The reply maps string keys to lists of CarFilterCond options; selectMotoCond below returns
     * the same shape.
     */
    @FormUrlEncoded
    @POST("/car/car/selectCarCond")
    Observable<ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>>> selectCarCond(@Field("token") String token);

    @FormUrlEncoded
    @POST("/car/car/selectMotoCond")
    Observable<ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>>> selectMotoCond(@Field("token") String token);


    @GET("/koubei/koubei/koubeiLi")
    Observable<ResponseMessage<KoubeiListModel>> getKoubeiList(@Query("token") String token,
                                                      @Query("series_id") String series_id,
                                                      @Query("car_id") String car_id,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("vehicle_type") String vehicle_type);

    /**
     * All colorMatch parameters come from the map, and the reply is parsed into the Data bean from
     * the colorfind package.
     */
    @GET("/car/car/colorMatch")
    Observable<ResponseMessage<Data>> getcolorMatch(@QueryMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/user/koubei/publish")
    Observable<ResponseMessage<Object>> koubeiPublish(@FieldMap HashMap<String, String> param);

    @GET("/carorder/order/myStoreCarUnread")
    Observable<ResponseMessage<UnreadCount>> myStoreCarUnread(@Query("token") String token);

    /**
     * Sends token, series_id and series_color_id as form fields and reads back untyped data.
     */
    @FormUrlEncoded
    @POST("/car/car/undoLoveSet")
    Observable<ResponseMessage<Object>> undoLoveSet(@Field("token") String token,
                                           @Field("series_id") String series_id,
                                           @Field("series_color_id") String series_color_id);

}
