/*
 * Reports a finished share to the stats endpoint.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareSuccessService {

    /**
     * The leading slash resolves the path from the host root.
     */
    @GET("/tongji/tongji/share")
    Observable<ResponseMessage<Object>> shareSuccess(@Query("token") String token);
}
