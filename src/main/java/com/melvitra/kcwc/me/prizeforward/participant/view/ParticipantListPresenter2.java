/*
 * Loads participant pages: subclasses fetch a page filtered by keyword or reload within a date
 * range, and adaptData turns each raw result into the row list.
 */
package com.melvitra.kcwc.me.prizeforward.participant.view;

import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantModel;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantPageData;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class ParticipantListPresenter2 extends ViewPageLoader<ParticipantModel, Object> {

	public abstract void loadPage(int targetPage, String keyword);

	public abstract void refreshFilter(String startDate, String endDate);

	@Override
	public List adaptData(final Object result) {
		// The result must be a ParticipantPageData, otherwise the cast throws.
		return toModels((ParticipantPageData) result);
	}

	public List<ParticipantModel> toModels(final ParticipantPageData pageData) {
		return pageData.getData();
	}
}
