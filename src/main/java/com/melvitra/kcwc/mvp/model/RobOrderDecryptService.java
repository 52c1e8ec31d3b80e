/*
 * Retrofit GET that fetches an OrderProcessModel for token and user_id; the int page is always
 * sent.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RobOrderDecryptService {
	@GET("/friend/latent/detail")
	Observable<ResponseMessage<OrderProcessModel>> getOrderProcess(@Query("token") String token,
			@Query("user_id") String user_id,
			@Query("page") int page
	);
}
