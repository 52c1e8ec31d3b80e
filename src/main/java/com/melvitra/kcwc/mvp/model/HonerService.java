package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;
import com.melvitra.kcwc.me.honorroll.model.RankingAboutModel;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface HonerService {

    @f(a = "/tongji/tongji/index")
    z<ResponseMessage<HonerRollModel>> getHonerRolls(
            @t(a = "last")          String      last,
            @t(a = "adcode") String adcode,
            @t(a = "city") String city,
            @t(a = "type") String type,
            @t(a = "token")         String      token,
            @t(a = "page")          int         page,
            @t(a = "pageSize")      int         pageSize

    );

    /**
     * Takes no parameters, not even a token.
     */
    @f(a = "/tongji/tongji/agreement")
    z<ResponseMessage<RankingAboutModel>> agreement();

}
