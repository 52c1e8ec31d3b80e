/*
 * Declares the points endpoints under points/points/ for Retrofit; each method returns an RxJava
 * Observable that runs the request when subscribed and emits the decoded body. GET methods put
 * their arguments in the URL query, and the @FormUrlEncoded POST methods send them as a form body.
 * Every method except releaseOrder, editAddress and orgReceive takes the token as its own
 * argument; those three send only their map, so any token must be put into it.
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

/**
 * Retrofit service of the Integral requests.
 */
public interface IntegralService {

    @GET("points/points/getTransactionRecordDetail")
    Observable<ResponseMessage<TransactionRecordModel>> getTransactionRecordDetail(@Query("order_no") String orderNo, @Query("token") String token);

    @FormUrlEncoded
    @POST("points/points/releaseOrder")
    Observable<ResponseMessage<Object>> releaseOrder(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("points/points/signIn")
    Observable<ResponseMessage<Object>> signIn(@Field("id") String id, @Field("token") String token);

    @FormUrlEncoded
    @POST("points/points/editAddress")
    Observable<ResponseMessage<Object>> editAddress(@FieldMap Map<String, String> params);

    @GET("points/points/isPayStatus")
    Observable<BaseArryBean> getIsPayStatus(@Query("token") String token, @Query("order_id") String orderId);

    @FormUrlEncoded
    @POST("points/points/orgReceive")
    Observable<BaseArryBean> orgReceive(@FieldMap Map<String, String> params);

    /**
     * type and page are ints and always sent; org_id is left off when orgId is null.
     */
    @GET("points/points/getPointsList")
    Observable<ResponseMessage<OrgIntegralListBean>> getPointsList(@Query("token") String token, @Query("type") int type, @Query("org_id") String orgId, @Query("page") int page);

    @GET("points/points/getGoodsList")
    Observable<ResponseMessage<IntegralConversionGoodDetailsBean>> getGoodsList(@Query("token") String token, @Query("page") int page);

    /**
     * The goods id goes out under the form key id, not goods_id.
     */
    @FormUrlEncoded
    @POST("points/points/exchange")
    Observable<IntegralExchangeBean> exchange(@Field("token") String token, @Field("id") int goodsId, @Field("num") int num);

    @GET("points/points/getSaleList")
    Observable<IntegralDiamondListBean> getSaleList(@Query("token") String token, @Query("page") int page);

    @FormUrlEncoded
    @POST("points/points/buyPoints")
    Observable<IntegralPurchaseBean> buyPoints(@Field("token") String token, @Field("id") int saleId);

    @GET("points/points/getExchangeRecords")
    Observable<ResponseMessage<IntegralRecordBean>> getExchangeRecords(@Query("token") String token, @Query("page") int page);

    @GET("points/points/getPurchaseRecords")
    Observable<ResponseMessage<IntegralPurchaseRecordListBean>> getPurchaseRecords(@Query("token") String token, @Query("pay_status") String payStatus, @Query("page") int page);

    @FormUrlEncoded
    @POST("points/points/payOrder")
    Observable<ResponseMessage<OrderPayParam>> payOrder(@Field("token") String token, @Field("order_id") String orderId, @Field("trade_type") String tradeType);
}
