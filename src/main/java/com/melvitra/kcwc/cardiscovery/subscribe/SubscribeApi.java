/*
 * Declares the Retrofit endpoints of the appointment feature, hands out one cached service
 * instance and maps order statuses to labels. POST calls send form fields through @FieldMap or
 * @Field, and GET calls send query parameters. Every reply is parsed into a ResponseMessage
 * wrapper whose statusCode Model checks. getInstance builds the service through
 * HttpClientUtil.ServiceFactory2 and holds it only weakly, so it is rebuilt whenever the garbage
 * collector has cleared it.
 */
package com.melvitra.kcwc.cardiscovery.subscribe;

import com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.OrderDetails;
import com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.PreSeecarListResponse;
import com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesOrderList;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.UserSideListResult;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class SubscribeApi {

    public interface SubscribeApiService {

        @FormUrlEncoded
        @POST("/onlineservice/onlineservice/orderdetail")
        Observable<ResponseMessage<OrderDetails>> getOrderDetail(@FieldMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST("/onlineservice/onlineservice/salerorderlist")
        Observable<ResponseMessage<SalesOrderList>> getSalerOrderList(@FieldMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST("/onlineservice/onlineservice/cancelorder")
        Observable<ResponseMessage<Object>> cancelOrder(@FieldMap HashMap<String, String> params);

        @GET("/onlineservice/onlineservice/onlineserviceorderlist")
        Observable<ResponseMessage<UserSideListResult>> getOnlineServiceOrderList(@QueryMap HashMap<String, String> params);

        @GET("/onlineservice/onlineservice/checkorder")
        Observable<ResponseMessage<Object>> checkOrder(@Query("token") String token, @Query("order_id") String order_id);

        @GET("/onlineservice/onlineservice/getmanagementtype")
        Observable<ResponseMessage<List<String>>> getManagementType(@QueryMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST("/onlineservice/onlineservice/delOrder")
        Observable<ResponseMessage<Object>> deleteOrder(@Field("token") String token, @Field("order_id") String order_id);


        /**
         * page and pageSize are strings here; Model passes its own fields, and a null value drops
         * that query parameter.
         */
        @GET("carorder/patrol_offer/track_lists")
        Observable<ResponseMessage<PreSeecarListResponse>> getTrackList(@Query("token") String token, @Query("status") String status, @Query("page") String page, @Query("pageSize") String pageSize);

    }

    /**
     * Read and written only inside the synchronized getInstance in this file.
     */
    static WeakReference<SubscribeApiService> instanceRef;

    public static synchronized SubscribeApiService getInstance() {
        // A null reference or a cleared referent both lead to a fresh service being created and
        // cached.
        SubscribeApiService service = instanceRef == null ? null : instanceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(SubscribeApiService.class);
            instanceRef = new WeakReference<SubscribeApiService>(service);
        }
        return service;
    }

    /**
     * Maps order status -1 through 3 to a label; any other value, such as 4, returns the empty
     * string.
     */
    public static String getStatusText(int status) {
        String statusText = "";

        switch (status) {
            case -1:
                statusText = "已取消";
                break;
            case 0:
                statusText = "待确认";
                break;
            case 1:
                statusText = "已确认";
                break;
            case 2:
                statusText = "待评价";
                break;
            case 3:
                statusText = "已评价";
                break;

        }

        return statusText;
    }
}
