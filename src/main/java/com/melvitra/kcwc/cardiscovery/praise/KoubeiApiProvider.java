/*
 * Supplies one shared Retrofit service for the koubei endpoints: a form-encoded POST that deletes
 * a koubei and a GET that fetches one koubei's detail, each returned as an RxJava Observable of a
 * ResponseMessage. getInstance is synchronized and keeps the service only through a weak
 * reference, so concurrent callers share one instance while it lives.
 */
package com.melvitra.kcwc.cardiscovery.praise;

import com.melvitra.kcwc.cardiscovery.praise.detail.model.KoubeiBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 口碑API
 */
public class KoubeiApiProvider {

    static WeakReference<KoubeiApi> instanceRef;

    public synchronized static KoubeiApi getInstance() {

        // The reference is null before the first call and empty once the service has been garbage
        // collected; both cases fall through to a fresh create.
        KoubeiApi api = instanceRef == null ? null : instanceRef.get();
        if (api == null) {

            api = HttpClientUtil.ServiceFactory2.create(KoubeiApi.class);
            instanceRef = new WeakReference<>(api);
        }
        return api;
    }

    /**
     * 口碑接口
     */
    public static interface KoubeiApi {

        /**
         * 删除口碑
         */
        @FormUrlEncoded
        @POST("/user/koubei/del")
        Observable<ResponseMessage<Object>> deleteKoubei(@Field("token") String token,
                @Field("koubei_id") String kotoken);

        @GET(value = "/koubei/koubei/detail")
        Observable<ResponseMessage<KoubeiBean>> getKoubeiDetail(@Query("token") String token,
                @Query("koubei_id") String kotoken);
    }
}
