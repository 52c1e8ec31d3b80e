/*
 * Builds a horizontal row of four equal-width, centred text columns in code, with no layout file,
 * and fills it from one ranking entry as a list item binder. The public type field, set by the
 * owner, decides whether the rate column is shown. Position 0 is drawn as the bold header row.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.KeyStatisticModel;

/**
 * One row of a sales ranking on the key statistics page: salesman, count, rate and speed. type
 * "rob" (grab ranking) has no rate column; "deal" (handling ranking) has all four. The first row
 * of the list is the column header and is shown bold.
 */
public class RankTabView extends LinearLayout implements BaseRVAdapter.ItemBinder<KeyStatisticModel.SalerSureSortBean> {

    /**
     * Only the exact value "rob" hides the rate column. Any other value, null included, shows it.
     */
    public String type;

    private final TextView salerText;
    private final TextView countText;
    private final TextView percentText;
    private final TextView timeText;

    public RankTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8dp is converted to pixels for the screen density; at density 2 this gives 16px above
        // and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        salerText = addColumn(context);
        countText = addColumn(context);
        percentText = addColumn(context);
        timeText = addColumn(context);
    }

    private TextView addColumn(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Width 0 with weight 1 for each column makes the columns share the row width equally.
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    @Override
    public void bind(KeyStatisticModel.SalerSureSortBean bean, int position, Object... data) {
        boolean header = position == 0;
        int style = header ? Typeface.BOLD : Typeface.NORMAL;
        // Data rows are numbered by position, so with the header at 0 the first entry reads "1.
        // name". A null salesman shows only the number.
        salerText.setText(header ? bean.saler : position + ". " + (bean.saler == null ? "" : bean.saler));
        countText.setText(bean.count);
        percentText.setText(bean.percent);
        timeText.setText(bean.avg_time);
        // The typeface is set on every bind because row views are reused, so a view that once held
        // the header does not stay bold.
        for (TextView view : new TextView[]{salerText, countText, percentText, timeText}) {
            view.setTypeface(null, style);
        }
        // GONE removes the column from the layout, so the three remaining weights split the full
        // width.
        percentText.setVisibility("rob".equals(type) ? GONE : VISIBLE);
    }
}
