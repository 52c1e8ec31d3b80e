/*
 * Binds one legend row for each chart series and lets the user turn that series on or off. Each
 * ChartItemData holds the series, a selected flag that defaults to true, a ClickChecker that the
 * section answers by counting selected rows, and a callback the section uses to rebuild the chart.
 * A click flips the flag, restyles the row and fires the callback, except that the last selected
 * series cannot be turned off.
 */
package com.melvitra.kcwc.me.prizeforward.linechart;

import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ChartItemBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChartItemViewHolder extends BaseBindMultiTypeViewHolder {
    @Override
    public void bind(Object o) {
        bindItem((ChartItemData) o);
    }


    public static void register(MultiTypeAdapter mAdapter) {
        BaseMultiTypeViewHolder.inject(mAdapter, R.layout.chart_item, ChartItemViewHolder.class);
    }

    public ChartItemViewHolder(View view) {
        super(view);
    }

    public void bindItem(ChartItemData item) {
        // The base bind stores the item as bindData, which every cast below reads.
        super.bind(item);
        ((ChartItemBinding) binding).setItem(this);

        ((ChartItemBinding) binding).labelText.setSolidColor(((ChartItemData) bindData).series.getColor());
        // Colours the badge and label with the series colour, then applies the selection styling.
        // updateSelectionState sets both the selected and unselected styles, so the row shows the
        // current flag whatever it showed before.
        ViewUtil.setTextShow(((ChartItemBinding) binding).unitText, ((ChartItemData) bindData).series.getLabel());
        ((ChartItemBinding) binding).unitText.setTextColor(((ChartItemData) bindData).series.getColor());

        updateSelectionState();
    }

    public void onClickItem() {
        // Blocks a deselect when the checker refuses. With one series selected, clicking that
        // series does nothing, but clicking an unselected series still selects it.
        if (!((ChartItemData) bindData).clickChecker.isCanClick() && ((ChartItemData) bindData).selected) {
            return;
        }

        ToastUtil.log("onClickItem",  ((ChartItemBinding) binding).getRoot().isSelected());

        ((ChartItemData) bindData).selected = !((ChartItemData) bindData).selected;
        // The row is restyled before the callback, so the view already matches the flag when the
        // chart is rebuilt.
        updateSelectionState();
        ((ChartItemData) bindData).callback.onSuccess(((ChartItemData) bindData).selected);
    }

    /**
     * A selected row gets a stroke of width 2 in the series colour and a selected root view. An
     * unselected row gets a stroke of width 1 in a fixed colour.
     */
    private void updateSelectionState() {
        if (((ChartItemData) bindData).selected) {
            ((ChartItemBinding) binding).valueText.setStroke(2, ((ChartItemData) bindData).series.getColor());
            ((ChartItemBinding) binding).getRoot().setSelected(true);
        } else {
            ((ChartItemBinding) binding).valueText.setStroke(1, 0xffeeeeee);
            ((ChartItemBinding) binding).getRoot().setSelected(false);
        }
    }

    @Override
    public void clearViewState() {

    }

    /**
     * Answers whether the bound row may be switched off.
     */
    interface ClickChecker {
        boolean isCanClick();
    }

    public static class ChartItemData {
        public boolean selected = true;

        public ChartItemData() {
        }


        public ChartItemData setSeries(ChartSeries series) {
            this.series = series;
            return this;
        }

        public ChartSeries series;


        public SuccessCallback<Boolean> callback;

        public ChartItemData setClickChecker(ClickChecker clickChecker) {
            this.clickChecker = clickChecker;
            return this;
        }

        public ClickChecker clickChecker;


        public ChartItemData setCallback(SuccessCallback<Boolean> callback) {
            this.callback = callback;
            return this;
        }


        public ChartItemData setSelected(boolean selected) {this.selected = selected; return this;}


        /**
         * Returns the first entry whose X exactly equals the given entry's X, or null when there
         * is none. The marker uses this to line up points across series.
         */
        public Entry findMatchingEntry(Entry entry) {
            for (Entry e : series.getEntries()) {
                if (e.getX() == entry.getX()) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * config a chart
     **/
    public interface ChartSeries {
        int getColor();

        CharSequence getLabel();

        ArrayList<Entry> getEntries();
    }

}
