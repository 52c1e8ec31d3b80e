/*
 * Generic RecyclerView adapter over a list of T that inflates one layout for every row and leaves
 * filling each row to the subclass's convert. onCreateViewHolder and onBindViewHolder route into
 * createItemViewHolder and bindItemView, which attaches click and long-click handlers that pass
 * the row's item and position to an optional ItemEventListener. Binding, the click handlers and
 * the mutators setData, addData and removeItem all share one list reference, and each mutator
 * refreshes the whole list with notifyDataSetChanged.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter {

    protected LayoutInflater inflater;
    protected Context context;
    /**
     * May be null, in which case getItemCount reports 0. setData and addData either keep this list
     * object or replace it.
     */
    protected List<T> data;
    protected int layoutId;
    private ItemEventListener itemListener;
    /**
     * The RecyclerView seen by the first createItemViewHolder call; it is handed to listener
     * callbacks as the parent argument.
     */
    protected ViewGroup parent;

    /**
     * Returns this so it can be chained after construction. With a null listener, taps do nothing.
     */
    public CommonAdapter setItemListener(ItemEventListener listener) {
        itemListener = listener;
        return this;
    }

    public ItemEventListener getItemListener() {
        return itemListener;
    }

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // No convert view is passed and the position is -1 at creation; the real position is
        // stored later by bindItemView.
        final ViewHolder holder =
                ViewHolder.get(context, null, parent, layoutId, -1);

        // Only the first parent is kept, so later creations do not change what listener callbacks
        // receive.
        if (this.parent == null)
            this.parent = parent;

        return holder;
    }

    /**
     * Reads the holder's adapter position when called, not when bound, so it reflects inserts and
     * removals made after binding.
     */
    protected int getHolderPosition(RecyclerView.ViewHolder holder) {


        return holder.getAdapterPosition();
    }

    /**
     * Hook for subclasses; by default every row is clickable. setClickListeners passes a view type
     * here, while bindClickListeners passes a position.
     */
    protected boolean isViewTypeClickable(int position) {
        return true;
    }

    @Deprecated
    protected void bindClickListeners(final ViewGroup parent,
                                      final ViewHolder holder, int position) {
        if (!isViewTypeClickable(position)) {
            return;
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    int position = getHolderPosition(holder);
                    itemListener.onItemClick(parent, v, data.get(position), position);
                }
            }

        });
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    int position = getHolderPosition(holder);
                    return itemListener.onItemLongClick(parent, v, data.get(position), position);
                }
                return false;
            }
        });
    }

    /**
     * Order matters: the holder gets its position first, then listeners, then convert fills the
     * views from data.get(position).
     */
    public void bindItemView(ViewHolder holder, final int position) {

        holder.setPosition(position);

        setClickListeners(position, holder);

        convert(holder, data.get(position));
    }

    protected void setClickListeners(final int position, final ViewHolder holder) {
        // When the subclass rejects this view type, no listeners are set here.
        if (!isViewTypeClickable(getItemViewType(position)))
            return;
        // The click reports the position captured at bind time, while the long click below asks
        // the holder for its current position.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(parent, v, data.get(position), position);
                }
            }

        });


        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    int position = getHolderPosition(holder);
                    return itemListener.onItemLongClick(parent, v, data.get(position), position);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public abstract void convert(ViewHolder holder, T o);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * An existing list is refilled in place from a copy, so the adapter never holds the caller's
     * list. The copy also keeps items when the caller passes the adapter's own list from getData,
     * because clear runs before addAll. A null argument empties the list. With no existing list,
     * the passed reference is adopted as is.
     */
    public void setData(List<T> data) {

        if (this.data != null) {
            if (data != null) {
                List<T> temp = new ArrayList<>();
                temp.addAll(data);
                this.data.clear();
                this.data.addAll(temp);
            } else {
                this.data.clear();
            }

        } else {
            this.data = data;
        }

        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored without a refresh; for example, with 3 items, position 3
     * or -1 does nothing.
     */
    public void removeItem(int position) {
        if (data != null && data.size() > position && position > -1) {

            data.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument does nothing and skips the refresh. Items go into a fresh copy, which
     * becomes the backing list when none existed yet.
     */
    public void addData(List<T> data) {
        if (data != null) {
            List<T> temp = new ArrayList<>();
            temp.addAll(data);
            if (this.data != null) {
                this.data.addAll(temp);
            } else {
                this.data = temp;
            }
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return this.data;
    }

    /**
     * Returns null instead of throwing when pos is out of range or there is no list.
     */
    public T getItem(int pos) {
        T item = null;
        if (pos > -1 && data != null && data.size() > pos)

            item = data.get(pos);
        return item;
    }

}
