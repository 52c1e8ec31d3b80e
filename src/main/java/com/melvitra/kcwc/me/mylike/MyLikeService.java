/*
 * Declares the Retrofit endpoints for the personal lists: purchases and orders (by token and
 * paging), the follow list, and two lists read from the same praise endpoint. Each call returns an
 * RxJava Observable of a ResponseMessage wrapper, so no request is sent until a caller subscribes.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.me.favourite.FavouriteModel;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit resolves paths that start with a slash from the host root and appends the others to the
 * base URL. The two praise lists differ only in the query map the caller fills in.
 */
public interface MyLikeService {

    /**
     * 我购买的列表
     */
    @FormUrlEncoded
    @POST("/carorder/buy/myBuyLists")
    Observable<ResponseMessage<BuyModel>> getBuyDatas(@Field("token") String user_id, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 我的订单
     */
    @GET("carorder/order/lists")
    Observable<ResponseMessage<CarModel>> getMySeecarMsg(@Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize, @Query("status") int type);

    /**
     * 关注列表
     */
    @GET("user/follow/followlist")
    Observable<ResponseMessage<AttentionDataModel>> getAttentionList(@Query("user_id") String user_id, @Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token, @Query("status") int type);

    /**
     * 约爽列表
     */
    @GET("/praise/lists/lists")
    Observable<ResponseMessage<HomePageBean>> getPleasePlayDatas(@QueryMap HashMap<String, String> params);

    /**
     * 喜欢列表
     */
    @GET("/praise/lists/lists")
    Observable<ResponseMessage<FavouriteModel>> getFavouriteDatas(@QueryMap HashMap<String, String> params);
}
