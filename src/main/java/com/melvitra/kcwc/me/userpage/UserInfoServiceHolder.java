/*
 * Lazily creates the Retrofit UserInfoApi and holds it only through a WeakReference, so getService
 * builds a new one once the old one has been collected. Because getService is synchronized,
 * concurrent first calls cannot each create and cache their own instance.
 */
package com.melvitra.kcwc.me.userpage;

import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.me.userpage.information.UserInfo;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Holds a weakly cached UserInfo service.
 */
public class UserInfoServiceHolder {

    static WeakReference<UserInfoApi> cachedService;

    public synchronized static UserInfoApi getService() {
        // The local strong reference keeps the service alive at least until it is returned.
        UserInfoApi service = cachedService == null ? null : cachedService.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(UserInfoApi.class);
            cachedService = new WeakReference<>(service);
        }

        return service;
    }

    public interface UserInfoApi {
        /**
         * Every entry in the params map is sent as a query parameter.
         */
        @GET("/user/user/UserInfo")
        Observable<ResponseMessage<UserInfo>> getUserInfo(@QueryMap HashMap<String, String> params);
    }

}
