package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import java.util.HashMap;

import retrofit2.b.f;
import retrofit2.b.u;

public interface HeadlineCategoryService {
    /**
     * The map carries all request parameters; the reply parses as a category list.
     */
    @f(a = "/thread/create/wordsColumnSelect")
    z<ResponseListData<HeadlineCategoryModel>> getCategories(@u
                                                             HashMap<String, String> param
    );
}
