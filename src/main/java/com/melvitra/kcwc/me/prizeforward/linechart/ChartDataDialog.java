/*
 * Acts as the line chart's marker. The chart library calls refreshContent with the touched entry
 * and then calls draw with its screen position. draw opens a popup with one row for each selected
 * series that has a point at the same X, showing the series colour, label and integer Y value, and
 * uses the touched entry's data as the title. The items list is the same one the chart
 * configurator holds, so selection changes made in the legend show up in the next popup. A
 * repeated draw at the same position is skipped until dismiss clears the remembered position.
 */
package com.melvitra.kcwc.me.prizeforward.linechart;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.ChartPopUpBinding;
import com.melvitra.kcwc.databinding.ChartPopUpItemBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChartDataDialog implements IMarker {
    private ChartPopUpBinding binding;
    private Activity activity;
    EasyPopup popup;

    private List<ChartItemViewHolder.ChartItemData> items;
    /**
     * Position of the last draw that was handled. It starts at (0,0) and dismiss resets it there,
     * so a first draw at exactly (0,0) is skipped.
     */
    private float[] lastOffset = new float[]{0f,0f};
    HeaderAndFooterAdapter adapter;
    private View anchorView;
    /**
     * Set by refreshContent and read by draw, which dereferences it; refreshContent must therefore
     * run before draw.
     */
    private Entry selectedEntry;

    public ChartDataDialog(View anchor) {
        this.anchorView = anchor;
        // The host activity is found from the anchor view because draw needs it later to inflate
        // the popup layout.
        activity = ViewUtil.getActivityFromView(anchor);
    }

    public ChartDataDialog setItems(ArrayList<ChartItemViewHolder.ChartItemData> items) {
        this.items = items;
        return this;
    }

    public void dismiss() {
        // Clearing the remembered position lets the next draw at the same point show the popup
        // again.
        lastOffset = new float[]{0f,0f};
        if (popup == null) {
            return;
        }
        popup.dismiss();
    }

    @Override
    public MPPointF getOffset() {
        return null;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return null;
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        ToastUtil.log("IMarker refreshContent", e, highlight);

        selectedEntry = e;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ToastUtil.log("IMarker" , "draw", posX, posY);

        // The library draws the marker on every frame, and this check keeps the popup from being
        // rebuilt while the touch point stays where it is.
        if (lastOffset[0] == posX && lastOffset[1] == posY) {
            return;
        }

        ToastUtil.log("IMarker" , "draw ing");

        lastOffset[0] = posX;
        lastOffset[1] = posY;
        ArrayList<PopupItemData> popupItemDatas = new ArrayList<>();
        selectedEntry.getX();
        // Only selected series add rows, and a series without a point at the touched X is left
        // out, so there can be fewer rows than selected series.
        for (ChartItemViewHolder.ChartItemData chartItemData : items) {
            if (chartItemData.selected) {
                Entry entry = chartItemData.findMatchingEntry(selectedEntry);
                if (entry == null) {
                    continue;
                }
                // The Y value is truncated to int, so 523.8 shows as 523.
                popupItemDatas.add(new PopupItemData(chartItemData.series.getColor(), chartItemData.series.getLabel(), (int) entry.getY()));
            }
        }

        // A popup still showing from an earlier touch is closed before the field is replaced by a
        // new one.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        popup = EasyPopup.create()
                .setContentView(activity, R.layout.chart_pop_up)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();
        binding = DataBindingUtil.bind(popup.getContentView());
        binding.setDialog(this);

        // Each popup gets a new adapter. The row holder is registered before rows are added so the
        // adapter can bind PopupItemData.
        adapter = new HeaderAndFooterAdapter();
        ChartPopItem.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        adapter.getItems().clear();
        adapter.getItems().addAll(popupItemDatas);
        adapter.notifyDataSetChanged();

        // The touched entry must carry non-null data, because toString is called on it directly.
        ViewUtil.setTextShow(binding.titleText, selectedEntry.getData().toString());

        // posX is used as the horizontal offset from the anchor, so the popup follows the touched
        // point along the chart.
        popup.showAtAnchorView(anchorView, 3, 1, (int) posX, 0);
    }


    /**
     * One popup row: the series colour, its label and the truncated value.
     */
    public static class PopupItemData {

        public PopupItemData(int color, CharSequence label, int value) {
            this.color = color;
            this.label = label;
            this.value = value;
        }

        int color;
        CharSequence label;
        int value;
    }

    public static class ChartPopItem extends BaseBindMultiTypeViewHolder {
        @Override
        public void bind(Object o) {
            bindPopItem((PopupItemData) o);
        }

        public static void register(MultiTypeAdapter mAdapter) {
            BaseMultiTypeViewHolder.inject(mAdapter, R.layout.chart_pop_up_item, ChartPopItem.class);
        }

        public ChartPopItem(View view) {
            super(view);
        }

        /**
         * Colours the value badge and both texts with the series colour. The label goes into
         * unitText and the number into nameText.
         */
        public void bindPopItem(PopupItemData item) {
            super.bind(item);

            ((ChartPopUpItemBinding)binding).valueText.setSolidColor(((PopupItemData)bindData).color);
            ((ChartPopUpItemBinding)binding).unitText.setTextColor(((PopupItemData)bindData).color);
            ((ChartPopUpItemBinding)binding).unitText.setText(((PopupItemData)bindData).label);
            ((ChartPopUpItemBinding)binding).nameText.setTextColor(((PopupItemData)bindData).color);
            ((ChartPopUpItemBinding)binding).nameText.setText(((PopupItemData)bindData).value + "");
        }

        @Override
        public void clearViewState() {

        }
    }

}
