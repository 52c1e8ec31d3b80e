package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * Fetches a single help question by id, with the token sent alongside.
 */
public interface HelpCenterDetailService {
    /**
     * @param id 问题帮助ID
     */
    @f(a = "/help/question/detail")
    z<ResponseMessage<HelpCenterDetailModel>> getHelpDetail(
            @t(a = "token")         String  token,
            @t(a = "id")                int  id
    );
}
