/*
 * Declares the wallet HTTP calls as a Retrofit interface returning Observables of ResponseMessage.
 * Many calls take a Map whose entries become form fields or query parameters exactly as keyed, so
 * the caller builds the parameter names. Three endpoints have two overloads each: validatePayPwd,
 * getAccountBalances and validateCheckCode. Those overloads differ only in which arguments they
 * send explicitly, and each pair hits the same path.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the MyWallet requests.
 */
public interface MyWalletService {

    /**
     * Every map entry becomes a form field; a data type of Object means only the status is read.
     */
    @FormUrlEncoded
    @POST("account/wallet/applyWithdraw")
    Observable<ResponseMessage<Object>> applyWithdraw(@FieldMap Map<String,String> map);

    @GET("account/wallet/getAccountBalances")
    Observable<ResponseMessage<AccountBalanceModel>> getAccountBalances(@Query("user_id") String userId);

    /**
     * Filters the bill by a month string, passed through unchanged.
     */
    @GET("account/wallet/getAccountBill")
    Observable<ResponseMessage<AccountBillModel>> getAccountBill(@Query("user_id") String userId, @Query("month") String month);

    @GET("account/wallet/getBalanceDetail")
    Observable<ResponseMessage<BalanceDetailModel>> getBalanceDetail(@Query("trade_id") String tradeId, @Query("user_id") String userId);

    @GET("account/wallet/getBankCards")
    Observable<ResponseMessage<List<BankCardModel>>> getBankCards(@Query("user_id") String userId);

    @GET("account/wallet/getSelectedBankCard")
    Observable<ResponseMessage<BankCardModel>> getSelectedBankCard(@Query("user_id") String userId);

    /**
     * Each map entry becomes a query parameter, so paging and filter keys come from the caller.
     */
    @GET("account/wallet/getTradeList")
    Observable<ResponseMessage<BalanceStatementModel>> getTradeList(@QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("account/wallet/setBankCardSelected")
    Observable<ResponseMessage<Object>> setBankCardSelected(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("account/wallet/setNonPwdPayment")
    Observable<ResponseMessage<Object>> setNonPwdPayment(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("account/wallet/setPayPwd")
    Observable<ResponseMessage<Object>> setPayPwd(@FieldMap Map<String,String> params);

    /**
     * Returns PrePaidModel, whereas the WX variant below returns OrderPayParam.
     */
    @FormUrlEncoded
    @POST("account/wallet/setPrePaid")
    Observable<ResponseMessage<PrePaidModel>> setPrePaid(@FieldMap Map<String,String> map);

    /**
     * Its data binds to OrderPayParam: nonce, order number, partner id, sign, prepay id and
     * timestamp.
     */
    @FormUrlEncoded
    @POST("account/wallet/setWXPrePaid")
    Observable<ResponseMessage<OrderPayParam>> setWXPrePaid(@FieldMap Map<String,String> params);

    /**
     * Sends user_id, check_code and token; the overload at the end also sends mobile.
     */
    @FormUrlEncoded
    @POST("account/wallet/validateCheckCode")
    Observable<ResponseMessage<Object>> validateCheckCode(@Field("user_id") String userId, @Field("check_code") String checkCode, @Field("token") String token);

    @FormUrlEncoded
    @POST("account/wallet/validatePayPwd")
    Observable<ResponseMessage<Object>> validatePayPwd(@FieldMap Map<String,String> params);

    /**
     * Same endpoint as the map overload above, with user_id and pay_pwd as explicit fields.
     */
    @FormUrlEncoded
    @POST("account/wallet/validatePayPwd")
    Observable<ResponseMessage<Object>> validatePayPwd(@Field("user_id") String userId, @Field("pay_pwd") String payPwd);

    /**
     * Same path as the single-argument overload, but also sends token.
     */
    @GET("account/wallet/getAccountBalances")
    Observable<ResponseMessage<AccountBalanceModel>> getAccountBalances(@Query("user_id") String userId, @Query("token") String token);

    /**
     * Adds mobile to the fields of the three-argument overload.
     */
    @FormUrlEncoded
    @POST("account/wallet/validateCheckCode")
    Observable<ResponseMessage<Object>> validateCheckCode(@Field("user_id") String userId, @Field("mobile") String mobile, @Field("check_code") String checkCode, @Field("token") String token);
}
