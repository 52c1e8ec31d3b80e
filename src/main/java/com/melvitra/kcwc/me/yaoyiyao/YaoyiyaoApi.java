package com.melvitra.kcwc.me.yaoyiyao;

import com.melvitra.kcwc.me.yaoyiyao.takepartin.RoomInfoModel;
import com.melvitra.kcwc.me.yaoyiyao.verification.YiyVModel;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.RankModel;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinnerModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.z;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.b.c_2;
import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.u;

public class YaoyiyaoApi {

    /**
     * Full URLs are written into each annotation, and the first four share BASE_URL.
     */
    public interface YaoyiyaoService {
        String BASE_URL = "https://usage-api.example";

        @o(a = BASE_URL + "/getWiner") @e
        z<ResponseMessage<RankModel>> getWinner(@d_2 HashMap<String, String> params);

        @o(a = BASE_URL + "/getGameInfo") @e
        z<ResponseMessage<RoomInfoModel.RoomInfo>> getGameInfo(@d_2 HashMap<String, String> params);

        @o(a = BASE_URL + "/getUseage") @e
        z<ResponseMessage<RoomInfoModel.WebsocketInfo>> getUsage(@d_2 HashMap<String, String> params);

        /**
         * Unlike the other calls, token and shakeid are passed as separate named values, not as a
         * map.
         */
        @o(a = BASE_URL + "/getWinerByUser")  @e
        z<ResponseMessage<WinnerModel>> getWinnerByUser(@c_2(a = "token") String token, @c_2(a = "shakeid") String shakeid);

        @f(a = "https://shake-api.example//v1/prize/verify")
        z<ResponseMessage<Object>> verifyPrize(@u HashMap<String, String> params);

        @f(a = "https://shake-api.example//v1/prize/detail")
        z<ResponseMessage<YiyVModel.PrizeVerifyInfo>> getPrizeDetail(@u HashMap<String, String> params);
    }

    static WeakReference<YaoyiyaoService> serviceRef;

    /**
     * Cached only weakly: once no caller holds the service it can be collected, and the next call
     * builds a new one. Synchronized, so concurrent callers don't each build one when the
     * reference is empty.
     */
    public synchronized static YaoyiyaoService getService() {
        if (null == serviceRef || serviceRef.get() == null) {
            YaoyiyaoService service = HttpClientUtil.ServiceFactory2.create(YaoyiyaoService.class);
            serviceRef = new WeakReference<>(service);
        }
        return serviceRef.get();
    }
}
