/*
 * Builds a horizontal strip of filter cells over a list of TagItem objects and sends each cell's
 * click to that item's listener. The constructor wires the PatTagBinding to this holder and gives
 * its RecyclerView a horizontal LinearLayoutManager and a TagAdapter. The holder keeps the
 * caller's list itself, not a copy, so the adapter reads it live. create gives an item whose click
 * opens a pop-up at the bottom of the screen and hands the picked choice, cast to the choice type,
 * to a TagSelectListener.
 */
package com.melvitra.kcwc.me.patcommon;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.databinding.CommonFilterLayout6Binding;
import com.melvitra.kcwc.databinding.PatTagBinding;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter row of the pat list screens: one common_filter_layout6 cell per TagItem in the
 * activity_pat_base_tag RecyclerView. A cell click runs its item's listener; items made by create
 * open a ChoosePopWindow of their choices and hand the chosen one to a TagSelectListener.
 */
public class TagRVHolder {

    /**
     * create calls this with the pop-up's result, and only when a listener was given.
     */
    public interface TagSelectListener<T> {
        void onSelect(T item);
    }

    /** One filter cell: the text it shows and what a click does. */
    public static class TagItem {
        public String text;
        /**
         * Package-private so TagViewHolder.onTagClick can read it; null makes the cell's click do
         * nothing.
         */
        View.OnClickListener listener;

        public TagItem setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Same as setText: both fill the text the cell shows.
         */
        public TagItem setTitle(String title) {
            return setText(title);
        }

        public TagItem setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    private final PatTagBinding binding;
    /**
     * Read by TagAdapter on every bind and count, so adding to or removing from this list changes
     * what the strip shows once the adapter is told.
     */
    private final List<TagItem> items;

    public TagRVHolder(PatTagBinding binding, List<TagItem> items) {
        this.binding = binding;
        this.items = items;
        binding.setTagViewHolder(this);
        RecyclerView recyclerView = binding.tagRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new TagAdapter());
    }

    /** A tag titled title whose click lets the user pick one of choices. */
    public static <T extends ChoosePopWindow.PopItem> TagItem create(String title,
            final List<? extends T> choices, final TagSelectListener<T> listener) {
        // The listener is set after construction because the anonymous click handler is built
        // around the final choices and listener captured here.
        final TagItem item = new TagItem().setText(title);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new window is built on every click; a null choices list becomes an empty one,
                // so the pop-up still opens, just with nothing to pick.
                ChoosePopWindow window = new ChoosePopWindow.Builder()
                        .setContext(v.getContext())
                        .setItems(choices == null ? new ArrayList<T>() : choices)
                        .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                            // The cast is unchecked: T is erased, so whatever object the window
                            // returns reaches onSelect as it is.
                            @SuppressWarnings("unchecked")
                            @Override
                            public void onResult(Object result) {
                                if (listener != null) {
                                    listener.onSelect((T) result);
                                }
                            }
                        }).build();
                // Anchors on the Activity's decor view when the cell's context is an Activity,
                // else on the cell's root view; Gravity.BOTTOM with offsets 0, 0 puts the window
                // at the bottom edge.
                View anchor = v.getContext() instanceof Activity
                        ? ((Activity) v.getContext()).getWindow().getDecorView() : v.getRootView();
                window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        });
        return item;
    }

    public static <T extends ChoosePopWindow.PopItem> TagItem createItem(String title,
            List<? extends T> choices, TagSelectListener<T> listener) {
        return create(title, choices, listener);
    }

    /** A filter cell; the cell's binding calls onTagClick. */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        final CommonFilterLayout6Binding cell;
        TagItem item;

        TagViewHolder(CommonFilterLayout6Binding cell) {
            super(cell.getRoot());
            this.cell = cell;
            cell.setTagViewHolder(this);
        }

        /**
         * RecyclerView reuses holders, so bind swaps in the item of the new position and the next
         * click goes to that item.
         */
        void bind(TagItem item) {
            this.item = item;
            cell.filterTitle.setText(item.text);
        }

        public void onTagClick() {
            if (item != null && item.listener != null) {
                // Passes the cell's root view, so a listener made by create takes the pop-up's
                // context from the cell.
                item.listener.onClick(itemView);
            }
        }
    }

    private class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The third argument is false because the RecyclerView attaches the cell itself.
            return new TagViewHolder(CommonFilterLayout6Binding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
