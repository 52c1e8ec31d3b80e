package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Summary:首页车友
 */
public interface CarFriendService {


    /**
     * 查询车友列表
     */
    @GET("/carfriend/car_friend/friendIndex")
    Observable<ResponseMessage<CarFriendModel>> getCarFriend(@QueryMap Map<String, Serializable> params );
}
