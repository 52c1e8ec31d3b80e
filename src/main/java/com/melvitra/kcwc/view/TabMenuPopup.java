/*
 * Shows every result type as a four-column grid of bordered cells in a full-width popup anchored
 * below a view. The type flagged isClick when the popup is built becomes both the starting and the
 * current choice, and is drawn highlighted. A tap rewrites isClick across the caller's own list,
 * stores the type and dismisses. The caller learns the result only by querying after dismissal.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.mvp.model.SeekTypeBean;

import java.util.List;

/**
 * A drop-down under the result tabs that lists every result type in a grid. Tapping a type marks
 * it as the clicked one in the list (isClick), remembers it and closes the popup; the screen then
 * reads getSelectedType() and isSelectionChanged() in its dismiss listener.
 */
public class TabMenuPopup extends PopupWindow {

    private static final int COLUMNS = 4;

    private final List<SeekTypeBean> types;
    private SeekTypeBean selectedType;
    /**
     * The first type with isClick set when the popup is built, or null if none is set. It stays
     * fixed so isSelectionChanged can compare against it.
     */
    private SeekTypeBean initialType;

    public TabMenuPopup(Context context, List<SeekTypeBean> types) {
        super(context);
        this.types = types;
        for (SeekTypeBean type : types) {
            if (type.isClick) {
                initialType = type;
                break;
            }
        }
        selectedType = initialType;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, focusable and outside-touchable together let a tap
        // outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(buildContent(context));
    }

    private View buildContent(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        // Each column gets a quarter of the screen width inside the root padding. The cell is
        // pad/2 narrower to leave room for its pad/4 margins on both sides. At density 2 on a 1080
        // px screen: pad is 24, the column 258, and the cell 246 plus 12 of margin.
        int cellWidth = (context.getResources().getDisplayMetrics().widthPixels - pad * 2) / COLUMNS;
        for (final SeekTypeBean type : types) {
            TextView cell = new TextView(context);
            cell.setText(type.name);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setSingleLine();
            // Compared by identity, so the highlight follows the same list object, not an equal
            // one.
            boolean selected = type == selectedType;
            cell.setTextColor(selected ? 0xFF1FB497 : 0xFF333333);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            bg.setStroke((int) density, selected ? 0xFF1FB497 : 0xFFDDDDDD);
            cell.setBackground(bg);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cellWidth - pad / 2;
            lp.height = (int) (32 * density);
            lp.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(type);
                }
            });
            grid.addView(cell, lp);
        }
        root.addView(grid);
        return root;
    }

    private void select(SeekTypeBean type) {
        for (SeekTypeBean each : types) {
            // Clears every other type's flag, so only the tapped type stays marked in the shared
            // list.
            each.isClick = each == type;
        }
        selectedType = type;
        dismiss();
    }

    public SeekTypeBean getSelectedType() {
        return selectedType;
    }

    /** Whether the user tapped a type other than the one selected when the popup opened. */
    public boolean isSelectionChanged() {
        // Re-tapping the starting type also dismisses the popup but counts as no change. With no
        // tap at all, selectedType still equals initialType, so the result is false as well.
        return selectedType != null && selectedType != initialType;
    }

    public boolean isChanged() {
        return isSelectionChanged();
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }
}
