package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * All four methods hit the same endpoint and differ only in the model the reply is parsed into.
 * Pass the type whose records fit the model of the method called. For any other type, the body is
 * read against the wrong shape.
 */
public interface BusinessRecordDetailService {

    @f(a = "friend/friend/businessrecord")
    z<ResponseMessage<RecordSeeCarModel>> getSeeCar(@t(a = "token") String token,
                                                    @t(a = "friend_id") int friend_id,
                                                    @t(a = "type") int type,
                                                    @t(a = "page") int page,
                                                    @t(a = "pageSize") int pageSize);

    @f(a = "friend/friend/businessrecord")
    z<ResponseMessage<RecordTicketModel>> getTicket(@t(a = "token") String token,
                                                    @t(a = "friend_id") int friend_id,
                                                    @t(a = "type") int type,
                                                    @t(a = "page") int page,
                                                    @t(a = "pageSize") int pageSize);


    /**
     * Same query as getSeeCar and getTicket; only the parsed model changes.
     */
    @f(a = "friend/friend/businessrecord")
    z<ResponseMessage<RecordCouponModel>> getCoupon(@t(a = "token") String token,
                                                    @t(a = "friend_id") int friend_id,
                                                    @t(a = "type") int type,
                                                    @t(a = "page") int page,
                                                    @t(a = "pageSize") int pageSize);

    @f(a = "friend/friend/businessrecord")
    z<ResponseMessage<RecordActivityModel>> getActivity(@t(a = "token") String token,
                                                        @t(a = "friend_id") int friend_id,
                                                        @t(a = "type") int type,
                                                        @t(a = "page") int page,
                                                        @t(a = "pageSize") int pageSize);
}
