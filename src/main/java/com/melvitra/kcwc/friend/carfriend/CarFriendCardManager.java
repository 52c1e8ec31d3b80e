/*
 * Lays out RecyclerView items as a stack of cards drawn on top of one another, where only the
 * first item takes touches. onLayoutChildren places at most VISIBLE_COUNT + 1 views at the same
 * spot. It adds them from the back so position 0 ends up on top, then gives that top card
 * touchListener. A touch that passes the touch slop starts an ItemTouchHelper swipe, while a short
 * tap reports onCardClick. configureStack arms a one-shot onCardShown callback that fires on the
 * next layout.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.logger.Logger;

public class CarFriendCardManager extends RecyclerView.LayoutManager {
    /**
     * With more items than this, positions VISIBLE_COUNT down to 0 are laid out, which is
     * VISIBLE_COUNT + 1 cards.
     */
    public static final int VISIBLE_COUNT = 3;
    private Context context;
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;
    private CardEventListener cardListener;

    int stackOffset;
    /**
     * Set by configureStack and cleared after the next onCardShown call, so the callback fires
     * once per configureStack.
     */
    boolean pendingCallback;
    boolean swipeEnabled;

    private ThrottledClickListener cardHelper;

    public CarFriendCardManager(Context context, RecyclerView rv, ItemTouchHelper touchHelper, CardEventListener listener,ThrottledClickListener cardHelper) {
        this.context = context;
        this.recyclerView = rv;
        this.itemTouchHelper = touchHelper;
        this.cardListener = listener;
        this.cardHelper = cardHelper;
    }

    /**
     * This constructor leaves cardListener null, so the shown and click callbacks are skipped.
     */
    public CarFriendCardManager(Context context, RecyclerView rv, ItemTouchHelper touchHelper,ThrottledClickListener cardHelper) {
        this.context = context;
        this.recyclerView = rv;
        this.itemTouchHelper = touchHelper;
        this.cardHelper = cardHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Every layout rebuilds the stack from scratch, so views from the previous pass are
        // scrapped first.
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();
        if (itemCount > VISIBLE_COUNT) {
            // Views added later draw above earlier ones, so adding back to front puts position 0
            // on top.
            for (int position = VISIBLE_COUNT; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

                // Every card gets the same full-width rectangle at the top, with a height that
                // includes margins, so the cards overlap exactly.
                layoutDecoratedWithMargins(view, 0, 0, getWidth(), getMarginedHeight(view));

                if (position == VISIBLE_COUNT) {
                    continue;
                }
                // 只有最上面的卡片响应触摸
                if (position <= 0) {
                    if (pendingCallback && cardListener != null) {
                        cardListener.onCardShown(view, stackOffset);
                        pendingCallback = false;
                    }
                    view.setOnTouchListener(touchListener);
                }
            }
        } else {
            // With VISIBLE_COUNT or fewer items, all of them are stacked the same way.
            for (int position = itemCount - 1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

                layoutDecoratedWithMargins(view, 0, 0, getWidth(), getMarginedHeight(view));
                if (position <= 0) {
                    if (pendingCallback && cardListener != null) {
                        cardListener.onCardShown(view, stackOffset);
                        pendingCallback = false;
                    }
                 view.setOnTouchListener(touchListener);
                }
            }
        }

    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        float downX;
        float downY;
        boolean moved;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Logger.log("jdoe card ACTION_DOWN");
                    downX = event.getX();
                    downY = event.getY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Logger.log("jdoe card ACTION_MOVE");
                    // Comparing squared distances avoids a square root. With a slop of 8px, a move
                    // of (6, 6) gives 72 > 64 and starts the swipe, while (5, 6) gives 61 and does
                    // not.
                    if (Math.pow(event.getX() - downX, 2) + Math.pow(event.getY() - downY, 2) > Math.pow(ViewConfiguration.get(view.getContext()).getScaledTouchSlop(), 2)){
                        itemTouchHelper.startSwipe(holder);
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Logger.log("jdoe card ACTION_UP");
                    // Only a touch that never passed the slop counts as a click. Returning true
                    // means the view's own onTouchEvent does not get this UP, while all other
                    // events return false.
                    if (!moved&&Math.pow(event.getX() - downX, 2) + Math.pow(event.getY() - downY, 2) < Math.pow(ViewConfiguration.get(view.getContext()).getScaledTouchSlop(), 2)){
                        if(cardListener != null) {
                            cardListener.onCardClick(holder.getLayoutPosition());
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    public interface CardEventListener {
        void onCardShown(View topView, int stackOffset);

        void onCardClick(int position);
    }

    /**
     * Decorated measured width plus the horizontal margins.
     */
    public int getMarginedWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    public int getMarginedHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /**
     * notifyDataSetChanged causes a new layout pass, in which the top card triggers onCardShown
     * with this offset.
     */
    public void configureStack(boolean pendingCallback, int stackOffset) {
        this.pendingCallback = pendingCallback;
        this.stackOffset = stackOffset;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

}
