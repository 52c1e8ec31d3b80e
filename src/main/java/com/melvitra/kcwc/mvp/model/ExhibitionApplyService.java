package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the ExhibitionApply requests.
 */
public interface ExhibitionApplyService {

    @FormUrlEncoded
    @POST("car/consumersale/commitChangeApply")
    Observable<CommonEmptyModel> commitChangeApply(@Field("ex_id") String exId, @Field("user_id") int userId, @Field("ticket_category_id") int ticketCategoryId, @Field("change_quantity") int changeQuantity);
}
