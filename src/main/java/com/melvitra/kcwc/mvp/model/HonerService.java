/*
 * Retrofit interface for the honor roll. One call loads a page of HonerRollModel data filtered by
 * region and type, and the other loads the ranking agreement. Both emit through RxJava
 * Observables.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;
import com.melvitra.kcwc.me.honorroll.model.RankingAboutModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HonerService {

    /**
     * page and pageSize are ints, so they are always sent, while Retrofit omits any string passed
     * as null.
     */
    @GET("/tongji/tongji/index")
    Observable<ResponseMessage<HonerRollModel>> getHonerRolls(
            @Query("last")          String      last,
            @Query("adcode") String adcode,
            @Query("city") String city,
            @Query("type") String type,
            @Query("token")         String      token,
            @Query("page")          int         page,
            @Query("pageSize")      int         pageSize

    );

    /**
     * Takes no parameters, not even a token.
     */
    @GET("/tongji/tongji/agreement")
    Observable<ResponseMessage<RankingAboutModel>> agreement();

}
