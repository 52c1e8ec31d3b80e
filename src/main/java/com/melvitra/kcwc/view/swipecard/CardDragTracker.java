/*
 * Reports the start and end of a card drag to one listener. The dragging flag keeps repeated
 * starts or ends from reaching the listener twice in a row. With no listener set, the flag still
 * changes, so the next opposite call is reported once a listener is added.
 */
package com.melvitra.kcwc.view.swipecard;

/**
 * Tells an OnCardDragListener when the user starts and stops dragging a card, once each.
 */
public class CardDragTracker {
    private OnCardDragListener listener;
    /**
     * True between a reported start and its matching end.
     */
    private boolean dragging;

    public void setListener(OnCardDragListener listener) {
        this.listener = listener;
    }

    public void dragStarted() {
        if (!dragging) {
            dragging = true;
            if (listener != null) {
                listener.onDragStart();
            }
        }
    }

    public void dragEnded() {
        if (dragging) {
            dragging = false;
            if (listener != null) {
                listener.onDragEnd();
            }
        }
    }

    public interface OnCardDragListener {
        void onDragStart();

        void onDragEnd();
    }
}
