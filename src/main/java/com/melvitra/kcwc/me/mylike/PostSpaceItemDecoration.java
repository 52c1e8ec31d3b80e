/*
 * Spaces list items vertically with no side insets. Every item gets mSpace pixels below it, and
 * the item at adapter position 0 also gets mSpace above. With 30 px, three items show 30 px above
 * the first and 30 px after each.
 */
package com.melvitra.kcwc.me.mylike;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PostSpaceItemDecoration extends RecyclerView.ItemDecoration {
	private int mSpace;

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.left = 0;
		outRect.right = 0;
		outRect.bottom = mSpace;

		if (parent.getChildAdapterPosition(view) == 0) {
			outRect.top = mSpace;
		}
	}

	public PostSpaceItemDecoration(int mSpace) {
		this.mSpace = mSpace;
	}
}
