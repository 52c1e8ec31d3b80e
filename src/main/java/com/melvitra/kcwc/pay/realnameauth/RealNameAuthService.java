/*
 * Provides one shared Retrofit client for the real-name authentication endpoints. getInstance
 * reuses the cached RealNameAuthApi while it is still reachable and otherwise builds a new one
 * through ServiceFactory2. The interface queries the auth status by token and posts the
 * form-encoded save request.
 */
package com.melvitra.kcwc.pay.realnameauth;

import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class RealNameAuthService {

    static WeakReference<RealNameAuthApi> instanceRef;

    public static synchronized RealNameAuthApi getInstance(){

        // The cache is only a weak reference, so the client can be collected once no caller holds
        // it. A null ref and a cleared ref both lead to a fresh create.
        RealNameAuthApi api = instanceRef == null ? null : instanceRef.get();
        if (api == null) {
            api = HttpClientUtil.ServiceFactory2.create(RealNameAuthApi.class);
            instanceRef = new WeakReference<RealNameAuthApi>(api);
        }
        return api;
    }

    public  interface RealNameAuthApi{

        @GET("/user/realnameauth/isauth")
        Observable<ResponseMessage<Model.AuthStatus>> getAuthStatus(@Query("token") String token);

        @FormUrlEncoded
        @POST("/user/realnameauth/save")
        Observable<ResponseMessage<Object>> saveRealNameAuth(@FieldMap HashMap<String, String> map);

    }

}
