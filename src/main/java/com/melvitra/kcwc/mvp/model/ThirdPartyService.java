/*
 * Retrofit call to the WeChat OAuth access-token endpoint that returns the raw response body
 * unparsed.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * @desc :第三方接口
 */

public interface ThirdPartyService {

    /**
     * The absolute URL overrides the base URL, and each map entry is sent as a query parameter.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<ResponseBody> getWXAuthToken(@QueryMap Map<String,String> param);
}
