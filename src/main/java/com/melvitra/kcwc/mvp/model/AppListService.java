/*
 * Retrofit endpoints for the user's sign-up list, created list and sign-up cancellation, each
 * sending the token as a query parameter.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppListService {
    @GET("thread/cycle/myapply")
    Observable<AppListBean> getAppList(@Query("token") String token, @Query("page") int page);

    @GET("thread/activity_apply/cancel")
    Observable<BaseBean> getNewActivityCancel(@Query("token") String token, @Query("id") String id);

    @GET("thread/activity_apply/activitycancel")
    Observable<BaseBean> getActivityCancel(@Query("token") String token, @Query("id") String id);

    @GET("thread/cycle/mycreate")
    Observable<FoundListBean> getCreateList(@Query("token") String token, @Query("page") int page);

    /**
     * Uses the same path and parameters as getNewActivityCancel, so both send an identical
     * request.
     */
    @GET("thread/activity_apply/cancel")
    Observable<BaseBean> getCancel(@Query("token") String token, @Query("id") String id);
}
