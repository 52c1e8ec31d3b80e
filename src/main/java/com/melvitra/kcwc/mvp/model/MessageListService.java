package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the MessageList requests.
 */
public interface MessageListService {

    @GET("message/message/getMessageCoupon")
    Observable<ResponseMessage<ArrayList<MessageAllModel>>> getMessageCoupon(@Query("token") String token, @Query("page") int page, @QueryMap Map<String,String> mapParams);
}
