package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Summary:车友聊天列表
 */
public interface CarFriendListService {


    /**
     * 车友聊天列表
     */
    @GET("/user/follow/followChatList")
    Observable<ResponseMessage<CarFriendListModel>> getCarFriendList(
            @Query("token") String token,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );



    /**
     * 车商联系人
     */
    @GET("/message/message/carUserSaleContacts")
    Observable<ResponseMessage<CarFriendListModel>> getCarSaleList(
            @Query("token") String token,
            @Query("thread_id") String  threadId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
}
