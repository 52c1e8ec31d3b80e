/*
 * Base RecyclerView adapter that keeps a list of items, builds data-bound holders through
 * createBinding and fills them through onBindItem. When a non-empty list is replaced by another,
 * DiffUtil runs on a background AsyncTask against a snapshot of the old list. The result is
 * applied on the main thread only if no later setItems call happened in the meantime. Until then
 * the old list stays visible to getItems and getItemCount. Subclasses supply the binding, the
 * per-item binding and the identity and content checks that the diff uses.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用数据列表Adapter
 */
public abstract class CommonDataBoundListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter {
    @Nullable
    private List<T> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter receives must be a CommonViewHolder, which
        // createBoundViewHolder guarantees for the holders it creates.
        bindViewHolder((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBoundViewHolder(parent, viewType);
    }

    public final CommonViewHolder<V> createBoundViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent);
        // When createBinding returns null, the holder is built from the parent's context and the
        // parent itself, and bindViewHolder later skips it because its binding is null.
        if (null != binding) {
            return new CommonViewHolder(binding);
        }
        return new CommonViewHolder(parent.getContext(), parent);
    }

    public final void bindViewHolder(CommonViewHolder<V> holder, int position) {
        if (null != holder.binding) {
            onBindItem(holder.binding, items.get(position), position);
            // Applies the changes made in onBindItem immediately instead of waiting for the next
            // frame.
            holder.binding.executePendingBindings();
        }
    }

    protected abstract V createBinding(ViewGroup parent);

    protected abstract void onBindItem(V binding, T item, int position);

    /**
     * Incremented by every setItems call, including the calls that return early.
     */
    private int dataVersion = 0;

    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void setItems(List<T> newItems) {
        dataVersion++;
        if (items == null) {
            if (newItems == null) {
                return;
            }
            items = newItems;
            notifyDataSetChanged();
        } else if (newItems == null) {
            int count = items.size();
            items = null;
            // The count is read before clearing so that the removal covers every row that was
            // shown; for example, 4 old items give notifyItemRangeRemoved(0, 4).
            notifyItemRangeRemoved(0, count);
        } else {
            final int startVersion = dataVersion;
            // Snapshot of the current list: the diff compares against it even if items is replaced
            // before the task ends.
            final List<T> oldItems = items;
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                protected DiffUtil.DiffResult doInBackground(Void... voids) {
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
                            return CommonDataBoundListAdapter.this.areItemsTheSame(oldItem, newItem);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = newItems.get(newItemPosition);
                            return CommonDataBoundListAdapter.this.areContentsTheSame(oldItem, newItem);
                        }
                    });
                }

                @SuppressLint("StaticFieldLeak")
                @Override
                @MainThread
                protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                    // Example: setItems(a) starts a diff at version 3, and setItems(b) raises the
                    // version to 4 before that diff ends, so a's result is dropped and only b's
                    // diff is applied.
                    if (startVersion != dataVersion) {
                        // ignore update
                        return;
                    }
                    // The new list is installed just before dispatching so that the adapter's
                    // count matches the updates it announces.
                    items = newItems;
                    diffResult.dispatchUpdatesTo(CommonDataBoundListAdapter.this);
                }
            }.execute();
        }
    }

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    public List<T> getItems() {
        return items;
    }
}
