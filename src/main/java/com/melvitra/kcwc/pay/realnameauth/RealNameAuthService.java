package com.melvitra.kcwc.pay.realnameauth;

import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.z;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;

public class RealNameAuthService {

    /**
     * Held only weakly, so the proxy may be collected once no caller keeps it, and the next call
     * then builds a new one.
     */
    static WeakReference<RealNameAuthApi> instanceRef;

    /**
     * Synchronized so the null check and the rebuild run as one step across threads.
     */
    public static synchronized RealNameAuthApi getInstance(){

        if (instanceRef==null || instanceRef.get()==null){
            RealNameAuthApi api = HttpClientUtil.ServiceFactory2.create(RealNameAuthApi.class);
            instanceRef = new WeakReference<RealNameAuthApi>(api);
        }
        return instanceRef.get();
    }

    public  interface RealNameAuthApi{

        @f(a = "/user/realnameauth/isauth")
        z<ResponseMessage<Model.AuthStatus>> getAuthStatus(@t(a = "token") String token);

        @e
        @o(a = "/user/realnameauth/save")
        z<ResponseMessage<Object>> saveRealNameAuth(@d_2 HashMap<String, String> map);

    }

}
