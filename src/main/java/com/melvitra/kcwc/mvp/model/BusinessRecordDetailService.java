/*
 * Retrofit interface whose four GET methods call the same businessrecord endpoint with identical
 * query parameters. They differ only in the model class the reply is parsed into. The type
 * argument is sent unchanged and nothing ties it to the chosen method, so the caller must keep the
 * type value and the method consistent. The path has no leading slash, so Retrofit resolves it
 * against the base URL's path.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BusinessRecordDetailService {

    /**
     * Parses the reply as RecordSeeCarModel; page and pageSize are sent as given, with no defaults
     * or checks.
     */
    @GET("friend/friend/businessrecord")
    Observable<ResponseMessage<RecordSeeCarModel>> getSeeCar(@Query("token") String token,
                                                    @Query("friend_id") int friend_id,
                                                    @Query("type") int type,
                                                    @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * Same request as getSeeCar, with the reply parsed as RecordTicketModel.
     */
    @GET("friend/friend/businessrecord")
    Observable<ResponseMessage<RecordTicketModel>> getTicket(@Query("token") String token,
                                                    @Query("friend_id") int friend_id,
                                                    @Query("type") int type,
                                                    @Query("page") int page,
                                                    @Query("pageSize") int pageSize);


    /**
     * Same request again, with the reply parsed as RecordCouponModel.
     */
    @GET("friend/friend/businessrecord")
    Observable<ResponseMessage<RecordCouponModel>> getCoupon(@Query("token") String token,
                                                    @Query("friend_id") int friend_id,
                                                    @Query("type") int type,
                                                    @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * Same request again, with the reply parsed as RecordActivityModel.
     */
    @GET("friend/friend/businessrecord")
    Observable<ResponseMessage<RecordActivityModel>> getActivity(@Query("token") String token,
                                                        @Query("friend_id") int friend_id,
                                                        @Query("type") int type,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);
}
