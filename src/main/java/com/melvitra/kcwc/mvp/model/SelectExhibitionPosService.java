package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

    /**
     * The booth of an application and the days and time slots it can be shown in.
     */
    @GET("car/consumersale/getTimeSlots")
    Observable<ResponseMessage<ExhibitionIntervalModel>> getTimeSlots(@Query("token") String token,
                                                                      @Query("apply_id") int applyId);

    /**
     * Takes a park for the application; the answer is the order to pay (need_pay 1) or none.
     */
    @FormUrlEncoded
    @POST("car/consumersale/selectPark")
    Observable<ResponseMessage<SelectExhibitionPosModel.Order>> selectPark(@Field("token") String token,
                                                                           @Field("apply_id") int applyId,
                                                                           @Field("park_time_id") int parkTimeId);
}
