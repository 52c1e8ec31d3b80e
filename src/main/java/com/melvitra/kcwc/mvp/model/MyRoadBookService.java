package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * 我的路书
 */
public interface MyRoadBookService {
    @f(a = "/user/user/roadbook")
    z<ResponseMessage<MyRoadBookModel>> getRoadBookList(@t(a = "token") String token, @t(a = "page") int page, @t(a = "pageSize") int pageSize);

    /**
     * The delete path differs from the self-drive and test-drive deletes; id is a String while
     * ListModel.id is an int, so callers convert.
     */
    @f(a = "/thread/activity_apply/delete")
    z<ResponseMessage<Object>> deleteSaveBox(@t(a = "token") String token, @t(a = "id") String id);

}
