/*
 * Provides one shared Retrofit service for the sales home page: getInstance hands out a SaleApi
 * built by HttpClientUtil.ServiceFactory2, and SaleModel calls its methods with parameter maps and
 * subscribes to the returned Observables.
 */
package com.melvitra.kcwc.see.salsehomepage;

import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class SaleApiHolder {
    /**
     * Held weakly, so once the service is garbage collected the next getInstance call builds a new
     * one.
     */
    static WeakReference<SaleApiHolder.SaleApi> instance;

    /**
     * 单例获取
     */
    public static synchronized SaleApiHolder.SaleApi getInstance() {
        SaleApiHolder.SaleApi api = instance == null ? null : instance.get();
        if (api == null) {
            api = HttpClientUtil.ServiceFactory2.create(SaleApiHolder.SaleApi.class);
            instance = new WeakReference<SaleApiHolder.SaleApi>(api);
        }
        return api;
    }
    //----------接口----------
    public interface SaleApi {

        @GET(value = "/store/sale/info")
        Observable<ResponseMessage<SaleInfo>> getSaleInfo(@QueryMap HashMap<String, String> params);

        @GET(value = "/store/sale/uploadimg")
        Observable<ResponseMessage<List<Object>> > uploadImages(@QueryMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST(value = "/user/homepage/pushCover")
        Observable<ResponseMessage<Object> > pushCover(@FieldMap HashMap<String, String> params);
    }


}
