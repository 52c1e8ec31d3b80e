package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * Paged list of users who browsed the token's owner.
 */
public interface BrowseMeService {

    @f(a = "/user/BrowseHistory/browseMe")
    z<ResponseMessage<BrowseMeModel>> getBrowseMe(@t(a = "token") String token,
                                                  @t(a = "page") int page, @t(a = "pageSize") int pageSize);
}
