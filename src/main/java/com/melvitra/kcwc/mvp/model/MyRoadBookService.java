/*
 * Retrofit interface for listing the user's road books page by page and for deleting an entry. The
 * paths begin with a slash, so Retrofit resolves them against the host root, not under any path in
 * the base URL.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 我的路书
 */
public interface MyRoadBookService {
    @GET("/user/user/roadbook")
    Observable<ResponseMessage<MyRoadBookModel>> getRoadBookList(@Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The id is sent as a String query value. Callers holding an int id must convert it first.
     */
    @GET("/thread/activity_apply/delete")
    Observable<ResponseMessage<Object>> deleteSaveBox(@Query("token") String token, @Query("id") String id);

}
