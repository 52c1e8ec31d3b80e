/*
 * Posts dingdanid, exhibition_id and operator_id, form-encoded, to car/consumersale/signStatus,
 * and reads the reply straight into SignStatusModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the ExhibitionPosQr requests.
 */
public interface ExhibitionPosQrService {

    @FormUrlEncoded
    @POST("car/consumersale/signStatus")
    Observable<SignStatusModel> signStatus(@Field("dingdanid") String dingdanid, @Field("exhibition_id") int exhibitionId, @Field("operator_id") String operatorId);
}
