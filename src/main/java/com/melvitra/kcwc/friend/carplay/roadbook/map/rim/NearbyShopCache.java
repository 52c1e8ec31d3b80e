/*
 * Provides one shared Retrofit client for the nearby-shop endpoints, plus the shop-category model
 * it returns. getInstance builds the service through HttpClientUtil.ServiceFactory2 and holds it
 * only weakly. Once no caller keeps the service it can be garbage-collected, and the next call
 * rebuilds it.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.rim;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class NearbyShopCache {
    static WeakReference<ShopService> cachedInstance;

    /**
     * Synchronized so concurrent first calls cannot each build and cache a separate service; a
     * cleared reference is treated as absent.
     */
    public synchronized static ShopService getInstance() {
        ShopService service = cachedInstance == null ? null : cachedInstance.get();
        if (service == null)  {
            service = HttpClientUtil.ServiceFactory2.create(ShopService.class);
            cachedInstance = new WeakReference<>(service);
        }
        return service;
    }
    public interface ShopService {
        //  周边商家
        @GET("/orgshop/near/service")
        Observable<ResponseMessage<List<ShopInfo>>> fetchNearby(@QueryMap Map<String, String> map);
        @GET("/orgshop/near/neartype")
        Observable<ResponseMessage<List<ShopType>>> fetchTypes();
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShopType {
        @JsonProperty("name")
        public String typeName;
        @JsonProperty("id")
        public int typeId;
    }

}
