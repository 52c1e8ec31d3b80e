/*
 * Shows the first items of an Adapter as a stack of cards and lets the user drag, fling, tap and
 * recall the top one. refreshCards rebuilds the stack from the adapter whenever the adapter
 * reports a change. A touch listener on the top card moves it and hands release decisions to
 * TopCardListener. TopCardListener flies the card out, tells both fling listeners, and completes
 * the exit unless a listener settles it during the callback. Completing an exit pushes the item
 * onto undoStack, asks the listeners to drop their first item and rebuilds the stack. While an
 * exit is under way, rebuilds and touches are ignored.
 */
package com.melvitra.kcwc.view.swipecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stack of cards from an Adapter, item 0 on top and the next two shown smaller behind it. The top
 * card can be dragged; let go past a quarter of the width it flies out to that side, and the fling
 * listener hears onLeftCardExit / onRightCardExit with its item. The listener then either
 * completes the exit (finishLeftExit / finishRightExit / animateAway; also done by default) or puts
 * the card back (resetCard / reset / animateBack). A completed exit asks the listener to remove
 * the first item and keeps it for undo(). A tap on the top card goes to the OnItemClickListener.
 */
public class SwipeFlingAdapterView extends FrameLayout {
    /**
     * Cards built per rebuild: the top card and two behind it.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * When the adapter holds this many items or fewer after an exit, onAdapterAboutToEmpty fires.
     * For example, with 4 items before an exit it fires with 3.
     */
    private static final int MIN_ADAPTER_STACK = 3;
    /**
     * Each card deeper in the stack is drawn this much smaller: 1.0, 0.95, 0.90.
     */
    private static final float SCALE_STEP = 0.05f;
    private static final long ANIM_DURATION = 250;

    /**
     * Called after a rebuild whose top item differs by reference from the previous one.
     */
    public OnTopCardChangeListener topCardChangeListener;

    private Adapter adapter;
    /**
     * Both listener kinds may be set at once, and every event goes to each one that is non-null.
     */
    private OnFlingListener onFlingListener;
    private FlingListener flingListener;
    private OnItemClickListener onItemClickListener;
    private SwipeCardListeners.UndoListener undoListener;
    private SwipeCardListeners.UndoFilter undoFilter;
    private final CardDragTracker dragTracker = new CardDragTracker();
    private final TopCardListener topCardListener = new TopCardListener();
    /**
     * Items of completed exits, the most recent on top. undo() pops from here.
     */
    private final Deque<Object> undoStack = new ArrayDeque<>();
    /**
     * Movement in pixels a touch must pass before it counts as a drag and not a tap.
     */
    private final int touchSlop;

    private View topCard;
    private Object topItem;
    /**
     * True while refreshCards adds views, so that the overridden requestLayout skips the per-view
     * layout requests.
     */
    private boolean inLayout;

    /**
     * Any data change or invalidation rebuilds the whole visible stack.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshCards();
        }

        @Override
        public void onInvalidated() {
            refreshCards();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the current adapter triggers
     * rebuilds. A null adapter leaves an empty stack.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        refreshCards();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setFlingListener(OnFlingListener listener) {
        this.onFlingListener = listener;
    }

    public void setFlingListener(FlingListener listener) {
        this.flingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setUndoListener(SwipeCardListeners.UndoListener listener) {
        this.undoListener = listener;
    }

    public void setUndoFilterListener(SwipeCardListeners.UndoFilter filter) {
        this.undoFilter = filter;
    }

    public void setCardDragListener(CardDragTracker.OnCardDragListener listener) {
        dragTracker.setListener(listener);
    }

    public TopCardListener getTopCardListener() {
        return topCardListener;
    }

    /** Asks the UndoListener to put the last removed card back on top. */
    public void undo() {
        // With nothing recalled to give back, the call does nothing.
        if (undoStack.isEmpty()) {
            return;
        }
        // Peek and not pop, so a card the filter refuses stays available for a later undo.
        Object data = undoStack.peek();
        // The filter gets the current top card, or this view when the stack is empty.
        View next = topCard != null ? topCard : this;
        if (undoFilter != null && !undoFilter.canUndo(next, data)) {
            undoFilter.onUndoFiltered(next, data);
            return;
        }
        // From here the item leaves the stack. The undo listener is expected to put it back at the
        // front of its data.
        undoStack.pop();
        if (undoListener != null) {
            undoListener.onUndo(data);
            undoListener.onUndoCountChanged(undoStack.size());
        }
        // Only a BaseAdapter can be told to notify here. The resulting onChanged rebuilds the
        // cards with the recalled item on top.
        if (adapter instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    /** Rebuilds the visible cards from the adapter. */
    private void refreshCards() {
        // During a fly-out the old top card must stay in place. complete() rebuilds once the exit
        // is done.
        if (topCardListener.exiting) {
            return;
        }
        // Suppresses the layout request of each addViewInLayout. One requestLayout follows the
        // loop.
        inLayout = true;
        removeAllViewsInLayout();
        topCard = null;
        Object previousTop = topItem;
        topItem = null;
        int count = adapter == null ? 0 : adapter.getCount();
        int shown = Math.min(count, MAX_VISIBLE);
        // Builds from the deepest card to position 0, so the top card is added last and drawn
        // above the others. Views are never reused (convertView is null).
        for (int position = shown - 1; position >= 0; position--) {
            View card = adapter.getView(position, null, this);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            // Example: position 2 gives a scale of 1 - 0.05 * 2 = 0.90.
            float scale = 1 - SCALE_STEP * position;
            card.setScaleX(scale);
            card.setScaleY(scale);
            // Each deeper card sits 12 dp lower, so position 2 is moved down 24 dp times the
            // screen density.
            card.setTranslationY(position * 12 * getResources().getDisplayMetrics().density);
            card.setTranslationX(0);
            card.setRotation(0);
            // The true flag stops these additions from requesting a layout one by one.
            addViewInLayout(card, -1, params, true);
            if (position == 0) {
                topCard = card;
                topItem = adapter.getItem(0);
                bindTopCard(card);
            }
        }
        inLayout = false;
        requestLayout();
        invalidate();
        // Reference comparison: a new item object equal to the old one still counts as a change.
        if (topItem != previousTop && topCardChangeListener != null) {
            topCardChangeListener.onTopCardChanged();
        }
    }

    /**
     * Ignored while refreshCards is adding cards.
     */
    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    private void bindTopCard(final View card) {
        card.setOnTouchListener(new OnTouchListener() {
            float downX;
            float downY;
            boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallows every touch while a card is flying out, so a second drag cannot start.
                if (topCardListener.exiting) {
                    return true;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        dragging = false;
                        // Claiming the down event is needed to receive the move and up events that
                        // follow.
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Distance from the down point, in raw screen coordinates. The drag starts
                        // only once it exceeds the touch slop.
                        if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                            dragging = true;
                            // Keeps parents such as scroll containers from taking over the gesture
                            // mid-drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            dragTracker.dragStarted();
                        }
                        if (dragging) {
                            card.setTranslationX(dx);
                            card.setTranslationY(dy);
                            // Tilts by up to 15 degrees when dx equals the stack width. For
                            // example, on an 800 px wide stack, dx 400 gives 7.5 degrees.
                            card.setRotation(15 * dx / Math.max(1, getWidth()));
                            notifyScroll(dx);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        // An up without passing the slop is a tap, reported as position 0 with the
                        // top item.
                        if (!dragging) {
                            if (onItemClickListener != null && topItem != null) {
                                onItemClickListener.onItemClicked(0, topItem);
                            }
                            return true;
                        }
                        dragTracker.dragEnded();
                        float dx = event.getRawX() - downX;
                        // Exits only past a quarter of the width. For example, on an 800 px wide
                        // stack, dx -250 flies left, while dx 150 springs back.
                        if (Math.abs(dx) > getWidth() / 4f) {
                            topCardListener.flyOut(dx < 0, true);
                        } else {
                            topCardListener.animateBack();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled drag always springs back and never exits.
                        if (dragging) {
                            dragTracker.dragEnded();
                            topCardListener.animateBack();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void notifyScroll(float dx) {
        // Progress is dx over a quarter of the width, clamped to -1..1. For example, with width
        // 800, dx -100 gives -0.5 and dx 300 gives 1. The max(1, …) avoids dividing by zero before
        // layout.
        float progress = Math.max(-1f, Math.min(1f, dx / Math.max(1f, getWidth() / 4f)));
        if (onFlingListener != null) {
            onFlingListener.onScroll(progress);
        }
        if (flingListener != null) {
            flingListener.onScroll(progress);
        }
    }

    /**
     * Moves and settles the top card: swipeLeft / swipeRight fling it out as a user would; the
     * finish and reset calls settle a card that is out.
     */
    public class TopCardListener {
        /**
         * True from the start of a fly-out until complete() or animateBack(). It is also read by
         * the touch listener and by refreshCards.
         */
        boolean exiting;
        private boolean exitLeft;
        /**
         * Set to false just before the exit callbacks. Any finish or reset call made inside them
         * sets it to true, so the automatic completion is skipped.
         */
        private boolean settled;

        public void swipeLeft() {
            flyOut(true, true);
        }

        public void swipeRight() {
            flyOut(false, true);
        }

        /** Completes a left exit (flinging the card out first if it is still in place). */
        public void finishLeftExit() {
            finish(true);
        }

        public void finishRightExit() {
            finish(false);
        }

        /** Completes the exit in progress. */
        public void animateAway() {
            // If no exit is running, this flies the card out to the left without exit callbacks
            // and then completes.
            finish(exiting ? exitLeft : true);
        }

        /** Puts the top card back in place. */
        public void animateBack() {
            // Clears the exit, so a card left out by a callback can be dragged again. Its item is
            // not pushed for undo.
            settled = true;
            exiting = false;
            if (topCard != null) {
                topCard.animate().translationX(0).translationY(0).rotation(0).setDuration(ANIM_DURATION)
                        .setListener(null).start();
            }
            notifyScroll(0);
        }

        public void resetCard() {
            animateBack();
        }

        public void reset() {
            animateBack();
        }

        void flyOut(final boolean left, final boolean notify) {
            // A second fling while one is running is dropped.
            if (topCard == null || exiting) {
                return;
            }
            exiting = true;
            exitLeft = left;
            final Object item = topItem;
            // Moves the card by the stack width plus its own width, so it ends fully off screen on
            // that side.
            float target = (left ? -1 : 1) * (getWidth() + topCard.getWidth());
            topCard.animate().translationX(target).rotation(left ? -20 : 20).setDuration(ANIM_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Detaches this listener, so later animations on the same view do not
                            // run this exit code again.
                            topCard.animate().setListener(null);
                            // Calls from finish() with no exit running skip the exit callbacks and
                            // complete at once.
                            if (!notify) {
                                complete();
                                return;
                            }
                            // Cleared after the animation and not at fly-out start, so a settle
                            // call made before the card is out does not count.
                            settled = false;
                            if (left) {
                                if (onFlingListener != null) {
                                    onFlingListener.onLeftCardExit(item);
                                }
                                if (flingListener != null) {
                                    flingListener.onLeftCardExit(item);
                                }
                            } else {
                                if (onFlingListener != null) {
                                    onFlingListener.onRightCardExit(item);
                                }
                                if (flingListener != null) {
                                    flingListener.onRightCardExit(item);
                                }
                            }
                            // Default when no callback settled the card: the exit is completed.
                            if (!settled) {
                                complete();
                            }
                        }
                    }).start();
        }

        /**
         * During an exit, this completes it unless already settled. Otherwise it first flies the
         * card out in the given direction without callbacks.
         */
        private void finish(boolean left) {
            if (exiting) {
                if (!settled) {
                    complete();
                }
            } else {
                flyOut(left, false);
            }
        }

        /**
         * Marks the card settled first, so that if it is called from inside an exit callback,
         * onAnimationEnd does not complete a second time.
         */
        private void complete() {
            settled = true;
            // Does nothing if animateBack already ended the exit.
            if (!exiting) {
                return;
            }
            // Cleared before removeFirstItem, so an adapter notification it triggers can rebuild
            // the stack instead of being skipped.
            exiting = false;
            Object item = topItem;
            if (item != null) {
                undoStack.push(item);
                if (undoListener != null) {
                    undoListener.onUndoCountChanged(undoStack.size());
                }
            }
            if (onFlingListener != null) {
                onFlingListener.removeFirstItem();
            }
            if (flingListener != null) {
                flingListener.removeFirstCard();
            }
            // Rebuilds again in case the adapter did not notify on removal.
            refreshCards();
            int left = adapter == null ? 0 : adapter.getCount();
            // Counts the items after the removal and rebuild.
            if (left <= MIN_ADAPTER_STACK) {
                if (onFlingListener != null) {
                    onFlingListener.onAdapterAboutToEmpty(left);
                }
                if (flingListener != null) {
                    flingListener.onAdapterAboutToEmpty(left);
                }
            }
        }
    }

    public interface OnFlingListener {
        void removeFirstItem();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface FlingListener {
        void removeFirstCard();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    public interface OnTopCardChangeListener {
        void onTopCardChanged();
    }
}
