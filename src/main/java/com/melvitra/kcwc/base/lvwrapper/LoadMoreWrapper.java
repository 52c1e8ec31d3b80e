/*
 * Wraps a PositionDataBoundListAdapter and adds one footer row after its items when a footer view
 * or a footer layout id is set. Binding that footer row calls the load-more listener, so scrolling
 * to the end asks for the next page. All other positions pass their view types, holder creation
 * and binding to the inner adapter. The footer gets a reserved view type. It spans a full row in
 * GridLayoutManager through the span resolver, and in StaggeredGridLayoutManager when its holder
 * is attached.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.PositionDataBoundListAdapter;

import java.lang.ref.WeakReference;

public class LoadMoreWrapper<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter {
    /**
     * Reserved view type for the footer. createBoundViewHolder tests the view type, not the
     * position, so an inner view type equal to this value would get a footer holder.
     */
    public static final int LOAD_MORE_VIEW_TYPE = Integer.MAX_VALUE - 2;
    /**
     * Held weakly. The layout inflater for a footer layout id is taken from this activity when the
     * footer holder is built.
     */
    private WeakReference<Activity> activityRef;


    private LoadMoreListener loadMoreListener;

    private PositionDataBoundListAdapter innerAdapter;
    private View footerView;
    /**
     * Zero means no layout id. With footerView also null there is no footer row.
     */
    private int footerLayoutId;

    public LoadMoreWrapper(PositionDataBoundListAdapter<T, V> adapter,Activity mActivity) {
        innerAdapter = adapter;
        activityRef = new WeakReference<>(mActivity);
    }

    private boolean hasFooter() {
        // Either footer source enables the extra row. When both are set, createBoundViewHolder
        // uses footerView.
        return footerView != null || footerLayoutId != 0;
    }

    private boolean isLoadMorePosition(int position) {
        // Any position at or past the inner count is the footer. For example, with 10 inner items,
        // position 10 is the footer. Without a footer this returns false, so every position
        // belongs to the inner adapter.
        return hasFooter() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return LOAD_MORE_VIEW_TYPE;
        }
        return innerAdapter.getItemViewType(position);
    }

    public DataBoundViewHolder<V> createBoundViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW_TYPE) {
            DataBoundViewHolder holder;
            if (footerView != null) {
                // Reuses the binding already associated with the supplied view instead of
                // inflating a new one.
                ViewDataBinding binding = DataBindingUtil.getBinding(footerView);
                holder = new DataBoundViewHolder<>(binding);

            } else {
                // Inflates with attachToParent false, because RecyclerView adds item views to the
                // parent itself.
                ViewDataBinding binding = DataBindingUtil.inflate(activityRef.get().getLayoutInflater(), footerLayoutId, parent, false);

                holder = new DataBoundViewHolder<>(binding);
            }
            return holder;

        } else {

            return innerAdapter.createBoundViewHolder(parent, viewType);
        }


    }


    public void bindBoundViewHolder(final DataBoundViewHolder<V> holder, int position) {
        // Binding the footer is what triggers loading: each bind of the footer position calls the
        // listener once. With no listener set, nothing happens and the footer itself gets no data.
        if (isLoadMorePosition(position)) {
            if (loadMoreListener != null)
                loadMoreListener.onLoadMore();
        } else {
            // Goes through the inner adapter's public bindViewHolder, which records the position
            // on the holder before calling its onBindViewHolder.
            innerAdapter.bindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createBoundViewHolder.
        bindBoundViewHolder((DataBoundViewHolder<V>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createBoundViewHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Passing the inner adapter lets its own onAttachedToRecyclerView run before the grid
        // lookup is wrapped.
        GridSpanHelper.attachTo(innerAdapter, recyclerView, new GridSpanHelper.SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup,
                                       int position) {
                if (isLoadMorePosition(position)) {
                    // The footer fills a whole row. For example, with a span count of 3 it gets
                    // size 3.
                    return layoutManager.getSpanCount();
                }
                // Inner positions keep their previous span size, or 1 when the manager had no
                // lookup.
                return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
    }

    public void attachViewHolder(DataBoundViewHolder<V> holder) {
        // The inner adapter is notified for every holder, the footer holder included.
        innerAdapter.onViewAttachedToWindow(holder);
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            setFullSpan2(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachViewHolder((DataBoundViewHolder<V>) holder);
    }

    private void setFullSpan2(RecyclerView.ViewHolder holder) {
        // For StaggeredGridLayoutManager
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        p.setFullSpan(true);
    }

    @Override
    public int getItemCount() {
        // For example, 10 inner items plus a footer gives 11. Without a footer the count equals
        // the inner count.
        return innerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    public LoadMoreWrapper setLoadMoreListener(LoadMoreListener loadMoreListener) {
        // A null listener is ignored, so a listener once set cannot be cleared through this
        // method.
        if (loadMoreListener != null)
            this.loadMoreListener = loadMoreListener;

        return this;
    }


    public LoadMoreWrapper setFooterView(View footerView) {
        // Nothing is notified here. Adding or removing the footer on a list already on screen
        // changes getItemCount without telling RecyclerView.
        this.footerView = footerView;

        return this;
    }

    public LoadMoreWrapper setFooterLayoutId(int footerLayoutId) {
        // Zero disables the footer unless footerView is set.
        this.footerLayoutId = footerLayoutId;

        return this;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

}
