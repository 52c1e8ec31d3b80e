package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface HelpCenterService {

    /**
     * Lists help questions; platform_type and type are sent as strings, together with the token.
     */
    @f(a = "/help/question")
    z<ResponseMessage<HelpCenterModel>> getHelpList(@t(a = "token")  String token,
                                                    @t(a = "platform_type")  String platform_type,
                                                    @t(a = "type")  String type
                                          );
}
