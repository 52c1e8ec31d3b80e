/*
 * Retrofit declarations for two activity-list GETs that share a method name and differ in their
 * parameters and response types.
 */
package com.melvitra.kcwc.mvp.model.huodong;

import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Model: 用户活动
 */
public interface UserHuoDongService {
    /**
     * With a leading slash, Retrofit resolves these paths from the host root and drops any path
     * segment of the base URL.
     */
    @GET("/user/homepage/pleaseplaylist")
    Observable<ResponseMessage<HuoDongModel>> getHuoDongList(@Query("token")String token,@Query("user_id") String user_id, @Query("page") String page, @Query("pageSize")String pageSize, @Query("launch")String launch);

    @GET("/feed/square/pleasePlay")
    Observable<ResponseMessage<HomePageBean>> getHuoDongList(@Query("user_id") String user_id, @Query("page") String page, @Query("pageSize")String pageSize, @Query("type")String type);

}
