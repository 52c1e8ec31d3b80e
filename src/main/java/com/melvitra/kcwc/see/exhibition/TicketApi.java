/*
 * Declares the Retrofit endpoints of the ticket service and hands out one shared client for them,
 * rebuilding it only after the previous one has been garbage collected.
 */
package com.melvitra.kcwc.see.exhibition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.exhibition.tuku.ExhibitionDetail;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 门票
 */

public class TicketApi {

    public interface TicketService2 {
        /**
         * 获取门票的基本信息，简介
         */
        @GET("/ticket/api/information")
        Observable<ResponseMessage<TicketInformation>> getInformation(@Query("event_id") int eventId, @Query("type") int type,
                                                                      @Query("html") int html
        );

        @GET("/ticket/api/getfavtext")
        Observable<ResponseMessage<String>> getFavText(@Query("event_id") int eventId);


        /**
         * 获取展会详情图库数据
         */
        @GET("/event/photo/eventimg")
        Observable<ResponseMessage<ExhibitionDetail>> getEventImages(@QueryMap Map<String,String> params);

        /**
         * Unknown JSON fields are ignored, so only the information key is bound and extra server
         * fields do not fail parsing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        class TicketInformation {
            @JsonProperty("information")
            public String information;
        }
    }

    /**
     * Weak, so the service can be collected when nothing else holds it; getInstance recreates it
     * on demand.
     */
    static WeakReference<TicketService2> instance;

    /**
     * Synchronized so concurrent first calls do not build two clients at once; a null reference
     * and a cleared one both lead to a fresh create through ServiceFactory2.
     */
    public static synchronized TicketService2 getInstance() {
        TicketService2 service2 = instance == null ? null : instance.get();
        if (service2 == null) {
            service2 = HttpClientUtil.ServiceFactory2.create(TicketService2.class);
            instance =  new WeakReference<>(service2);
        }

        return service2;
    }
}
