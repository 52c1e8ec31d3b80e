/*
 * Shows the province characters in an eight-column grid inside a bottom popup. The parent
 * constructor calls createContentView, which builds a fixed-size cell for each character and
 * highlights the one equal to the current value. A tap hands the character to the listener if one
 * is set, and otherwise just closes the popup.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.melvitra.kcwc.util.DensityUtil2;

/**
 * Bottom popup that lets the user pick the province character a licence plate starts with. The
 * character passed in is shown as the current choice.
 */
public class CarNumWindow extends BottomPushPopupWindow<String> {

    /**
     * The listener receives the tapped character. The popup stays open after a tap unless the
     * listener dismisses it.
     */
    public interface OnSelectListener {
        void onSelect(String s);
    }

    /**
     * There are 31 entries, so with eight columns the last row holds seven cells.
     */
    private static final String[] PROVINCES = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋",
            "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"
    };
    private static final int COLUMNS = 8;

    private OnSelectListener onSelectListener;

    public CarNumWindow(Context context, String current) {
        super(context, current);
    }

    @Override
    protected View createContentView(String current) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setBackgroundColor(Color.parseColor("#EEEEEE"));
        int pad = DensityUtil2.dip2px(context, 6);
        grid.setPadding(pad, pad, pad, pad);
        // The width left after the grid padding is split into eight columns. With a 1080px screen
        // and a 12px pad, that gives (1080 - 24) / 8 = 132px per column.
        int cellWidth = (context.getResources().getDisplayMetrics().widthPixels - 2 * pad) / COLUMNS;
        int cellHeight = DensityUtil2.dip2px(context, 44);
        for (final String province : PROVINCES) {
            TextView cell = new TextView(context);
            cell.setText(province);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(16);
            boolean selected = province.equals(current);
            cell.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            cell.setBackgroundColor(selected ? Color.parseColor("#FF7F2C") : Color.WHITE);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Each cell is one pad narrower than its column. Half a pad of margin on each side
            // brings every cell back to the full column width.
            params.width = cellWidth - pad;
            params.height = cellHeight;
            params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            cell.setLayoutParams(params);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after construction, when the
                    // grid already exists, still takes effect.
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(province);
                    } else {
                        dismiss();
                    }
                }
            });
            grid.addView(cell);
        }
        return grid;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
