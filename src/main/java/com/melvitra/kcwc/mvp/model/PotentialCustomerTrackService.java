package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * Track list, fetched one page at a time with the session token.
 */
public interface PotentialCustomerTrackService {

    @f(a = "friend/latent")
    z<ResponseMessage<CustomerTrackModel>> getTrackList(@t(a = "token") String token, @t(a = "page") int page);
}
