/*
 * Built through a Builder: the items are copied into the window's own list, shown by an inner
 * RecyclerView adapter, and the inflated binding is given this window. The selected index is
 * shared by the adapter and confirm: row clicks change it and rebind every row, and confirm reads
 * it after dismissing. The window covers the screen over a translucent dark background, and a
 * click on the root view cancels.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.databinding.ChoosePopWindowBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup listing choices. Tapping a row selects it (the first row is selected at the
 * start); the right text (confirm) reports the selected item to the OnResultListener and closes,
 * the left text (cancel) or a tap outside the list closes without a result. Items are PopItems
 * (shown by getShowText) or any object (shown by toString).
 */
public class ChoosePopWindow extends PopupWindow {
    private final ChoosePopWindowBinding binding;
    private final List<Object> items = new ArrayList<>();
    private final OnResultListener listener;
    /**
     * Starts at 0, so the first item is reported even if no row was tapped; with an empty list
     * confirm reports nothing because its range check fails.
     */
    private int selected;

    private ChoosePopWindow(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        // Copied, so later changes to the builder's list do not reach the rows; a null list gives
        // an empty popup.
        if (builder.items != null) {
            items.addAll(builder.items);
        }
        listener = builder.listener;

        binding = ChoosePopWindowBinding.inflate(LayoutInflater.from(context));
        // Hands this window to the binding's variable; executePendingBindings applies it at once
        // instead of on the next frame.
        binding.setPopWindow(this);
        binding.executePendingBindings();
        binding.leftText.setText(builder.cancelText);
        binding.rightText.setText(builder.confirmText);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new ItemAdapter());
        // Clicks on the root outside the list close the popup; rows have their own click
        // listeners, so taps on them stop there.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With key focus the popup receives the back key, which dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Black at alpha 0x66, about 40% opaque, dimming the screen behind the list.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    /** Closes without a result. */
    public void cancel() {
        dismiss();
    }

    /** Reports the selected item and closes. */
    public void confirm() {
        // The window closes first and the listener is called after; the range check guards an
        // empty list or an index of -1.
        dismiss();
        if (listener != null && selected >= 0 && selected < items.size()) {
            listener.onResult(items.get(selected));
        }
    }

    /**
     * Used for each row's text; an item that is not a PopItem goes through String.valueOf, so a
     * null item shows as the text null.
     */
    static String showText(Object item) {
        if (item instanceof PopItem) {
            return ((PopItem) item).getShowText();
        }
        return String.valueOf(item);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code: 14dp padding, centred 16sp text, full list
            // width.
            TextView textView = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(showText(items.get(position)));
            boolean isSelected = position == selected;
            // Selection is shown only by text and background colour, worked out again on every
            // bind.
            textView.setTextColor(isSelected ? 0xFFFF7F2C : 0xFF333333);
            textView.setBackgroundColor(isSelected ? 0xFFF5F5F5 : Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the row's position at click time rather than the
                    // position captured at bind; if it is NO_POSITION (-1), confirm then reports
                    // nothing. notifyDataSetChanged rebinds every row so the old highlight clears.
                    selected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** A choice that supplies its own display text. */
    public interface PopItem {
        String getShowText();
    }

    /** A choice made of a display text and a value. */
    public static class PopItem2 implements PopItem {
        public String text;
        public String name;
        public String title;
        public String value;

        /**
         * The one text fills text, name and title; only text is shown.
         */
        public PopItem2(String text, String value) {
            this.text = text;
            this.name = text;
            this.title = text;
            this.value = value;
        }

        @Override
        public String getShowText() {
            return text;
        }
    }

    public interface OnResultListener {
        void onResult(Object item);
    }

    public static class Builder {
        private Context context;
        private List<?> items;
        private OnResultListener listener;
        /**
         * Default button labels, kept unless setCancelText or setConfirmText replace them.
         */
        private String cancelText = "取消";
        private String confirmText = "确定";

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setActivity(Activity activity) {
            return setContext(activity);
        }

        public Builder setItems(List<?> items) {
            this.items = items;
            return this;
        }

        public Builder setData(List<?> items) {
            return setItems(items);
        }

        public Builder setOnResultListener(OnResultListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This method and the two after it are other names for setOnResultListener; whichever is
         * called last sets the listener.
         */
        public Builder setListener(OnResultListener listener) {
            return setOnResultListener(listener);
        }

        public Builder setResultListener(OnResultListener listener) {
            return setOnResultListener(listener);
        }

        public Builder setOnChooseListener(OnResultListener listener) {
            return setOnResultListener(listener);
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * A context must be set first through setContext or setActivity, since the constructor
         * inflates its layout from builder.context.
         */
        public ChoosePopWindow build() {
            return new ChoosePopWindow(this);
        }
    }
}
