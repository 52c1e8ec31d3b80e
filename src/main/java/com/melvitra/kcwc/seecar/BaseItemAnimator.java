/*
 * Collects a RecyclerView layout pass's removals, additions, moves and changes into pending lists
 * and starts them together in runPendingAnimations. Each started animation is tracked in running
 * until its listener fires, and endAnimation and endAnimations settle queued or running work
 * early. On both the normal path and the early path, a holder gets its subclass end hook and the
 * matching dispatch…Finished call, and dispatchAnimationsFinished follows once isRunning finds
 * nothing left. Moves are handled entirely here by shifting the view back to its old spot and
 * animating the offset to zero, so subclasses supply only the removal, addition and change looks.
 */
package com.melvitra.kcwc.seecar;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An item animator whose subclasses only say how a row looks when it goes or comes: the base
 * queues the removals, moves, changes and additions of a layout pass and runs them, removals
 * first, then moves and changes, then additions, each through the subclass hooks.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    /**
     * Work queued by the animate calls, waiting for runPendingAnimations; endAnimation may take
     * entries out before then.
     */
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<Move> pendingMoves = new ArrayList<>();
    private final List<Change> pendingChanges = new ArrayList<>();
    /**
     * One entry per started animation. Removing an entry is what lets its end work run, and only
     * once.
     */
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    /**
     * Layout positions before and after the move; from already includes any offset left by an
     * interrupted move.
     */
    private static class Move {
        RecyclerView.ViewHolder holder;
        int fromX, fromY, toX, toY;
    }

    private static class Change {
        RecyclerView.ViewHolder oldHolder, newHolder;
    }

    /**
     * Hooks receive an animator already set to the operation's duration and, except for removals,
     * its start delay. They add property targets, and start() attaches the listener and starts it;
     * the End hooks must restore the view, because they run both on normal end and when work is
     * cut short.
     */
    public abstract void onAnimateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator);

    public abstract void onRemoveEnd(RecyclerView.ViewHolder holder);

    /**
     * Runs when the addition is queued, so the row can be put in its starting look before the pass
     * begins.
     */
    public abstract void onPrepareAdd(RecyclerView.ViewHolder holder);

    public abstract void onAnimateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator);

    public abstract void onAddEnd(RecyclerView.ViewHolder holder);

    public abstract void onAnimateChangeOld(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator);

    public abstract void onChangeOldEnd(RecyclerView.ViewHolder holder);

    /**
     * Runs when the change is queued, as onPrepareAdd does for additions.
     */
    public abstract void onPrepareChangeNew(RecyclerView.ViewHolder holder);

    public abstract void onAnimateChangeNew(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator);

    public abstract void onChangeNewEnd(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any animation already on this holder is settled first, so its finished callbacks are not
        // lost.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        onPrepareAdd(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current offset is added so that a row interrupted mid-move starts from where it is
        // drawn. Example: fromX 100 with translationX −20 gives 80; with toX 50 the view is
        // shifted by 30 and animated back to 0.
        fromX += (int) ViewCompat.getTranslationX(view);
        fromY += (int) ViewCompat.getTranslationY(view);
        endAnimation(holder);
        // With nothing to move, RecyclerView is told at once, and false reports that no animation
        // is pending for this holder.
        if (fromX == toX && fromY == toY) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is shifted back to its old drawn spot so it does not jump on screen; runMove
        // animates the offset to zero.
        ViewCompat.setTranslationX(view, fromX - toX);
        ViewCompat.setTranslationY(view, fromY - toY);
        Move move = new Move();
        move.holder = holder;
        move.fromX = fromX;
        move.fromY = fromY;
        move.toX = toX;
        move.toY = toY;
        pendingMoves.add(move);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // The same holder on both sides means only a position change, which is handled as a move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        endAnimation(oldHolder);
        if (newHolder != null) {
            endAnimation(newHolder);
            onPrepareChangeNew(newHolder);
        }
        Change change = new Change();
        change.oldHolder = oldHolder;
        change.newHolder = newHolder;
        pendingChanges.add(change);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // A phase's delay equals its duration only when that phase has work; removals themselves
        // start without delay.
        long removeDelay = pendingRemovals.isEmpty() ? 0 : getRemoveDuration();
        long moveDelay = pendingMoves.isEmpty() ? 0 : getMoveDuration();
        long changeDelay = pendingChanges.isEmpty() ? 0 : getChangeDuration();
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            runRemove(holder);
        }
        pendingRemovals.clear();
        // Moves and changes wait for the removals to finish.
        for (Move move : pendingMoves) {
            runMove(move, removeDelay);
        }
        pendingMoves.clear();
        for (Change change : pendingChanges) {
            runChange(change, removeDelay);
        }
        pendingChanges.clear();
        // Additions wait for removals plus the longer of moves and changes. Example: removals of
        // 120 ms, moves of 250 ms and changes of 300 ms give 420 ms; with moves only, additions
        // start after 250 ms.
        long addDelay = removeDelay + Math.max(moveDelay, changeDelay);
        if (removeDelay == 0 && moveDelay == 0 && changeDelay == 0) {
            addDelay = 0;
        }
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            runAdd(holder, addDelay);
        }
        pendingAdditions.clear();
    }

    private void runRemove(final RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView).setDuration(getRemoveDuration());
        onAnimateRemove(holder, animator);
        start(holder, animator, new Runnable() {
            @Override
            public void run() {
                onRemoveEnd(holder);
                dispatchRemoveFinished(holder);
            }
        });
    }

    private void runAdd(final RecyclerView.ViewHolder holder, long delay) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView)
                .setDuration(getAddDuration()).setStartDelay(delay);
        onAnimateAdd(holder, animator);
        start(holder, animator, new Runnable() {
            @Override
            public void run() {
                onAddEnd(holder);
                dispatchAddFinished(holder);
            }
        });
    }

    private void runMove(final Move move, long delay) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(move.holder.itemView)
                .translationX(0).translationY(0).setDuration(getMoveDuration()).setStartDelay(delay);
        start(move.holder, animator, new Runnable() {
            @Override
            public void run() {
                // The offset is set to zero explicitly so the view ends exactly at its layout
                // position, also after a cancel.
                ViewCompat.setTranslationX(move.holder.itemView, 0);
                ViewCompat.setTranslationY(move.holder.itemView, 0);
                dispatchMoveFinished(move.holder);
            }
        });
    }

    private void runChange(final Change change, long delay) {
        // Either side may be null, either because endAnimation already settled it or because the
        // change had no new holder.
        if (change.oldHolder != null) {
            ViewPropertyAnimatorCompat old = ViewCompat.animate(change.oldHolder.itemView)
                    .setDuration(getChangeDuration()).setStartDelay(delay);
            onAnimateChangeOld(change.oldHolder, old);
            start(change.oldHolder, old, new Runnable() {
                @Override
                public void run() {
                    onChangeOldEnd(change.oldHolder);
                    dispatchChangeFinished(change.oldHolder, true);
                }
            });
        }
        if (change.newHolder != null) {
            ViewPropertyAnimatorCompat next = ViewCompat.animate(change.newHolder.itemView)
                    .setDuration(getChangeDuration()).setStartDelay(delay);
            onAnimateChangeNew(change.newHolder, next);
            start(change.newHolder, next, new Runnable() {
                @Override
                public void run() {
                    onChangeNewEnd(change.newHolder);
                    dispatchChangeFinished(change.newHolder, false);
                }
            });
        }
    }

    private void start(final RecyclerView.ViewHolder holder, final ViewPropertyAnimatorCompat animator,
                       final Runnable onEnd) {
        running.add(holder);
        animator.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                // ViewCompat.animate hands out the view's reused animator, so the listener is
                // cleared before later animations on the same view.
                animator.setListener(null);
                // End work runs only while the entry is still tracked, so a late callback after
                // endAnimations has cleared running does not dispatch again.
                if (running.remove(holder)) {
                    onEnd.run();
                }
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }

            @Override
            public void onAnimationCancel(View view) {
                // A cancel is handled as an end, so cancelled animations still finish their
                // bookkeeping.
                onAnimationEnd(view);
            }
        }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Stops any started animation on the view; the steps below settle work that is still
        // queued and has not started.
        ViewCompat.animate(holder.itemView).cancel();
        if (pendingRemovals.remove(holder)) {
            onRemoveEnd(holder);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            onAddEnd(holder);
            dispatchAddFinished(holder);
        }
        // Runs from the end because entries are removed inside the loop.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                ViewCompat.setTranslationX(holder.itemView, 0);
                ViewCompat.setTranslationY(holder.itemView, 0);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            Change change = pendingChanges.get(i);
            if (change.oldHolder == holder) {
                onChangeOldEnd(holder);
                dispatchChangeFinished(holder, true);
                // A settled side is set to null so that runChange does not animate it; the change
                // stays queued while its other side remains.
                change.oldHolder = null;
            }
            if (change.newHolder == holder) {
                onChangeNewEnd(holder);
                dispatchChangeFinished(holder, false);
                change.newHolder = null;
            }
            if (change.oldHolder == null && change.newHolder == null) {
                pendingChanges.remove(i);
            }
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public boolean isRunning() {
        // Pending and running work both count, so the finish signal waits for every queued item as
        // well as every started one.
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingMoves.isEmpty()
                || !pendingChanges.isEmpty() || !running.isEmpty();
    }

    @Override
    public void endAnimations() {
        // The holders are copied first because endAnimation takes entries out of the lists being
        // read.
        List<RecyclerView.ViewHolder> holders = new ArrayList<>(running);
        holders.addAll(pendingRemovals);
        holders.addAll(pendingAdditions);
        for (Move move : pendingMoves) {
            holders.add(move.holder);
        }
        for (Change change : pendingChanges) {
            if (change.oldHolder != null) {
                holders.add(change.oldHolder);
            }
            if (change.newHolder != null) {
                holders.add(change.newHolder);
            }
        }
        for (RecyclerView.ViewHolder holder : holders) {
            endAnimation(holder);
        }
        // running is emptied and the overall finish is sent even if some entries were not reached
        // through cancel callbacks.
        running.clear();
        dispatchAnimationsFinished();
    }
}
