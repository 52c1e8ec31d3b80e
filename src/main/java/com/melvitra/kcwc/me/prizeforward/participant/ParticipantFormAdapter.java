/*
 * Displays key/value form cells in a grid of columnCount columns, rounding only the outer corners
 * of the grid and padding the last row with blank items. Each notifyDataSetChanged call pads the
 * shared item list before the adapter refreshes, so a new setColumnCount value only takes full
 * effect on the next notify.
 */
package com.melvitra.kcwc.me.prizeforward.participant;

import android.content.Context;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.DataBindingAdapter;
import com.melvitra.kcwc.databinding.ParticipantFormHolder;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantFormModel;

import java.util.List;

public class ParticipantFormAdapter extends DataBindingAdapter<ParticipantFormModel, ParticipantFormHolder> {
	/**
	 * Must be positive, since fillBlanks divides by it; initDimens sets it to 1.
	 */
	private int columnCount;
	private int spacing;

	public ParticipantFormAdapter(final Context context, final List<ParticipantFormModel> items) {
		super(context, items, R.layout.item_participant_form);
		initDimens();
	}

	private void initDimens() {
		this.spacing = context.getResources().getDimensionPixelSize(R.dimen.dp3);
		this.columnCount = 1;
	}

	public ParticipantFormAdapter setColumnCount(final int columnCount) {
		this.columnCount = columnCount;
		return this;
	}

	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public void bindItem(final ParticipantFormHolder holder, final ParticipantFormModel item, final int position) {
		holder.tvValue.setText(item.value);
		holder.tvKey.setText(item.key);
		// With 6 items and 2 columns: position 0 gets the key's first radius, 4 the key's second,
		// 1 the value's third and 5 the value's fourth; every other cell stays square.
		int count = getCount();
		int topOffset = position == 0 ? spacing : 0;
		int rightOffset = position == count - columnCount ? spacing : 0;
		int leftOffset = position == columnCount - 1 ? spacing : 0;
		// The predecrement changes only the local count, so this compares against the last
		// position.
		int bottomOffset = position == --count ? spacing : 0;
		holder.tvKey.setCornerRadii(topOffset, rightOffset, 0, 0);
		holder.tvValue.setCornerRadii(0, 0, leftOffset, bottomOffset);
	}


	@Override
	public void notifyDataSetChanged() {
		fillBlanks();
		super.notifyDataSetChanged();
	}

	// Pads the last row with blank items so every row has columnCount cells
	private void fillBlanks() {
		int count = getCount();
		// With 5 items and 2 columns the remainder is 1, so one blank is added, giving 6.
		int remainder = count % columnCount;
		if (remainder == 0) {
			return;
		} else {
			int need = columnCount - remainder;
			for (int i = 0; i < need; i++) {
				getItems().add(ParticipantFormModel.blank());
			}
		}
	}
}
