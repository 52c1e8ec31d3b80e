/*
 * Declares a form-encoded Retrofit POST that clears a chat's records by chat id and the two user
 * ids. The token goes as a form field, and the reply is untyped.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the ClearChatRecord requests.
 */
public interface ClearChatRecordService {

    @FormUrlEncoded
    @POST("message/message/clearChatRecord")
    Observable<ResponseMessage<Object>> clearChatRecord(@Field("token") String token, @Field("chat_id") String chatId, @Field("from_user_id") String fromUserId, @Field("to_user_id") String toUserId);
}
