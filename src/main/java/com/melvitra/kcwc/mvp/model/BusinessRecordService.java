/*
 * Retrofit interface with one GET call that fetches BusinessRecordModel statistics for a friend_id
 * and sends the token as a query parameter.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BusinessRecordService {

    @GET("friend/friend/businessstatistics")
    Observable<ResponseMessage<BusinessRecordModel>> getBusinessRecord(@Query("token") String token,
                                                              @Query("friend_id") int friend_id);
}
