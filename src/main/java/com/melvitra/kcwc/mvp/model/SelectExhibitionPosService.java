package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SelectExhibitionPosService {

    /**
     * Both ids are primitives, so they are always sent, 0 included. The result is
     * SelectExhibitionPosModel.
     */
    @GET("car/consumersale/parklist")
    Observable<SelectExhibitionPosModel> getSelectExhibitionPos(@Query("token") String token,
                                                                @Query("booth_id") int booth_id,
                                                                @Query("time_slot_id") int time_slot_id);

}
