/*
 * Declares the Retrofit endpoints for buying lottery codes. They read the lottery settings, create
 * an order, fetch its details, and request payment parameters from getpayapi or getalipayapi. The
 * file also holds the Jackson beans for the settings and order-creation responses. getService
 * caches the interface behind a weak reference in the same way KoiApi does.
 */
package com.melvitra.kcwc.friend.koi.manage.buyticket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderInfo;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class BuyTicketApi {
    static WeakReference<BuyTicketService> serviceRef;

    public synchronized static BuyTicketService getService() {
        BuyTicketService service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(BuyTicketService.class);
            serviceRef = new WeakReference<BuyTicketService>(service);
        }
        return service;
    }

    /**
     * Unknown JSON fields are ignored. Only the server's id field is kept, renamed to orderId for
     * the follow-up details request.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CreateOrderResult {
        @JsonProperty("id")
        public String orderId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LotterySetInfo {
        /**
         * Prices arrive as strings. BuyTicketFragment parses codePrice itself and shows priceTotal
         * without formatting.
         */
        @JsonProperty("code_price")
        public String codePrice;
        @JsonProperty("price_total")
        public String priceTotal;
        @JsonProperty("title")
        public String title;
        @JsonProperty("desc")
        public String desc;
    }


    public interface BuyTicketService {

        /**
         * Takes no query parameters, so the lottery settings are fetched without a token or any
         * other value.
         */
        @GET("/lotterynew/index/getlotteryset")
        Observable<ResponseMessage<BuyTicketApi.LotterySetInfo>> getLotterySet();

        /**
         * 创建订单
         */
        @GET("/lotterynew/user/createorder")
        Observable<ResponseMessage<BuyTicketApi.CreateOrderResult>> createOrder(@QueryMap HashMap<String, String> paramsMap);

        @GET("/lotterynew/user/getpayapi")
        Observable<ResponseMessage<OrderPayParam>> getPayApi(@QueryMap HashMap<String, String> paramsMap);

        @GET("/lotterynew/user/getalipayapi")
        Observable<ResponseMessage<String>> getAlipayApi(@QueryMap HashMap<String, String> paramsMap);


        @GET("/lotterynew/user/orderdetails")
        Observable<ResponseMessage<OrderInfo>> getOrderDetails(@QueryMap HashMap<String, String> paramsMap);

    }
}
