/*
 * Retrofit interface for the help question list, returned as an RxJava Observable that wraps a
 * HelpCenterModel message.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HelpCenterService {

    /**
     * Each string goes out under the query name in its annotation, and Retrofit leaves out any
     * argument passed as null.
     */
    @GET("/help/question")
    Observable<ResponseMessage<HelpCenterModel>> getHelpList(@Query("token")  String token,
                                                    @Query("platform_type")  String platform_type,
                                                    @Query("type")  String type
                                          );
}
