/*
 * Declares Retrofit endpoints under ticket/api for ticket lists, free-ticket claims, forwarding,
 * orders and payment, real-name authentication and certificate applications. Every call returns an
 * RxJava Observable of a response wrapper, and the request is made only once it is subscribed.
 * Calls marked FormUrlEncoded send their arguments as a form body, and the rest put them in the
 * query string. Several calls take a map instead of named arguments, so the caller decides which
 * keys are sent.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.ticket.model.TicketSuccessInfo;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the Ticket requests.
 */
public interface TicketService {

    @FormUrlEncoded
    @POST("ticket/api/applyStatus")
    Observable<ResponseMessage<Object>> applyStatus(@Field("sense_id") String senseId, @Field("p1") String p1, @Field("token") String token);

    @FormUrlEncoded
    @POST("ticket/api/buyTicketList")
    Observable<ResponseMessage<BuyTicketModel>> buyTicketList(@Field("activity_id") String activityId, @Field("is_weixin") String isWeixin, @Field("channel_id") String channelId);

    /**
     * Every map entry becomes one form field, and the reply's data parses as a list of strings.
     */
    @FormUrlEncoded
    @POST("ticket/api/createForms")
    Observable<ResponseMessage<List<String>>> createForms(@FieldMap Map<String,String> maps);

    @GET("ticket/api/freeTicketList")
    Observable<ResponseMessage<FreeTicketListModel>> freeTicketList(@Query("p0") String p0, @Query("p1") String p1, @Query("status") String status, @Query("token") String token);

    /**
     * The map values are Objects, so each is sent in its string form; the reply parses into an
     * Order.
     */
    @FormUrlEncoded
    @POST("ticket/api/generateOrder")
    Observable<ResponseMessage<Order>> generateOrder(@FieldMap HashMap<String,Object> params);

    /**
     * The caller passes pay_type_app; it is not fixed here.
     */
    @GET("ticket/api/getWXPayParams")
    Observable<ResponseMessage<OrderPayParam>> getWXPayParams(@Query("pay_data") String payData, @Query("pay_type_app") String PAY_TYPE_APP, @Query("order_no") String orderNo);

    @GET("ticket/api/loadPayData")
    Observable<ResponseMessage<Object>> loadPayData(@Query("order_no") String orderNo, @Query("pay_data") String payData);

    @GET("ticket/api/myTicketList")
    Observable<ResponseMessage<MyTicketListModel>> myTicketList(@Query("p0") String p0, @Query("p1") String p1, @Query("p2") String p2, @Query("p3") String p3, @Query("status") String status, @Query("token") String token);

    @GET("ticket/api/preRegTicketList")
    Observable<ResponseMessage<PreTicketModel>> preRegTicketList(@Query("sense_id") String senseId, @Query("p1") String p1, @Query("p2") String p2, @Query("p3") String p3, @Query("p4") String p4, @Query("token") String token);

    /**
     * Unlike the calls around it, this reply parses into ResponseMessages rather than
     * ResponseMessage.
     */
    @FormUrlEncoded
    @POST("ticket/api/realNameAuthentication")
    Observable<ResponseMessages<RealNameAuthenticationModel>> realNameAuthentication(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("ticket/api/applyTicketSuccessInfo")
    Observable<ResponseMessage<TicketSuccessInfo>> applyTicketSuccessInfo(@FieldMap HashMap<String,Object> p0);

    /**
     * Every entry of p0 becomes one query parameter; getTicketDescInfo below works the same way.
     */
    @GET("ticket/api/getCertApplyList")
    Observable<ResponseMessage<ApplyTicketModel>> getCertApplyList(@QueryMap HashMap<String,Object> p0);

    @GET("ticket/api/getTicketDescInfo")
    Observable<ResponseMessage<TicketDescModel>> getTicketDescInfo(@QueryMap HashMap<String,Object> p0);

    @GET("ticket/api/getCertTypes")
    Observable<ResponseMessage<CheckinTypeModel>> getCertTypes(@Query("event_id") String eventId, @Query("token") String token);

    @FormUrlEncoded
    @POST("ticket/api/applyCert")
    Observable<ResponseMessage<Object>> applyCert(@Field("event_id") String eventId, @Field("type_id") int typeId, @Field("token") String token);

    /**
     * The reply's data is a single MyTicketListModel.MyTicket, not a list.
     */
    @GET("ticket/api/orderDetail")
    Observable<ResponseMessage<MyTicketListModel.MyTicket>> getTicketOrderDetail(@Query("order_id") String orderId, @Query("type") int type, @Query("token") String token);

    @FormUrlEncoded
    @POST("ticket/api/receiveFreeTicket")
    Observable<ResponseMessage<Object>> receiveFreeTicket(@Field("id") int id, @Field("token") String token);

    @FormUrlEncoded
    @POST("ticket/api/forwardTicket")
    Observable<ResponseMessage<Object>> forwardTicket(@Field("ticket_item_id") int ticketItemId, @Field("to_name") String toName, @Field("to_mobile") String toMobile, @Field("token") String token);

    /**
     * Unlike getCertTypes, which returns one CheckinTypeModel for an event, this takes only the
     * token and returns a list of them.
     */
    @GET("ticket/api/myCertList")
    Observable<ResponseMessage<List<CheckinTypeModel>>> getMyCertList(@Query("token") String token);
}
