/*
 * Builds a price filter panel inside a given container. The panel has a grid of preset ranges read
 * from a string array, plus two text fields for a custom minimum and maximum. Picking a grid item
 * clears the fields, fills the item's priceMin and priceMax from its title and reports it through
 * OnPriceSelectListener. Typing in either field deselects every grid item, and the confirm button
 * checks both fields before reporting the custom range. The text watchers, the grid click handler
 * and markSelected share items and selectedItem so that at most one grid entry is highlighted.
 */
package com.melvitra.kcwc.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格区间筛选
 */
public class PriceFilterView implements AdapterView.OnItemClickListener {

      protected   View             rootView;
      protected   TextView         priceText;
      protected   EditText         minPriceEdit;
      protected   RelativeLayout   minLayout;
      protected   View             splitView;
      protected   EditText         maxPriceEdit;
      protected   RelativeLayout   maxLayout;
      protected   Button           confirmButton;
      protected   GridView         priceGrid;
    private       ViewGroup        parent;
    private       Context          context;
    private       Resources        resources;
    /**
     * Backs the grid adapter directly; getItems returns this same list.
     */
    private       List<DataItem>   items         = new ArrayList<>();
    private       CommonListAdapter<DataItem> adapter       = null;
    /**
     * Holds either the clicked grid item or a placeholder with id -1 created while typing.
     */
    private       DataItem                    selectedItem  = null;
    private       OnPriceSelectListener       listener      = null;
    public interface OnPriceSelectListener {
        void onPriceSelected(DataItem option);

        /**
         * 手动输入价格范围之后回调
         */
        void onPriceRangeSet(String min, String max);
    }

    /**
     * Builds the whole view at once: the layout is inflated and attached to container.
     */
    public PriceFilterView(Context context, ViewGroup container,
            OnPriceSelectListener listener) {
        this.context = context;
        this.resources = context.getResources();
        this.parent = container;
        this.listener = listener;
        initViews();
    }

    /**
     * Shares its logic with maxPriceWatcher. The confirm button turns green only when both fields
     * are non-blank, and any non-empty input deselects every grid item.
     */
    private TextWatcher minPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count,
                final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before,
                final int count) {

            String maxStr = maxPriceEdit.getText().toString();

            if (!HtmlFontUtil.isBlankText(s.toString()) && !HtmlFontUtil.isBlankText(maxStr)) {
                Logger.logFormat("----------- min--------true-------");

                confirmButton.setBackgroundResource(R.drawable.bg_rect_solid_corner_green);
            } else {
                Logger.logFormat("----------- min--------false-------");
                confirmButton.setBackgroundResource(R.drawable.button_bg_22);
            }

            // Empty text, as set by clearInputs or a grid click, leaves the grid selection
            // unchanged.
            if (!TextUtils.isEmpty(s.toString())) {
                selectedItem = new DataItem();

                // No grid item has id -1, because their ids start at 1, so markSelected clears all
                // of them.
                selectedItem.id = -1;

                markSelected(items, selectedItem);
                notifyAdapter();
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };

    /**
     * Mirrors minPriceWatcher with the two fields swapped.
     */
    private TextWatcher maxPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count,
                final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before,
                final int count) {

            String minStr = minPriceEdit.getText().toString();

            if (!HtmlFontUtil.isBlankText(s.toString()) && !HtmlFontUtil.isBlankText(minStr)) {
                Logger.logFormat("----------- max--------true-------");

                confirmButton.setBackgroundResource(R.drawable.bg_rect_solid_corner_green);
            } else {
                Logger.logFormat("----------- max--------false-------");
                confirmButton.setBackgroundResource(R.drawable.button_bg_22);
            }

            if (!TextUtils.isEmpty(s.toString())) {
                selectedItem = new DataItem();
                selectedItem.id = -1;

                markSelected(items, selectedItem);
                notifyAdapter();
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };

    /**
     * Each setText fires its field's watcher; with empty text, the watcher only resets the confirm
     * button background.
     */
    public void clearInputs() {
        maxPriceEdit.setText("");
        minPriceEdit.setText("");
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.common_filter_price, parent, true);
        priceText = (TextView) rootView.findViewById(R.id.priceText);
        minPriceEdit = (EditText) rootView.findViewById(R.id.minPriceEdit);
        minLayout = (RelativeLayout) rootView.findViewById(R.id.minLayout);
        splitView = rootView.findViewById(R.id.splitView);
        maxPriceEdit = (EditText) rootView.findViewById(R.id.priceMaxEdit);
        maxLayout = (RelativeLayout) rootView.findViewById(R.id.maxLayout);
        confirmButton = (Button) rootView.findViewById(R.id.confirmBtn_1);
        priceGrid = (GridView) rootView.findViewById(R.id.priceGridView);
        priceGrid.setOnItemClickListener(this);

        // Checks in order that the minimum is present, that the maximum is present, and that min
        // is strictly below max as integers. For example, 5 and 5 is rejected, while 5 and 8 is
        // reported as the strings "5" and "8".
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Logger.logFormat("----------- max--------onClick-------");
                String maxP = maxPriceEdit.getText().toString();
                String minP = minPriceEdit.getText().toString();

                if (HtmlFontUtil.isBlankText(minP)) {
                    ToastUtil.show(context, "请输入最小价格值，单位万！");

                    return;
                }

                if (HtmlFontUtil.isBlankText(maxP)) {
                    ToastUtil.show(context, "请输入最大价格值，单位万！");

                    return;
                }

                if (Integer.parseInt(minP) >= Integer.parseInt(maxP)) {
                    ToastUtil.show(context, "最小价格不能等于或者大于最大价格值！");
                    return;
                }

                if (listener != null) {
                    listener.onPriceRangeSet(minP, maxP);
                }
            }
        });

        // The watchers are added only after all views are found, because each one reads the other
        // field and the confirm button.
        minPriceEdit.addTextChangedListener(minPriceWatcher);
        maxPriceEdit.addTextChangedListener(maxPriceWatcher);

        initPriceOptions();
    }

    private void initPriceOptions() {
        String[] options = resources.getStringArray(R.array.price_values);

        // key gets the 0-based index and id gets the 1-based one, because i is incremented between
        // the two assignments: the first option has key "0" and id 1.
        int i = 0;
        for (String item : options) {

            DataItem key = new DataItem();
            key.title = item;
            key.key = "" + i++;

            key.id = i;

            items.add(key);
        }

        adapter = new CommonListAdapter<DataItem>(context, R.layout.grid_item2, items) {
            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                bindItem(holder, item);
            }

        };

        priceGrid.setAdapter(adapter);
    }

    private void bindItem(final CommonListAdapter.ViewHolder2 holder, final DataItem item) {
        Button button = (Button) holder.findView(R.id.name);
        button.setText(item.title);
        // The button's selected state mirrors isSelected each time the item is bound.
        if (item.isSelected) {
            button.setSelected(true);
        } else {
            button.setSelected(false);
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {

        if (items.size() <= position) {
            return;
        }

        // 清空数据
        minPriceEdit.setText("");
        maxPriceEdit.setText("");

        // Flags the clicked item; markSelected then clears every other item, and
        // notifyDataSetChanged redraws the grid.
        selectedItem = items.get(position);
        selectedItem.isSelected = true;

        if (listener != null) {
            // priceMin and priceMax are filled only when a listener exists, just before that
            // listener is notified.
            applyPriceRange(selectedItem);

            listener.onPriceSelected(selectedItem);
        }
        markSelected(items, selectedItem);

        adapter.notifyDataSetChanged();
    }

    /**
     * Three titles are special-cased. Any other title must be min-max followed by one trailing
     * unit character, or parsing throws. For example, "10-15万" gives index 2, priceMin 10 and
     * priceMax from substring(3, 5) = 15.
     */
    private void applyPriceRange(DataItem key) {
        String value = key.title;

        if ("不限".equals(value)) {
            key.priceMin = 0;
            key.priceMax = 0;
        } else if ("3万以下".equals(value)) {
            key.priceMin = 0;
            key.priceMax = 3;
        } else if ("100万以上".equals(value)) {
            key.priceMin = 100;
            key.priceMax = 9999;
        } else {
            int index = value.indexOf("-");
            key.priceMin = Integer.parseInt(value.substring(0, index));
            key.priceMax = Integer.parseInt(value.substring(index + 1, value.length() - 1));

        }
    }

    /**
     * Only clears flags and never sets isSelected, so callers must flag the selected item
     * themselves.
     */
    private void markSelected(List<DataItem> origin, DataItem selectedKey) {
        for (DataItem key : origin) {
            if (key.id != selectedKey.id) {
                key.isSelected = false;
            }
        }
    }

    public List<DataItem> getItems() {
        return items;
    }

    /**
     * Does nothing until initPriceOptions has created the adapter.
     */
    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
