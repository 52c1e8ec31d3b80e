/*
 * Retrofit GET to the group delete path, passing the token and an int id, and reusing
 * AddCustomerModel as the response type.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeleteGroupService {

    @GET("friend/group/delete")
    Observable<AddCustomerModel> deleteGroup(@Query(value = "token") String token,
                                             @Query(value = "id") int id);
}
