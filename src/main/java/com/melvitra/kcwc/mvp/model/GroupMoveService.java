package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 移动分组
 */

public interface GroupMoveService {
    //移动分组操作
    @GET(value = "friend/friend/move")
    Observable<AddCustomerModel> moveFriend(@Query(value = "token") String token,
                                             @Query(value = "name") String name,
                                             @Query(value = "tel") String tel,
                                             @Query(value = "friend_group_id") int friendGroupId);
}
