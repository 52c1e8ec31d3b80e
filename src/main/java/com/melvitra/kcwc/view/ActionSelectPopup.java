/*
 * Shows a bottom popup listing DataItem actions and records the one the user taps. createView
 * inflates the layout, wires both dismiss targets and calls setupList, which builds the adapter
 * over items and installs a click handler that stores the position, the item and the hasSelection
 * flag before dismissing. Callers read the result afterwards through getSelectedPosition,
 * getSelectedItem and isItemChosen. moreActions and memberActions are built from string arrays
 * through resources, which only createView assigns, so the loaders depend on it having run first.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;

import java.util.ArrayList;
import java.util.List;

public class ActionSelectPopup extends BottomPushPopupWindow<List<DataItem>> {

    private View contentView;

    private Resources resources;

    private ListView listView;

    private List<DataItem> items;

    /** 更多功能 */
    private List<DataItem> moreActions = new ArrayList<DataItem>();

    private List<DataItem> memberActions = new ArrayList<DataItem>();

    private DataItem selectedItem;

    private int selectedPosition;

    /**
     * Set true only by an item click and reset to false each time createView runs, so closing
     * through the cancel or bottom area leaves it false.
     */
    public boolean hasSelection = false;

    private CommonListAdapter<DataItem> adapter;

    /**
     * The two loaders run after super returns and read resources, which is assigned nowhere but
     * createView.
     */
    public ActionSelectPopup(Context context, List<DataItem> item) {
        super(context, item);
        loadMoreActions();
        loadMemberActions();
    }

    /**
     * Clearing first keeps repeat calls from duplicating entries; ids are numbered from 1, so an
     * array of three names yields ids 1, 2 and 3.
     */
    public void loadMoreActions() {
        moreActions.clear();

        String txtNames[] = resources.getStringArray(R.array.home_moreaction);
        for (int i = 0; i < txtNames.length; i++) {
            DataItem item = new DataItem();
            item.id = i + 1;
            item.name = txtNames[i];
            moreActions.add(item);
        }
    }

    /**
     * Same as loadMoreActions for the member array, except ids start at 10, so three names become
     * 10, 11 and 12.
     */
    public void loadMemberActions() {
        memberActions.clear();

        String txtNames[] = resources.getStringArray(R.array.home_memoreaction);
        for (int i = 0; i < txtNames.length; i++) {
            DataItem item = new DataItem();
            item.id = i + 10;
            item.name = txtNames[i];

            memberActions.add(item);
        }
    }

    /**
     * Keeps items and the adapter on the same list, because the click handler indexes items by the
     * row position the adapter reports.
     */
    private void updateItems(List<DataItem> data) {
        items = data;
        adapter.setItems(items);
    }

    @Override
    protected View createView(List<DataItem> item) {
        items = item;
        resources = context.getResources();
        hasSelection = false;

        contentView = View.inflate(context, R.layout.phoneselectpopupwind, null);

        setContentView(contentView);
        setOutsideTouchable(true);
        // Outside-touchable plus focusable lets an outside tap or the back key close the window;
        // on older platform versions PopupWindow needs a background drawable for that to work.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);

        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupList();

        return contentView;
    }

    /**
     * Flags the item at pos and redraws, but leaves other items' flags, selectedItem and
     * hasSelection untouched, so getSelectedItem still returns the last tapped item. A pos outside
     * items makes List.get throw IndexOutOfBoundsException.
     */
    public void selectPosition(int pos) {
        selectedPosition = pos;
        DataItem item = items.get(selectedPosition);
        item.isSelected = true;
        adapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    public boolean isItemChosen() {
        return hasSelection;
    }

    private void setupList() {
        adapter = new CommonListAdapter<DataItem>(context, items, R.layout.phone_listview_popwin) {

            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                holder.getPosition();
                TextView txtView = (TextView) holder.findView(R.id.listview_popwind_tv);

                txtView.setTextColor(context.getResources().getColor(R.color.style_bg7));
                txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                txtView.setText(item.name);
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hasSelection = true;
                DataItem selectedItem = items.get(i);
                selectedItem.isSelected = true;

                selectedPosition = i;
                ActionSelectPopup.this.selectedItem = selectedItem;
                // Flags are cleared by id rather than by position, so any other item sharing the
                // tapped item's id stays selected.
                clearOtherSelections(items, selectedItem);
                adapter.notifyDataSetChanged();

                dismiss();
            }
        });

    }

    private void setupViews() {

        contentView = View.inflate(context, R.layout.phoneselectpopupwind, null);

        setContentView(contentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);

        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Example: ids 1, 2 and 3 with item 2 tapped leaves only item 2 flagged.
     */
    private void clearOtherSelections(List<DataItem> items, DataItem selectedItem) {
        for (DataItem item : items) {
            if (item.id != selectedItem.id) {
                item.isSelected = false;
            }
        }
    }

    @Override
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * On API 24 and later the height becomes the space below the anchor: a 1920-pixel display with
     * the anchor's visible bottom at 400 gives 1520. Earlier versions keep the current height. The
     * window opens 2 pixels below the anchor.
     */
    public void showDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, 0, 2);
    }
}
