/*
 * Retrofit GETs keyed by token with event_id or page, plus one free-form query map; only
 * getApplyTime returns its model unwrapped.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description goods apply
 */

public interface SaleApplyService {

	/**
	 * Paths here have no leading slash, so Retrofit appends them to the base URL's path rather
	 * than the host root.
	 */
	@GET("thread/goods/applysEventTime")
	 Observable<ApplyTimeModel> getApplyTime(@Query("token") String token, @Query("event_id") int eventId);

	@GET("thread/goods/applysHallList")
	Observable<ResponseMessage<ApplyHallModel>> getApplyHall(@Query("token") String token, @Query("event_id") int eventId);

	/**
	 * Each map entry becomes a query parameter; Retrofit rejects a null key or value.
	 */
	@GET("thread/goods/applysList")
	Observable<ResponseMessage<ApplyDataModel>> getApplyData(@QueryMap Map<String, String> param);

	/**
	 * My sale posts, each with its exhibition application and its action buttons.
	 */
	@GET("thread/goods/mySaleList")
	Observable<ResponseMessage<SaleMgrModel>> getSaleMgrList(@Query("token") String token, @Query("page") int page);
}
