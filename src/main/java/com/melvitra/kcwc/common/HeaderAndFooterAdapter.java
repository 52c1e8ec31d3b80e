package com.melvitra.kcwc.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A MultiTypeAdapter over three lists shown one after another: the header items, the body items
 * and the footer items (load-more state, empty view). Each list has the several names the screens
 * use. Row holders are registered with BaseMultiTypeViewHolder.inject.
 *
 * Clicks: a listener registered for an item class gets the item of a tapped row of that class; a
 * listener registered for a tag gets the item a row reports with onClickItem(tag).
 */
public class HeaderAndFooterAdapter<T> extends MultiTypeAdapter implements BaseMultiTypeViewHolder.ItemEventDispatcher {

    public interface ItemClickListener<T> {
        void onClick(T data);
    }

    /**
     * The items above the body (the screens put a placeholder or a banner here and clear it when
     * the body has rows).
     */
    public final List<Object> headers = new ArrayList<>();
    public final List<Object> headerItems = headers;
    public final List<Object> headItems = headers;

    /** The body items. */
    public final List<T> items;

    public final List<Object> footers = new ArrayList<>();
    public final List<Object> footerItems = footers;
    public final List<Object> footerList = footers;
    public final List<Object> footItems = footers;
    public final List<Object> emptyItems = footers;
    public final List<Object> extraItems = footers;

    private final Map<Object, ItemClickListener> listeners = new HashMap<>();

    private RecyclerView recyclerView;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    bindRowClick(view);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    public HeaderAndFooterAdapter() {
        this(new ArrayList<T>());
    }

    public HeaderAndFooterAdapter(List<T> body) {
        this.items = body != null ? body : new ArrayList<T>();
        setItems(new AllItems());
    }

    // ------------------------------------------------------------------ lists

    @Override
    public List<T> getItems() {
        return items;
    }

    public List<T> getDataList() {
        return items;
    }

    public List<T> getItemList() {
        return items;
    }

    public List<T> getList() {
        return items;
    }

    public List<T> getBodyItems() {
        return items;
    }

    /** The item shown at adapter position {@code position}: header, body or footer. */
    public Object getItem(int position) {
        return position >= 0 && position < getItemCount() ? all().get(position) : null;
    }

    @SuppressWarnings("unchecked")
    private List<Object> all() {
        return (List<Object>) super.getItems();
    }

    /** Headers, then body, then footers, read live. */
    private class AllItems extends AbstractList<Object> {
        @Override
        public Object get(int index) {
            if (index < headers.size()) {
                return headers.get(index);
            }
            index -= headers.size();
            if (index < items.size()) {
                return items.get(index);
            }
            return footers.get(index - items.size());
        }

        @Override
        public int size() {
            return headers.size() + items.size() + footers.size();
        }
    }

    // ------------------------------------------------------------------ listeners

    /** Rows of {@code itemClass} report taps to {@code listener}. */
    public HeaderAndFooterAdapter<T> setItemClickListener(Class<?> itemClass, ItemClickListener listener) {
        return putListener(itemClass, listener);
    }

    /** Rows reporting {@code tag} with onClickItem hand their item to {@code listener}. */
    public HeaderAndFooterAdapter<T> setItemClickListener(String tag, ItemClickListener listener) {
        return putListener(tag, listener);
    }

    public HeaderAndFooterAdapter<T> setOnItemClickListener(Class<?> itemClass, ItemClickListener listener) {
        return putListener(itemClass, listener);
    }

    public HeaderAndFooterAdapter<T> setOnItemClickListener(String tag, ItemClickListener listener) {
        return putListener(tag, listener);
    }

    public HeaderAndFooterAdapter<T> register(Class<?> itemClass, ItemClickListener listener) {
        return putListener(itemClass, listener);
    }

    public HeaderAndFooterAdapter<T> addClickListener(Object key, ItemClickListener listener) {
        return putListener(key, listener);
    }

    public HeaderAndFooterAdapter<T> addItemClickListener(Object key, ItemClickListener listener) {
        return putListener(key, listener);
    }

    public HeaderAndFooterAdapter<T> addClickHandler(Object key, ItemClickListener listener) {
        return putListener(key, listener);
    }

    private HeaderAndFooterAdapter<T> putListener(Object key, ItemClickListener listener) {
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchItemEvent(Object tag, Object data) {
        ItemClickListener listener = listeners.get(tag);
        if (listener == null && tag == null && data != null) {
            listener = listeners.get(data.getClass());
        }
        if (listener != null) {
            listener.onClick(data);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
        rv.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        rv.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView = null;
        super.onDetachedFromRecyclerView(rv);
    }

    /** A row whose item class has a listener reports taps to it. */
    private void bindRowClick(View row) {
        if (recyclerView == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(row);
        final Object item = getItem(position);
        if (item == null || !listeners.containsKey(item.getClass())) {
            return;
        }
        row.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                int pos = recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(v);
                Object current = pos == RecyclerView.NO_POSITION ? item : getItem(pos);
                ItemClickListener listener = current == null ? null : listeners.get(current.getClass());
                if (listener != null) {
                    listener.onClick(current);
                }
            }
        });
    }
}
