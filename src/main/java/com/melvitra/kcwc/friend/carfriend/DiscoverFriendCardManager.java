/*
 * A RecyclerView layout manager that stacks adapter items as overlapping cards pinned to the top
 * of the list. Position 0 is added last, so it is drawn on top, and it alone gets the touch
 * listener. That listener starts an ItemTouchHelper swipe once a drag passes the touch slop, and
 * reports a tap within the slop as onCardClick. setPendingPosition arms a one-shot onCardShown
 * that the next layout pass delivers with the top card. setPendingPosition and setSwiping both
 * force that pass through notifyDataSetChanged.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView;

public class DiscoverFriendCardManager extends RecyclerView.LayoutManager {
    /**
     * With more items than this, positions 3 down to 0 are laid out, four views in all. Otherwise
     * every item is laid out.
     */
    final public static int VISIBLE_CARD_COUNT = 3;

    /**
     * Stays null when the four-argument constructor is used. Every call site checks for that.
     */
    SwipeCardListener swipeListener;
    int callbackPosition;
    /**
     * Set by setPendingPosition, and cleared once onCardShown has been delivered, so it fires at
     * most once per arming.
     */
    boolean pendingCallback;
    private Context context;

    private CardRecyclerView recyclerView;
    private ItemTouchHelper touchHelper;
    private ThrottledClickListener         callback;

    /**
     * Receives the top card once it is laid out and clicks on the top card.
     */
    public interface SwipeCardListener {
        public void onCardClick(int position);
        public void onCardShown(View view, int position);
    }


    public DiscoverFriendCardManager( Context context, CardRecyclerView recyclerView,
                             ItemTouchHelper touchHelper,
                             SwipeCardListener swipeCardListener,ThrottledClickListener callback) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.touchHelper = touchHelper;
        this.swipeListener = swipeCardListener;
        this.callback = callback;
    }

    /**
     * Leaves swipeListener null, so with this constructor neither onCardShown nor onCardClick is
     * ever reported.
     */
    public DiscoverFriendCardManager( Context context, CardRecyclerView recyclerView,
                             ItemTouchHelper touchHelper,ThrottledClickListener callback) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.touchHelper = touchHelper;
        this.callback = callback;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    boolean swiping;
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        Log.e("--onLayoutChildren--","-onLayoutChildren--");
        // Scraps every attached view so each pass rebuilds the stack from the recycler. Without
        // it, addView would add duplicate children.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();

        if(itemCount>VISIBLE_CARD_COUNT) {

            // Counts down so position 0 is added last and drawn over the rest. For example, with
            // 10 items it adds positions 3, 2, 1 and then 0.
            for (int i = VISIBLE_CARD_COUNT; i >= 0; i--)
            {
                final View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                // Each card spans the full width at top 0, with a height equal to its measured
                // height plus its vertical margins, so the cards overlap exactly.
                layoutDecoratedWithMargins(view, 0, 0, getWidth(),getDecoratedHeight(view));

                // only the top card gets the touch listener
                if (i != VISIBLE_CARD_COUNT && i <= 0)
                {
                    if (pendingCallback && (swipeListener != null)) {
                        // Reports the stored callbackPosition, not the position of the view being
                        // laid out.
                        swipeListener.onCardShown(view, callbackPosition);
                        pendingCallback = false;
                    }
                    Log.e("--onLayoutChildren--","-mOnTouchListener--");
                    view.setOnTouchListener(mOnTouchListener);

                }

            }
        }else
        {

            // With three items or fewer, all of them are stacked. For example, 2 items adds
            // position 1 and then 0. With 0 items the loop does not run.
            for (int i = itemCount-1; i >= 0; i--)
            {
                final View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                layoutDecoratedWithMargins(view, 0, 0, getWidth(),getDecoratedHeight(view));
                if (i <= 0)
                {
                    /* Top view */
                    if ((pendingCallback) && (swipeListener != null)) {
                        swipeListener.onCardShown(view, callbackPosition);
                        pendingCallback = false;
                    }
                    Log.e("--onLayoutChildren--","-mOnTouchListener2--");
                    view.setOnTouchListener(mOnTouchListener);

                }

            }
        }

    }
    public int getDecoratedWidth(View view) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }
    /**
     * Adds the top and bottom margins to the decorated height, matching the margin-inclusive
     * layout used by layoutDecoratedWithMargins.
     */
    public int getDecoratedHeight(View view) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /**
     * 滑动手势监听器
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        // Gesture state is shared by whichever view currently holds this listener, and is reset at
        // each ACTION_DOWN.
        float downX;
        float downY;
        boolean moved;
        @Override
        public boolean onTouch(View v, MotionEvent e)
        {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            Logger.d("heke card onTouch");
            switch(e.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                {
                    Logger.d( "heke card ACTION_DOWN");
                    downX = e.getX();
                    downY = e.getY();
                    moved = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    Logger.d( "heke card ACTION_MOVE");

                    // Compares squared distances to avoid a square root. For example, with a slop
                    // of 8 px the swipe starts once dx²+dy² exceeds 64. startSwipe is called again
                    // on each later move past that distance.
                    if(Math.pow(e.getX() - downX, 2) + Math.pow(e.getY() - downY,2) > Math.pow(ViewConfiguration.get(v.getContext()).getScaledTouchSlop(),2))
                    {
                        touchHelper.startSwipe(holder);
                        moved = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                {
                    Logger.d("heke card ACTION_UP");
                    // Counts as a tap only if no move passed the slop and the release point is
                    // within it. Returning true consumes the tap. Every other case returns false
                    // and leaves the event to the view.
                    if(!moved&&(Math.pow(e.getX() - downX, 2) + Math.pow(e.getY() - downY,2) < Math.pow(ViewConfiguration.get(v.getContext()).getScaledTouchSlop(),2)))
                    {
                        if (swipeListener != null)
                            swipeListener.onCardClick(holder.getLayoutPosition());
                        return true;
                    }
                    break;
                }
            }
            return false;
        }
    };

    /**
     * Arms the one-shot callback and forces a relayout, so onLayoutChildren can hand it the new
     * top card. The adapter must already be set for this call to work.
     */
    public void setPendingPosition( boolean b, int callbackPosition) {
        this.pendingCallback = b;
        this.callbackPosition = callbackPosition;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Stores the flag and forces a full relayout of the stack.
     */
    public void setSwiping(boolean swiping) {
        this.swiping = swiping;
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
