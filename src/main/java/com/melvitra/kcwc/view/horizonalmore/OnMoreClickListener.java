package com.melvitra.kcwc.view.horizonalmore;

/**
 * Called when the user drags a HorizontalDragMoreView past its end far enough and lets go.
 */
public interface OnMoreClickListener {
    void onMoreClick();
}
