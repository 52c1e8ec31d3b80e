package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * Pushes a browse-history entry for user_id; the reply data stays an untyped Object.
 */
public interface BrowserUserService {

    @f(a = "/user/BrowseHistory/push")
    z<ResponseMessage<Object>> getBrowserUser(@t(a = "token") String token,
                                              @t(a = "user_id") String user_id);
}
