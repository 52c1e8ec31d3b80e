/*
 * Retrofit interface for the red-packet endpoints. Each method's annotation carries an absolute
 * URL, which Retrofit uses in place of any base URL. Most methods return an Observable of
 * ResponseMessage, whose statusCode and data callers inspect. QueryMap and FieldMap parameters let
 * callers send only the keys they have filled in.
 */
package com.melvitra.kcwc.redpacknew;

import com.melvitra.kcwc.base.net.BaseResponse;
import com.melvitra.kcwc.mvp.model.CashAuthModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListBean;
import com.melvitra.kcwc.redpacknew.map.RedpackNearbyResponse;
import com.melvitra.kcwc.redpacknew.open.RedpackUnopenBean;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedBean;
import com.melvitra.kcwc.redpacknew.verification.CheckInfoModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RedpackService {
    /**
     * Shares one path with checkCashAuth and postCheck; the query parameters or HTTP method select
     * which result type comes back.
     */
    @GET("https://redpack.service.example/v1/check")
    Observable<ResponseMessage<CheckInfoModel>> checkCode(
            @Query("code") String code,
            @Query("model") String model
            );

    /**
     * 检查是否能提现账号
     */
    @retrofit2.http.GET("https://redpack.service.example/v1/check")
    Observable<ResponseMessage<CashAuthModel>> checkCashAuth(
            @retrofit2.http.Query("type") String transferType,
            @retrofit2.http.Query("code") String authCode,
            @retrofit2.http.Query("model") String model,
            @retrofit2.http.Query("token") String token);



    /**
     * The path segment is named redpackId, but RedpackLaunchPresenter fills it with the group id
     * from checkGroupExist; the map holds token and an optional distribute_id.
     */
    @retrofit2.http.GET("https://redpack.service.example/v1/redpackgroup/{id}")
    Observable< ResponseMessage<RedPacketListBean> > getRedpackGroup(
            @retrofit2.http.Path("id") String redpackId,
            @retrofit2.http.QueryMap HashMap<String, String> condition
    );

    //领取未领红包    redpack_trigger_id 红包id type 1普通 2转盘
    @retrofit2.http.GET("https://redpack.service.example/v1/redpack/{redpack_trigger_id}")
    Observable<ResponseMessage<RedpackUnopenBean>> getUnopenRedpack(
            @retrofit2.http.Path("redpack_trigger_id") String redpackId,
            @retrofit2.http.QueryMap Map<String,String> condition
    );

    /**
     * All parameters come from the map: token, trigger_id and, when present, qrcode and
     * distribute_id. The returned info says whether the packet belongs to a group.
     */
    @retrofit2.http.GET("https://redpack.service.example/v1/redpackgroupexist")
    Observable<ResponseMessage<RedpackGroupInfo>> checkGroupExist(
            @retrofit2.http.QueryMap HashMap<String, String> condition
    );

    /**
     * GET variant of the open call; postOpen sends to the same path as form fields.
     */
    @retrofit2.http.GET("https://redpack.service.example/v1/open")
    Observable<ResponseMessage<RedpackOpenedBean>> openRedpack(
            @retrofit2.http.QueryMap Map<String,String> condition
    );

    /**
     * Sends a JSON RequestBody with PUT, and the token in the query rather than the body.
     */
    @retrofit2.http.Headers("Content-Type: application/json;charset=UTF-8")
    @retrofit2.http.PUT("https://redpack.service.example/v1/check")
    Observable<BaseResponse> postCheck(@retrofit2.http.Body RequestBody requestBody, @retrofit2.http.Query("token") String token);


    /**
     * The returned RedpackNearbyResponse carries nearby packets; filtering keys come from the
     * caller's map.
     */
    @retrofit2.http.GET("https://redpack.service.example/v1/redpack")
    Observable<ResponseMessage<RedpackNearbyResponse>> getRedpack(@retrofit2.http.QueryMap Map<String, String> queryMap);


    /**
     * FormUrlEncoded sends each map entry as a form field and returns a generic string map as
     * data.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("https://redpack.service.example/v1/open")
    Observable<ResponseMessage<Map<String,String>>> postOpen(@retrofit2.http.FieldMap Map<String, String> map);
}
