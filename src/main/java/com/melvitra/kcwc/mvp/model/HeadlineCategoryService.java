/*
 * Retrofit interface whose one call fetches headline categories as an RxJava Observable of a list
 * response.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HeadlineCategoryService {
    /**
     * Each map entry is sent as a query parameter, so the caller picks every parameter.
     */
    @GET("/thread/create/wordsColumnSelect")
    Observable<ResponseListData<HeadlineCategoryModel>> getCategories(@QueryMap
                                                             HashMap<String, String> param
    );
}
