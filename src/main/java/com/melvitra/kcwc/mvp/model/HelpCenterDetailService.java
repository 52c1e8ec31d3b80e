/*
 * Retrofit call that loads one help question's detail by its int id. The token and id go out as
 * query parameters, and the result arrives through an RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HelpCenterDetailService {
    /**
     * @param id 问题帮助ID
     */
    @GET("/help/question/detail")
    Observable<ResponseMessage<HelpCenterDetailModel>> getHelpDetail(
            @Query("token")         String  token,
            @Query("id")                int  id
    );
}
