/*
 * RecyclerView row showing a title, a numeric input, a unit and an optional star. register adds a
 * binder to a MultiTypeAdapter that inflates the row layout and hands each TitleAndUnitItem to
 * bind. The holder keeps the item it is bound to, and its text watcher writes every edit back into
 * that item's value. The item list therefore holds what the user typed. bind copies the item into
 * the views and installs a filter that limits decimals using item.maxDecimals.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class TitleAndUnitHolder extends RecyclerView.ViewHolder {
    private static final int layoutId = R.layout.public_praise_item_holder2;
    TitleAndUnitItem item;

    /**
     * Returns the same adapter so registrations can be chained.
     */
    public static MultiTypeAdapter register(MultiTypeAdapter adapter) {
        adapter.register(TitleAndUnitItem.class, new ItemViewBinder() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
                bindHolder((TitleAndUnitHolder) holder, (TitleAndUnitItem) item);
            }

            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return createHolder(inflater, parent);
            }

            @NonNull
            protected TitleAndUnitHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                View view = inflater.inflate(layoutId, parent, false);
                return new TitleAndUnitHolder(view);
            }

            protected void bindHolder(@NonNull TitleAndUnitHolder holder, @NonNull TitleAndUnitItem item) {
                holder.bind(item);
            }
        });
        return adapter;
    }

    public interface ValueChangeListener {
        void onValueChanged(TitleAndUnitItem item, String value);
    }

    @BindView(R.id.star)
    TextView star;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.unit)
    TextView unit;

    public TitleAndUnitHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This reset has to come before the watcher is attached. The watcher writes to item, which
        // is still null at this point, so clearing the text with the watcher in place would fail.
        resetViews();
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every text change, including the setText in bind. A null item.value
                // becomes an empty string at that point, because setText(null) leaves the field
                // empty.
                item.value = editable.toString();
            }
        });
    }

    private void resetViews() {
        this.title.setText("");
        this.num.setHint("");
        this.num.setText(null);
    }

    public void bind(TitleAndUnitItem titleAndUnitItem) {
        // Must be assigned before setText and setFilters, because the watcher and the filter both
        // read item.
        item = titleAndUnitItem;
        unit.setText(item.unit);
        title.setText(item.title);
        num.setHint(item.hint);
        num.setText(item.value);
        star.setVisibility(item.showStar ? View.VISIBLE : View.GONE);
        // Typing "." into an empty field becomes "0.". Once the text contains a dot, further input
        // after the dot is rejected when that part already has maxDecimals digits. For example,
        // with maxDecimals 2, "3.14" gives ".14", whose length 3 equals 2 + 1. Returning null
        // accepts the input as typed.
        num.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    // The limit applies only when inserting after the dot. With "3.14" and the
                    // cursor before the dot, typing 5 still gives "53.14". setFilters replaces the
                    // whole filter array on each bind, so filters do not pile up.
                    if (dstart > index && mlength == item.maxDecimals + 1) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * Row data that also carries validators through ValidationChain. It defaults to showing the
     * star and allowing 2 decimals. The setters return TitleAndUnitItem so a chain of calls keeps
     * the subtype.
     */
    public static final class TitleAndUnitItem extends ValidationChain {
        public boolean showStar = true;

        public String unit;
        public String title;
        public String hint;
        public String value;
        public int maxDecimals = 2;

        public TitleAndUnitItem setMaxDecimals(int maxDecimals) {
            this.maxDecimals = maxDecimals;
            return this;
        }

        public TitleAndUnitItem setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public TitleAndUnitItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public TitleAndUnitItem setValue(String value) {
            this.value = value;
            return this;
        }

        public TitleAndUnitItem setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public TitleAndUnitItem setShowStar(boolean showStar) {
            this.showStar = showStar;
            return this;
        }
    }
}
