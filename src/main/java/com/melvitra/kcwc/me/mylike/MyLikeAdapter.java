/*
 * A single RecyclerView adapter for every liked-content tab. getItemViewType picks a view type
 * from the class of each item, and onCreateViewHolder builds the matching item view; anything
 * unrecognised goes to BaseRVAdapter in both places. On a multi-column grid, it also makes the
 * footer cell span the whole row when hasFooter is set.
 */
package com.melvitra.kcwc.me.mylike;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.itemview.ImagesView;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;

public class MyLikeAdapter extends BaseRVAdapter {
    /**
     * Type codes 0 to 4 are the values that getItemViewType returns and that onCreateViewHolder
     * switches on.
     */
    private static final int TYPE_BUY = 0;
    private static final int TYPE_PLEASE_PLAY = 1;
    private static final int TYPE_CHE = 2;
    private static final int TYPE_FRIEND = 3;
    private static final int TYPE_POST = 4;


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BUY:
                return new CommonHolder(new BuyView(parent.getContext()));
            case TYPE_PLEASE_PLAY:
                return new CommonHolder(new PleasePlayView(parent.getContext()));
            case TYPE_CHE:
                return new CommonHolder(new CarView(parent.getContext()));
            case TYPE_FRIEND:
                return new CommonHolder(new FriendView(parent.getContext()));
            case TYPE_POST:
                return new CommonHolder(new ImagesView(parent.getContext(), 24));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run in order, so an item that matches more than one class gets the
        // first matching type.
        Object object = getItem(position);
        if (object instanceof BuyModel.Data) {
            return TYPE_BUY;
        } else if (object instanceof ComprehensiveModel) {
            return TYPE_PLEASE_PLAY;
        } else if (object instanceof CarModel.Data) {
            return TYPE_CHE;
        } else if (object instanceof AttentionDataModel.UserInfo) {
            return TYPE_FRIEND;
        } else if (object instanceof HomeListItem) {
            return TYPE_POST;
        }

        return super.getItemViewType(position);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        GridLayoutManager gridLayoutManager = null;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if the layout manager is already a multi-column grid when
        // the adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
            final int spanCount = gridLayoutManager.getSpanCount();
            if (spanCount > 1) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // hasFooter is read on every layout pass. When it is set, only the last
                        // position spans all columns: with getItemCount 8 in a two-column grid,
                        // position 7 gets a span of 2 and every other position gets 1.
                        return hasFooter && position == getItemCount() - 1 ? spanCount : 1;
                    }
                });

            }
        }
    }

    private boolean hasFooter;


    /**
     * FriendFragment.bindData sets this after each page, so the span lookup knows whether the last
     * cell is a footer.
     */
    public void hasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }
}
