/*
 * Declares Retrofit endpoints under ticket/user for looking up a ticket's fellow and friend users
 * and for sending tickets to another mobile number. The reads go as query parameters, and
 * sendTicket goes as a form post.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.ticket.manage.track.TicketFellowResponse;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the TicketManage requests.
 */
public interface TicketManageService {

    @GET("ticket/user/getTicketFellow")
    Observable<ResponseMessage<TicketFellowResponse>> getTicketFellow(@Query("token") String token, @Query("id") int id, @Query("mobile") String mobile, @Query("user_type") int userType);

    @GET("ticket/user/getTicketFriend")
    Observable<ResponseMessage<MyTickeUserFriendModel>> getTicketFriend(@Query("user_id") String userId, @Query("ticket_id") String ticketId);

    /**
     * All nine values go as form fields. The int ones, including nums, p2, p6 and p7, are always
     * sent, while a null String is left out of the form.
     */
    @FormUrlEncoded
    @POST("ticket/user/sendTicket")
    Observable<ResponseMessage> sendTicket(@Field("token") String token, @Field("id") String id, @Field("p2") int p2, @Field("to_mobile") String toMobile, @Field("to_name") String toName, @Field("nums") int nums, @Field("p6") int p6, @Field("p7") int p7, @Field("user_type") int userType);
}
