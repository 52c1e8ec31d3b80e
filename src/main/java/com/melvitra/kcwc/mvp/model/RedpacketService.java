/*
 * Declares the Retrofit endpoints for red-packet activities and related lookups: details and join
 * records, map and online lists, the user's managed list, sending, switching online state, voucher
 * detail, coupon and ticket pickers, brand and store info, a location heartbeat and saving a red
 * packet. Each method returns an RxJava Observable that makes the HTTP call when subscribed. That
 * Observable emits the body parsed as a ResponseMessage wrapping the model named in its type. No
 * state is kept between calls, and most methods take the user token as an explicit argument.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * GET methods put each Query argument, and every entry of a QueryMap, into the query string,
 * URL-encoded by Retrofit. POST methods marked FormUrlEncoded send their Field and FieldMap values
 * as form body fields instead. The two sendRedpack overloads reach the same path. One takes nonce,
 * rid, area_id, redpack_sign, timestamp and send_redpack_uid one by one; the other takes them in a
 * map, and both pass token and sign separately. Retrofit rejects a null map, or a null key or
 * value inside one, with an IllegalArgumentException when the request is built.
 */
public interface RedpacketService {
    /**
     * redpack/redpack/details
     * 获取红包活动详情
     * 出参：{@link RedpackEventDetailModel}
     */
    @GET("redpack/redpack/details")
    Observable<ResponseMessage<RedpackEventDetailModel>> getRedpackEventDetail(@QueryMap Map<String, String> queryMap);


    /**
     * redpack/redpack/recordLists
     * 红包活动参与记录
     * 出参：{@link RedpackJoinerModel}
     */
    @GET("redpack/redpack/recordLists")
    Observable<ResponseMessage<RedpackJoinerModel>> getRedpackJoinRecord(@QueryMap Map<String, String> queryMap);


    /**
     * 发现 - 地图搜索红包列表
     * 使用RepackMapModel
     *
     * @param token
     * @param lat
     * @param lng
     */
    @GET("redpack/redpack/redpackListMap")
    Observable<ResponseMessage<RepackMapModel>> getRedpacksMap(@Query("token") String token,
                                                               @Query("lat") String lat,
                                                               @Query("lng") String lng);


    /**
     * 发现-在线红包列表
     * 申城红包户外红包，查询当前在线的红包列表
     * 出参  RedpackOnlineModel
     *
     * @param token
     * @param page
     * @param pageSize
     */
    @GET("redpack/redpack/listsOnline")
    Observable<ResponseMessage<RedpackOnlineModel>> getRedpacksOnline(@Query("token") String token,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize

    );


    /**
     * 我的-我管理的红包
     * 入参 token    string
     * send_type  int 1在线红包 ,2私信红包
     * page      int
     * 出参 RedpackManageListModel
     *
     * @param token
     * @param sendType
     */
    @GET("redpack/redpack/my")
    Observable<ResponseMessage<RedpackManageListModel>> getRedpackList(@Query("token") String token,
                                                                       @Query("send_type") int sendType,
                                                                       @Query("page") int page
    );

    /**
     * 邀请码红包中奖记录
     * 出参SendRedpackModel
     * @param token
     */
    @GET("redpack/redpack/sendRedpack")
    Observable<ResponseMessage<SendRedpackModel> > sendRedpack(@Query("token") String token,
                                                               @Query("nonce") String nonce,
                                                               @Query("rid") int rid,
                                                               @Query("area_id") int areaId,
                                                               @Query("redpack_sign") String redpackSign,
                                                               @Query("timestamp") String timestamp,
                                                               @Query("send_redpack_uid") String sendRedpackUid,
                                                               @Query("sign") String sign
    );




    /**
     * 邀请码红包中奖记录
     * 出参SendRedpackModel
     * @param token
     */
    @GET("redpack/redpack/sendRedpack")
    Observable<ResponseMessage<SendRedpackModel> > sendRedpack(@Query("token")     String         token,
                                                               @QueryMap Map<String, String> queryMap,
    @Query("sign") String sign );

    /**
     * 红包设置上下线
     * is_on    是 int 1 上线 2 下线
     * @param token
     * @param rid
     * @param isOn  1 上线 2 下线
     */
    @POST("redpack/redpack/setOn")
    @FormUrlEncoded
    Observable<ResponseMessage<Object>> setRedpackOn(@Field("token")    String token,
                                                     @Field("id") int    rid,
                                                     @Field("is_on") int    isOn);

    /**
     * 获取购车劵详情
     * 出参 BuscardModel  购车劵详情
     * @param token
     * @param producId
     */
    @POST("redpack/redpack/cardDetails")
    @FormUrlEncoded
    Observable<ResponseMessage<BuscardModel>> getBuscarddetail(@Field("token") String token,
                                                          @Field("id") String producId
                                                             );


    /**
     * 获取红包推送品牌信息
     */
    @GET("redpack/redpack/getEventBrandInfo")
    Observable<ResponseMessage<TuisongBrandModel>> getRedpackTuisBrand(@Query("token") String token,
                                                                       @Query("id") int rid
    );

    /**
     * 获取红包推送4S店信息
     */
    @GET("store/organization/detail")
    Observable<ResponseMessage<TuisongStoreModel>> getRedpackTuisStore(@Query("token") String token,
                                                                       @Query("id") int rid
    );

    //优惠券列表
    @GET("coupon/distribute/lists")
    Observable<ResponseMessage<RedpackSelectCouponModel>> getRedpackSelectCouponList(@Query("token") String token,
                                                                                     @Query("pageSize") int pageSize
    );

    //活动票列表
    @GET("ticket/user/handOutList")
    Observable<ResponseMessage<RedTicketModel>> getRedpackSelectTicketList(@Query("token") String token,
                                                                           @Query("pageSize") int pageSize
    );




    /**
     * Fetches the same RedpackEventDetailModel as getRedpackEventDetail, but from userDetails and
     * with the packet id sent under the key id. setRedpackOn and the two Tuisong lookups likewise
     * send their rid argument as id. Non-String arguments such as this int are written in their
     * string form, so rid 42 goes out as id=42.
     */
    @GET("redpack/redpack/userDetails")
    Observable<ResponseMessage<RedpackEventDetailModel>> getRedpackUserDetail(@Query("token") String token,
                                                                         @Query("id") int rid
                                                              );

    //心跳数据
    @POST("heart/heart/index")
    @FormUrlEncoded
    Observable<ResponseMessage>  addRedpackPosition(@Field("token") String token,
                                                    @Field("lat") double lat,
                                                    @Field("lng") double lng
    );
    /**
     * Sends every entry of the map as a form field of the save request. The raw ResponseMessage
     * return type, as with addRedpackPosition, leaves data without a declared type. Retrofit does
     * not care about annotation order, so FormUrlEncoded placed before POST here acts the same as
     * after it elsewhere. addRedpackPosition's doubles also go out in Java string form, so a lat
     * of 30.00369 is sent as lat=30.00369.
     */
    @FormUrlEncoded
    @POST("redpack/redpack/save")
    Observable<ResponseMessage> creaetRedpackCash(@FieldMap Map<String, String> queryParamMap);

}
