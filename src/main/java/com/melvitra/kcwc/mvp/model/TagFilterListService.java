/*
 * Retrofit interface that searches users by tag and emits the list of matches inside a
 * ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TagFilterListService {
    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment in the base URL. Every query value is a String, and Retrofit leaves a query out
     * entirely when its value is null.
     */
    @GET("/carfriend/car_friend/searchbyusertag")
    Observable<ResponseMessage<List<TagFilterListModel>>> getTagFilterList(@Query("token") String token,
                                                                                   @Query("type") String type,
                                                                                   @Query("tag_name") String tagName,
                                                                                   @Query("uids") String uid,
                                                                                   @Query("sex") String sex,
                                                                                   @Query("page_size") String pageSize);
}
