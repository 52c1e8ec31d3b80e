/*
 * Wraps a PositionDataBoundListAdapter and shows a single placeholder row in place of the list.
 * This happens when an empty view or empty layout id has been set and the inner adapter has no
 * rows. Every method re-checks isEmpty, so the wrapper switches between the placeholder and the
 * inner adapter's rows as the inner count changes. Otherwise, calls pass straight through with
 * positions unchanged. The activity is held weakly, and its layout inflater builds the placeholder
 * from the layout id.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.PositionDataBoundListAdapter;

import java.lang.ref.WeakReference;

/**
 * Title:空状态数据显示wrapper
 */

public class EmptyWrapper<T, V extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * The only view type reported while the placeholder is showing.
     */
    public static final int EMPTY_VIEW_TYPE = Integer.MAX_VALUE - 1;
    private PositionDataBoundListAdapter adapter;
    private View emptyView;
    /**
     * Zero means no layout has been set.
     */
    private int emptyLayoutId;
    private WeakReference<Activity> activityRef;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DataBoundViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBoundViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachViewHolder((DataBoundViewHolder) holder);
    }

    public EmptyWrapper(PositionDataBoundListAdapter adapter, Activity activity) {
        this.adapter = adapter;
        activityRef = new WeakReference<Activity>(activity);
    }

    private boolean isEmpty(){
        // Both conditions are needed: with nothing configured, an empty list shows zero rows
        // instead of a placeholder.
        return (emptyView != null || emptyLayoutId != 0) && adapter.getItemCount() == 0;
    }


    public DataBoundViewHolder<V> createBoundViewHolder(ViewGroup parent, int viewType) {
        // The choice follows the current isEmpty state, not viewType.
        if (isEmpty()) {
            // emptyView takes precedence when both it and emptyLayoutId are set. A view inflated
            // without data binding has no binding, so its holder wraps the view itself.
            if (emptyView != null) {
                V binding = DataBindingUtil.getBinding(emptyView);
                return binding != null ? new DataBoundViewHolder(binding) : new DataBoundViewHolder(emptyView);
            } else {
                // The layout must be a data-binding layout, since the holder is built from the
                // returned binding.
                V binding = DataBindingUtil.inflate(activityRef.get().getLayoutInflater(), emptyLayoutId, parent, false);
                return new DataBoundViewHolder(binding);
            }
        }
        return  adapter.createBoundViewHolder(parent, viewType);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridSpanHelper.attachTo(adapter, recyclerView, new GridSpanHelper.SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager layoutManager,
                                       GridLayoutManager.SpanSizeLookup spanSizeLookup,
                                       int position) {
                // While the placeholder shows, it takes the whole span count; otherwise the
                // spanSizeLookup argument decides, or 1 when it is null.
                if (isEmpty()) {
                    return layoutManager.getSpanCount();
                }
                if (spanSizeLookup != null) {
                    return spanSizeLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }


    public void attachViewHolder(DataBoundViewHolder<V> holder) {
        adapter.onViewAttachedToWindow(holder);
        if (isEmpty()) {
            GridSpanHelper.setFullSpan3(holder);
        }

    }




    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return EMPTY_VIEW_TYPE;
        }
        return adapter.getItemViewType(position);
    }

    /**
     * Bind the data to the ViewHolder.
     *
     * @param position (not the real data position, has shift)
     */
    public void bindViewHolder(DataBoundViewHolder<V> holder, int position) {
        if (isEmpty()) {
            // The placeholder has no item, so nothing is bound.
            return;
        }
        adapter.bindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            // Exactly one placeholder row; an empty list with nothing configured still reaches the
            // line below and returns 0.
            return 1;
        }
        return adapter.getItemCount();
    }

    public void setEmptyView(View view){
        // No change is announced here; the placeholder shows only once the adapter is next
        // notified.
        this.emptyView = view;
    }

    public void setEmptyLayoutId(int layoutId){
        this.emptyLayoutId = layoutId;
    }

}
