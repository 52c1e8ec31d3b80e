/*
 * Pages through the scenes of one hall of an event, wrapped in ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the ExhibitionScene requests.
 */
public interface ExhibitionSceneService {

    /**
     * The page number is sent as page_index here, not as page.
     */
    @GET("event/scene/getExhibitionScene")
    Observable<ResponseMessage<ExhibitionSceneModel>> getExhibitionScene(@Query("hall_id") int hallId, @Query("event_id") int eventId, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);
}
