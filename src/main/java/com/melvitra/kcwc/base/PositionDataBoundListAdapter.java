/*
 * RecyclerView adapter over a list of T, where each row is a data-binding V held in a
 * DataBoundViewHolder; subclasses create the binding and fill it in onBindItem. setItems works out
 * a DiffUtil diff on a background AsyncTask and applies it on the main thread, guarded by
 * dataVersion so that only the newest call's result lands. replaceItems, appendItems and
 * removeItem instead swap in a new ArrayList and notify at once.
 */
package com.melvitra.kcwc.base;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.lvwrapper.DataBoundViewHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * 基于 DataBinding 的 RecyclerView 列表适配器
 *
 * @param <T> 渲染的数据类型
 * @param <V> ViewDataBinding泛型
 */
public abstract class PositionDataBoundListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter {
    @Nullable
    private List<T> items;
    /**
     * Raised by every setItems call, and by no other method; a pending diff is applied only if no
     * later setItems happened.
     */
    private int dataVersion = 0;
    /**
     * Applied to each new holder; false keeps RecyclerView from recycling them.
     */
    private boolean holdersRecyclable = true;

    /** 构造器，默认可以回收 */
    public PositionDataBoundListAdapter() {

    }

    public PositionDataBoundListAdapter(boolean recyclable) {
        holdersRecyclable = recyclable;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DataBoundViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBoundViewHolder(parent, viewType);
    }

    /**
     * 创建viewholder
     */
    public final DataBoundViewHolder<V> createBoundViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent);

        DataBoundViewHolder holder = new DataBoundViewHolder<>(binding);
        holder.setIsRecyclable(holdersRecyclable);
        return holder;
    }

    /**
     * 创建datebinding的子view
     */
    protected abstract V createBinding(ViewGroup parent);

    /**
     * @param position List的位置
     */
    public final void bindViewHolder(DataBoundViewHolder<V> holder, int position) {
        // Example: with 3 items and position 3 the item is null, so onBindItem must accept a null
        // item.
        T item = items == null || items.isEmpty() || items.size() <= position ? null : items.get(position);

        onBindItem(holder.binding, item, position);
        // Forces the binding to apply now instead of on the next frame, so the row is measured
        // with its new data.
        holder.binding.executePendingBindings();

    }

    /**
     * @param position view的位置
     */
    protected abstract void onBindItem(V binding, T item, int position);

    /**
     * 是否内容相同 Description: Returns true if the two items have the same data
     */
    protected abstract boolean areContentsTheSame2(T oldItem, T newItem);

    /**
     * 是否为同一个
     */
    protected abstract boolean areItemsTheSame2(T oldItem, T newItem);

    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void setItems(final List<T> newItems) {
        // Raised before branching, so even a call with null cancels any diff still in flight.
        dataVersion++;
        if (items == null) {
            if (newItems == null) {
                // nothing to do (Initially items are null, so no need to notify
                // UI)
                return;
            }
            // Stores the caller's list itself, so this first set does not copy it.
            items = newItems;
            notifyDataSetChanged();
        } else if (newItems == null) {
            // Going from a list to null reports every old row as removed, for example 0 to 7 for
            // seven rows.
            int oldSize = items.size();
            items = null;
            notifyItemRangeRemoved(0, oldSize);
        } else {
            // Both snapshots are captured for the background task: the version to detect newer
            // calls, oldItems to diff against.
            final int version = dataVersion;
            final List<T> oldItems = items;
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                protected DiffUtil.DiffResult doInBackground(Void... voids) {
                    // Runs off the main thread and reads both lists while it runs, so neither list
                    // should change until onPostExecute.
                    return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        @Override
                        public int getOldListSize() {
                            return oldItems.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return newItems.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = newItems.get(newItemPosition);
                            return areItemsTheSame2(oldItem, newItem);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = newItems.get(newItemPosition);
                            return areContentsTheSame2(oldItem, newItem);
                        }
                    });
                }

                @Override
                @SuppressLint("StaticFieldLeak")
                @MainThread
                protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                    // Example: setItems(A) and then setItems(B) before A's diff ends leaves
                    // version 1 against dataVersion 2, so A's result is dropped.
                    if (version != dataVersion) {
                        // 数据已再次更新，丢弃本次结果
                        return;
                    }
                    // If replaceItems, appendItems or removeItem changed items in the meantime,
                    // the diff no longer matches the rows shown, so a full refresh is used
                    // instead.
                    boolean unchanged = items == oldItems;
                    items = newItems;
                    if (unchanged) {
                        diffResult.dispatchUpdatesTo(PositionDataBoundListAdapter.this);
                    } else {
                        notifyDataSetChanged();
                    }
                }
            }.execute();
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Creates an empty list on demand, so it never returns null, and a later setItems then takes
     * the diff path instead of notifyDataSetChanged.
     */
    @Nullable
    public List<T> getItems2() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void replaceItems(List<T> newItems) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        // First reports the cleared state, then inserts the new rows; for example five new items
        // give notifyItemRangeInserted(0, 5), and null or empty gives a count of 0.
        notifyDataSetChanged();
        List<T> list = new ArrayList<>(items);
        list.clear();
        if (newItems == null || newItems.isEmpty()) {
            newItems = new ArrayList<>();
        } else {
            list.addAll(newItems);
        }
        // The stored rows are a new ArrayList, so later changes to the caller's newItems do not
        // reach the adapter.
        items = list;
        notifyItemRangeInserted(0, newItems.size());
    }

    public void appendItems(List<T> newItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Example: with 10 rows, appending 5 calls notifyItemRangeInserted(10, 5); null or empty
        // input inserts 0.
        int preLen = items.size();
        List<T> temp = new ArrayList<>(items);
        if (newItems == null || newItems.isEmpty()) {
            newItems = new ArrayList<>();
        } else {
            temp.addAll(newItems);
        }
        items = temp;

        notifyItemRangeInserted(preLen, newItems.size());
    }

    public List<T> getData() {
        return getItems2();
    }

    /**
     * Both replace the rows with a copy of newItems; null clears them.
     */
    public void setData(List<T> newItems) {
        replaceItems(newItems);
    }

    public void resetData(List<T> newItems) {
        replaceItems(newItems);
    }

    public void removeItem(int position) {
        // A position at or past the size is ignored; a negative position passes this check and
        // makes remove throw IndexOutOfBoundsException.
        if (getItems2().size() > position) {
            List<T> temp = new ArrayList<>(getItems2());
            temp.remove(position);
            items = temp;
            notifyItemRemoved(position);
        }
    }
}
