/*
 * Retrofit interface with a single GET call on event/photo that returns a list of strings wrapped
 * in ResponseMessage inside an RxJava Observable. Every parameter, including page and pagecount,
 * is a String query value, so callers format numbers themselves. Retrofit leaves out a query
 * parameter whose value is null, which lets unused filters be skipped.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImageService {

    /**
     * 获取图片
     * @param event_ids
     * @param activity_ids    活动ids
     * @param brand_ids
     * @param car_series_ids
     * @param model_ids
     * @param page
     * @param pagecount
     * @param is_car_new
     * @param token
     * @return
     */

    @GET("event/photo")
    Observable<ResponseMessage<List<String>>> getPhotos(@Query("event_ids") String event_ids,
                                                        @Query("activity_ids") String activity_ids,
                                                        @Query("brand_ids") String brand_ids,
                                                        @Query("car_series_ids") String car_series_ids,
                                                        @Query("model_ids") String model_ids,
                                                        @Query("page") String page,
                                                        @Query("pagecount") String pagecount,
                                                        @Query("is_car_new") String is_car_new, @Query("token") String token);
}
