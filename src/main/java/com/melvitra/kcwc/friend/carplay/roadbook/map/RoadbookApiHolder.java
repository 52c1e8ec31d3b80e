/*
 * Hands out one shared Retrofit service for the two roadbook detail endpoints. Each endpoint takes
 * its query parameters as a map and emits a ResponseMessage wrapping a RoadbookDetail.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map;

import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class RoadbookApiHolder {

    public interface  RoadbookApi{
        @GET("thread/roadbook_line/detail")
        Observable<ResponseMessage<RoadbookDetail>> fetchRoadbookDetail(@QueryMap Map<String, String> params);

        @GET("line/line_node/detail")
        Observable<ResponseMessage<RoadbookDetail>> fetchLineNodeDetail(@QueryMap Map<String, String> params);
    }

    /**
     * The service is held only weakly: once the garbage collector clears it, the next getApi call
     * builds a new one. Because getApi is static synchronized, two threads cannot build it at
     * once.
     */
    static WeakReference<RoadbookApi>  cachedApi = null;
    public static synchronized RoadbookApi getApi(){
        RoadbookApi service = cachedApi == null ? null : cachedApi.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(RoadbookApi.class);
            cachedApi = new WeakReference<>(service);
        }
        return service;
    }

}
