/*
 * Two-column filter popup: the left list holds categories, and the right list holds the
 * subDataItem entries of the chosen category. A left tap flags that category, gives the right
 * adapter its sub-list and keeps the last chosen right id checked. A right tap records the
 * sub-item as the result and dismisses. Both click handlers read the shared state in
 * selectedLeftIndex, selectedRightId and subItems, and the caller's lists are changed in place.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;

import java.util.List;

/**
 * 筛选 popup ,左边为类别，右边为类别详情
 */

public class NearbyFilterPopupWindow extends PopupWindow {


    private Context context;
    private Resources resources;
    private View contentView;

    private ListView leftListView, rightListView;
    private CommonListAdapter<DataItem> leftAdapter;
    private CommonListAdapter<DataItem> rightAdapter;
    private List<DataItem> items, subItems;
    private int selectedLeftIndex;
    /**
     * Id of the last tapped sub-item, 0 before any tap. It is kept when the category changes, so a
     * sub-item with the same id stays checked in the new list.
     */
    private int selectedRightId;
    private DataItem selectedItem;

    public NearbyFilterPopupWindow(Context context, List<DataItem> d) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.items = d;
        // selectedLeftIndex is still 0 here, so the right column starts with the first category's
        // sub-list, and the list must not be empty.
        this.subItems = this.items.get(this.selectedLeftIndex).subDataItem;
        resources = this.context.getResources();
        setupContentView();

        this.setupAdapters();
    }

    /**
     * Moves the left highlight to index, but the right column keeps the list it already shows.
     */
    public void setSelectedIndex(int index) {
        selectedLeftIndex = index;
        items.get(selectedLeftIndex).isSelected = true;
        clearSelectionExcept(items, items.get(selectedLeftIndex));
        leftAdapter.notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedLeftIndex;
    }

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    private void setupContentView() {

        contentView = View.inflate(context, R.layout.popwin_filternear_list, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        leftListView = (ListView) contentView.findViewById(R.id.popwin_supplier_listleft_lv);
        rightListView = (ListView) contentView.findViewById(R.id.popwin_supplier_listright_lv);
        // Tapping the bottom area closes the popup without changing selectedItem.
        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupAdapters() {
        leftAdapter = new CommonListAdapter<DataItem>(context, items, R.layout.item_listview_popwin) {
            @Override
            public void convert(ViewHolder2 holder, DataItem data) {
                TextView tv = (TextView) holder.findView(R.id.listview_popwind_tv);
                tv.setText(data.name);
                LinearLayout ll = (LinearLayout) holder.findView(R.id.listitem_popwind_ll);
                // The chosen category row is white and the others take the divider color, which
                // marks the active column entry.
                if (data.isSelected) {
                    ll.setBackgroundColor(resources.getColor(R.color.white));
                } else {
                    ll.setBackgroundColor(resources.getColor(R.color.voucher_divide_line));
                }
            }
        };



        // 左栏为类别，右栏为类别详情
        rightAdapter = new CommonListAdapter<DataItem>(context, subItems, R.layout.item_listview_popwin) {
            @Override
            public void convert(ViewHolder2 holder, DataItem data) {
                TextView tv = (TextView) holder.findView(R.id.listview_popwind_tv);
                tv.setText(data.name);
                View view = holder.findView(R.id.select_status_img);
                if (data.isSelected) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        };

        leftListView.setAdapter(leftAdapter);


        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataItem item = items.get(position);
                item.isSelected = true;
                selectedLeftIndex = position;
                clearSelectionExcept(items, item);
                // The right click handler indexes this field, so it must point at the new
                // category's list before the next right tap.
                subItems = items.get(position).subDataItem;
                // Clears every sub-item whose id differs from selectedRightId. For example, after
                // id 5 was picked earlier, item 5 in the new category stays checked and all others
                // are cleared.
                clearSelectionExceptId(subItems, selectedRightId);
                leftAdapter.notifyDataSetChanged();
                // The right adapter is handed the new list, while the left adapter only needs a
                // refresh because its list object is unchanged.
                rightAdapter.setItems(subItems);
            }
        });



        rightListView.setAdapter(rightAdapter);

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current subItems, which is the list the right adapter was
                // last given.
                DataItem item = subItems.get(position);
                selectedRightId = item.id;
                selectedItem = item;
                item.isSelected = true;
                clearSelectionExceptId(subItems, selectedRightId);
                rightAdapter.notifyDataSetChanged();
                // Only a right tap closes the popup with a result; left taps keep it open.
                dismiss();
            }
        });
    }

    private void clearSelectionExcept(List<DataItem> items, DataItem selectedItem) {
        for (DataItem b : items) {
            if (b.id != selectedItem.id) {
                b.isSelected = false;
            }
        }
    }

    private void clearSelectionExceptId(List<DataItem> subItems, int id) {
        for (DataItem b : subItems) {
            if (b.id != selectedRightId) {
                b.isSelected = false;
            }
        }
    }

    public void showBelow(View anchor) {
        // Android 7.0 起高度设为锚点下方的剩余屏幕高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            Resources resources = anchor.getResources();
            int screenHeight = resources.getDisplayMetrics().heightPixels;
            int height = screenHeight - visibleFrame.bottom;
            setHeight(height);
        }
        // Placed 2 pixels below the anchor. For example, a 1920-pixel display with the anchor
        // bottom at 500 gives a height of 1420 on API 24 and later.
        super.showAsDropDown(anchor, 0, 2);
    }
}
