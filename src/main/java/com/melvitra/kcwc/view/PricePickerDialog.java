/*
 * Builds a drop-down popup whose content is rebuilt from the item list on each showAt. The list is
 * cleared, loadItems refills it, and buildContent turns it into a four-column grid of tappable
 * cells plus a row for typing a custom minimum and maximum. Cells and the custom row share the
 * items list through their isSelected marks: a tapped cell marks only its own item, and a
 * confirmed custom range clears every mark. The listener interface chains each default method to a
 * second name, so implementers override whichever they use.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.entity.DataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The price filter that drops down under the list's price tab: preset price ranges to tap, and a
 * min/max pair for a range of one's own. The presets come from loadItems (by default
 * loadPriceItems, a standard set in the dialog's unit, "万" unless given); screens override either
 * to use the server's ranges through addPriceItem.
 */
public abstract class PricePickerDialog extends PopupWindow {

    /** Told of the choice. The screens use one of two names for each event. */
    public interface OnPriceSelectedListener {
        /**
         * Forwards to onPriceItem; onPriceRangeInput likewise forwards to onCustomPrice.
         */
        default void onPriceItemSelected(DataItem item) {
            onPriceItem(item);
        }

        default void onPriceItem(DataItem item) {
        }

        default void onPriceRangeInput(String min, String max) {
            onCustomPrice(min, max);
        }

        default void onCustomPrice(String min, String max) {
        }
    }

    protected final Context context;
    protected final List<DataItem> items = new ArrayList<>();
    /** The same list as items. */
    protected final List<DataItem> priceItems = items;
    protected final String unit;
    private final OnPriceSelectedListener listener;

    public PricePickerDialog(Context context, OnPriceSelectedListener listener) {
        this(context, listener, "万");
    }

    public PricePickerDialog(Context context, OnPriceSelectedListener listener, String unit) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.unit = unit;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the two price fields can take keyboard input. The transparent background,
        // with outside touches on, lets a tap outside close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Fills items; by default through loadPriceItems. */
    public void loadItems() {
        loadPriceItems();
    }

    /** The standard ranges in the dialog's unit, "不限" first. */
    public void loadPriceItems() {
        addPriceItem(0, "0", "0", "不限");
        // Any unit other than "万" gets the plain-number ranges, still labeled with that unit.
        int[][] ranges = "万".equals(unit)
                ? new int[][]{{0, 5}, {5, 10}, {10, 15}, {15, 20}, {20, 30}, {30, 50}, {50, 100}}
                : new int[][]{{0, 5000}, {5000, 10000}, {10000, 20000}, {20000, 50000}, {50000, 100000}};
        for (int i = 0; i < ranges.length; i++) {
            int min = ranges[i][0];
            int max = ranges[i][1];
            // With unit "万", {0, 5} gives key 1 "5万以下" and {5, 10} gives key 2 "5-10万". Keys start
            // at 1 because the "不限" item holds key 0, with min and max both "0".
            String desc = min == 0 ? max + unit + "以下" : min + "-" + max + unit;
            addPriceItem(i + 1, "" + max, "" + min, desc);
        }
    }

    /**
     * Takes max before min, matching the calls above. Both title and name get the label, and the
     * grid shows the title.
     */
    public void addPriceItem(int key, String max, String min, String desc) {
        DataItem item = new DataItem();
        item.id = key;
        item.title = desc;
        item.name = desc;
        item.priceMinStr = min;
        item.priceMaxStr = max;
        items.add(item);
    }

    /** Builds the content from the items and shows it below anchor. */
    public void showAt(View anchor) {
        // Clearing first keeps a repeated showAt from doubling the items. Each showing works from
        // a freshly loaded list, so the highlights come only from the marks on the items loadItems
        // has just added.
        items.clear();
        loadItems();
        setContentView(buildContent());
        showAsDropDown(anchor);
    }

    private View buildContent() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        GridLayout grid = new GridLayout(context);
        int columns = 4;
        grid.setColumnCount(columns);
        // Cells are sized from the screen width, matching the popup's full width. With density 2
        // and a 1080-pixel screen, pad is 24 and cellWidth is 258, so each cell is 246 wide plus a
        // margin of 6 on each side.
        int cellWidth = (context.getResources().getDisplayMetrics().widthPixels - pad * 2) / columns;
        for (final DataItem item : items) {
            TextView cell = new TextView(context);
            cell.setText(item.title);
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine();
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Selected items get the green text and border; these colors are fixed when the cell
            // is built.
            cell.setTextColor(item.isSelected ? 0xFF1FB497 : 0xFF333333);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            bg.setStroke((int) density, item.isSelected ? 0xFF1FB497 : 0xFFDDDDDD);
            cell.setBackground(bg);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cellWidth - pad / 2;
            lp.height = (int) (32 * density);
            lp.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Afterwards exactly one item stays marked: the one tapped, matched by
                    // identity.
                    for (DataItem each : items) {
                        each.isSelected = each == item;
                    }
                    if (listener != null) {
                        listener.onPriceItemSelected(item);
                    }
                }
            });
            grid.addView(cell, lp);
        }
        root.addView(grid);

        LinearLayout custom = new LinearLayout(context);
        custom.setOrientation(LinearLayout.HORIZONTAL);
        custom.setGravity(Gravity.CENTER_VERTICAL);
        custom.setPadding(0, pad, 0, 0);
        final EditText minEdit = priceEdit("最低价");
        final EditText maxEdit = priceEdit("最高价");
        custom.addView(minEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView dash = new TextView(context);
        dash.setText(" - ");
        custom.addView(dash);
        custom.addView(maxEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView unitView = new TextView(context);
        unitView.setText(unit);
        custom.addView(unitView);
        TopicDialog.addGreenButton(custom, "确定", pad, pad, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min = minEdit.getText().toString().trim();
                String max = maxEdit.getText().toString().trim();
                // If both fields are empty, nothing happens. If one is empty, that side is sent as
                // "0", so 10 and empty gives min "10", max "0".
                if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
                    return;
                }
                // A custom range replaces any preset, so all marks are cleared.
                for (DataItem each : items) {
                    each.isSelected = false;
                }
                if (listener != null) {
                    listener.onPriceRangeInput(TextUtils.isEmpty(min) ? "0" : min, TextUtils.isEmpty(max) ? "0" : max);
                }
            }
        });
        root.addView(custom);
        return root;
    }

    private EditText priceEdit(String hint) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        edit.setSingleLine();
        // Shows a numeric keyboard for the price fields.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        edit.setGravity(Gravity.CENTER);
        return edit;
    }
}
