package com.melvitra.kcwc.view.swipecard;

import android.view.View;

/**
 * Listeners of the undo ("recall") feature of SwipeFlingAdapterView.
 */
public final class SwipeCardListeners {

    private SwipeCardListeners() {
    }

    /** Hears recalled cards and the number of cards that can still be recalled. */
    public interface UndoListener {
        /** The data of the recalled card; the listener puts it back at the front of its data. */
        void onUndo(Object dataObject);

        void onUndoCountChanged(int count);
    }

    /** Decides whether a card may be recalled now. */
    public interface UndoFilter {
        /** next: the card now on top (or the stack view when empty). */
        boolean canUndo(View next, Object object);

        void onUndoFiltered(View next, Object object);
    }
}
