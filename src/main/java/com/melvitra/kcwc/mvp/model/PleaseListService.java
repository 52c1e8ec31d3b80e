/*
 * Retrofit interface whose methods issue GET requests and return RxJava Observables emitting the
 * parsed body; every call sends the token plus one page or id query parameter.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PleaseListService {

    @GET("thread/play/myapply")
    Observable<PleaseAppBean> getAppList(@Query("token") String token, @Query("page") int page);

    @GET("thread/play/mycreate")
    Observable<PleaseFoundListBean> getCreateList(@Query("token") String token, @Query("page") int page);

    /**
     * Both cancel calls send their id argument under the same query key "id", differing only in
     * path.
     */
    @GET("thread/activity_apply/cancel")
    Observable<BaseBean> getCancel(@Query("token") String token, @Query("id") String activity_id);

    @GET("thread/activity_apply/activitycancel")
    Observable<BaseBean> getActivityCancel(@Query("token") String token, @Query("id") String cancel_id);

}
