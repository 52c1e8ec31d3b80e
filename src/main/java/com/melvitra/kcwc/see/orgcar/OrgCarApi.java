/*
 * Hands out a single Retrofit service for the organisation-car endpoints. It is built by
 * HttpClientUtil.ServiceFactory2 and held only through a weak reference, so it can be collected
 * when nothing uses it and is rebuilt on the next call. Each endpoint returns an Observable that
 * emits the parsed ResponseMessage.
 */
package com.melvitra.kcwc.see.orgcar;

import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.orgcar.bean.StoreCarBean;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class OrgCarApi {
    static WeakReference<OrgCarService> instance;

    public synchronized static OrgCarService getService() {
        // A null reference means the service was never built, and a cleared one means it was
        // collected; both cases fall through to a rebuild.
        OrgCarService service = instance == null ? null : instance.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(OrgCarService.class);
            instance = new WeakReference<>(service);
        }
        return service;
    }

    public interface OrgCarService {

        /**
         * 获取机构车辆列表
         */
        @GET("/store/car/orgCarLists")
        Observable<ResponseMessage<StoreCarBean>> listOrgCars(@QueryMap HashMap<String, String> param);

        /**
         * @param orgCarId  机构车辆的id
         */
        @GET("/store/car/browse")
        Observable<ResponseMessage<Object>> browseCar(@Query("id") String orgCarId, @Query("token") String token);

    }
}
