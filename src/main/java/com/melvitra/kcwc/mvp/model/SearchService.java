package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface SearchService {
    /**
     * Each argument is sent under the name given in its annotation, e.g. friendId as "friend_id".
     */
    @f(a = "friend/friend/searchbehaviour")
    z<ResponseMessage<SearchModel>> getSearch(@t(a = "token") String token, @t(a = "friend_id") int friendId,
                                              @t(a = "time")
    int time);
}
