/*
 * Retrofit interface for the favourites list request; each map entry becomes one query parameter.
 */
package com.melvitra.kcwc.me.favourite;

import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface FavouriteService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL.
     */
    @GET("/praise/lists/lists")
    Observable<ResponseMessage<FavouriteModel>> fetchFavourites(@QueryMap HashMap<String,String> params);

}
