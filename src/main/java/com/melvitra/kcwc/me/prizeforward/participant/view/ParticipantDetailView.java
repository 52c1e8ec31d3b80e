package com.melvitra.kcwc.me.prizeforward.participant.view;

import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantDetailModel;
import com.melvitra.kcwc.mvp.view.WrapView;

/**
 * Screen contract for one participant's detail: a date range and the detail model.
 */
public interface ParticipantDetailView extends WrapView {
	void showDateRange(String beginTime, String endTime);

	void showDetail(ParticipantDetailModel data);
}
