package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 文件描述：路书详情
 */

public interface RoadBookDetailService {
    /**
     * 路书详情信息
     * @param id 路书ID
     * @param token string 用户token (登录时传递)
     */
    @GET("/thread/roadbook/detail")
    Observable<ResponseMessage<RoadBookDetailModel>> getRoadBookDetail(@Query("id")  String  id,
                                                       @Query("token")  String  token,
                                                       @Query("lat")  String  lat,
                                                       @Query("lng")  String  lng


    );


}
