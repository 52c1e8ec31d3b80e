/*
 * Callbacks a participant detail screen implements to receive either the loaded detail or an error
 * code and message.
 */
package com.melvitra.kcwc.me.prizeforward.participant.view;

import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantDetailModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface ParticipantDetailView extends WrapView {
	void showError(String code, String msg);

	void showDetail(ParticipantDetailModel data);
}
