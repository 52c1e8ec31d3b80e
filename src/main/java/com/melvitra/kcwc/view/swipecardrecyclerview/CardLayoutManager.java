/*
 * Lays out the first items of a RecyclerView as a centred stack and wires the top card to the
 * swipe helper. Each layout pass scraps all views, then adds up to three cards from the bottom up.
 * Each deeper card is a little smaller and lower. Only the top card gets the touch listener that
 * starts an ItemTouchHelper swipe, and the click listener. Lower cards have both cleared.
 */
package com.melvitra.kcwc.view.swipecardrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lays the adapter's first cards out as a stack, each centred, the ones below a little smaller and
 * lower. Touching the top card starts a swipe through the ItemTouchHelper; a tap on it goes to
 * the click listener.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * More items than this are not laid out at all.
     */
    static final int MAX_SHOW_COUNT = 3;
    /**
     * Shrink per level: scales 1.0, 0.95, 0.90.
     */
    static final float SCALE_GAP = 0.05f;

    private final Context context;
    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;
    private final View.OnClickListener clickListener;

    public CardLayoutManager(Context context, RecyclerView recyclerView, ItemTouchHelper touchHelper,
                             View.OnClickListener clickListener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.touchHelper = touchHelper;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass rebuilds from scratch. A refresh after a swipe therefore puts the cards back
        // in their stacked places.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        // Vertical offset per level: 10 dp in pixels. For example, on a density-3 screen, position
        // 2 moves down 60 px.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        int shown = Math.min(itemCount, MAX_SHOW_COUNT);
        // Bottom card first, so the top card is drawn last.
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            // No space is taken from the parent, so each card is measured against the full
            // RecyclerView.
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // Every card gets the same centred box. The stacking look comes only from the scale
            // and translation set next.
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            float scale = 1 - SCALE_GAP * position;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(gap * position);
            if (position == 0) {
                bindTopCard(view);
            } else {
                // A view laid out on top before may be reused lower down, so its listeners from
                // that time are removed.
                view.setOnTouchListener(null);
                view.setOnClickListener(null);
            }
        }
    }

    private void bindTopCard(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Starting the swipe on the down event lets the helper follow the gesture at once,
                // without the usual slop or long press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                    touchHelper.startSwipe(holder);
                }
                // Returning false lets the view handle the touch as well, so a tap still reaches
                // the click listener.
                return false;
            }
        });
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
    }
}
