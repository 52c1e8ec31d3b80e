/*
 * Shows a single-choice list of DataItem categories as a drop-down popup. The constructor inflates
 * the layout and finds the ListView before setupAdapter attaches the adapter to it, so that order
 * must stay. A row tap moves the isSelected flag to that item, records its index and item, notes
 * whether it is the buy-car entry and dismisses. Callers then read getSelectedItem and
 * isBuyCarChosen. The list is shared with the caller, and its flags are changed in place.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.see.BrandPickerView;

import java.util.List;

/**
 * 类别筛选 popup
 */

public class CategoryFilterPopupWindow extends PopupWindow {


    private Context context;
    private View contentView;

    private CommonListAdapter<DataItem> adapter;
    private List<DataItem> items;
    private int selectedIndex;
    private ListView listView;
    private DataItem selectedItem;

    public boolean isBuyCarChosen() {
        return buyCarChosen;
    }

    /**
     * True only when the last tapped row's name is 买车. Every row tap sets it again.
     */
    private boolean buyCarChosen;

    private DataItem pendingItem = new DataItem();

    private BrandPickerView.OnBrandClickListener brandListener = new BrandPickerView.OnBrandClickListener() {

        @Override
        public void onBrandClick(ViewGroup parent, View view, Brand brand, int position) {
            pendingItem.id = brand.brandId;
            pendingItem.name = brand.brandName;
            pendingItem.isSelected = true;
            selectedItem = pendingItem;
            dismiss();
        }
    };

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    public CategoryFilterPopupWindow(Context context, List<DataItem> d) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.items = d;
        setupContentView();

        this.setupAdapter();
    }

    /**
     * Flags only the item at index, and the index must lie inside the list. Flags already set on
     * other items stay until a row tap clears them.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        items.get(selectedIndex).isSelected = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Flags the first item with a matching id and stops. An unknown id changes nothing but still
     * refreshes the list.
     */
    public void selectById(int id) {
        for (DataItem item : items) {
            if (item.id == id) {
                item.isSelected = true;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }



    private void setupAdapter() {
        adapter = new CommonListAdapter<DataItem>(context, items, R.layout.item_listview_popwin) {
            @Override
            public void convert(ViewHolder2 holder, DataItem data) {
                TextView tv = (TextView) holder.findView(R.id.listview_popwind_tv);
                tv.setText(data.name);
                ImageView ll = (ImageView) holder.findView(R.id.select_status_img);
                // An item with id 0 never shows the check mark, even when flagged; for example, an
                // item with id 0 and isSelected true shows none.
                if (data.isSelected && data.id != 0) {
                    ll.setVisibility(View.VISIBLE);
                } else {
                    ll.setVisibility(View.INVISIBLE);

                }
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataItem item = items.get(position);
                item.isSelected = true;
                selectedIndex = position;
                // Other items are cleared by id, so items that share the tapped id all stay
                // flagged.
                clearSelectionExcept(items, item);
                adapter.notifyDataSetChanged();
                // Both branches store the item and dismiss; only the buyCarChosen value differs.
                if (!item.name.equals("买车")) {
                    buyCarChosen = false;
                    selectedItem = item;
                    dismiss();
                } else {
                    buyCarChosen = true;
                    selectedItem = item;
                    dismiss();
                }
            }
        });


    }

    private void setupContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popwin_filtercatgory_list, null, false);
        setContentView(contentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwin_filtercat_listleft_lv);
    }

    private void clearSelectionExcept(List<DataItem> items, DataItem selectedItem) {
        for (DataItem b : items) {
            if (b.id != selectedItem.id) {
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
        // Uses the same height rule, but the popup sits 2 pixels below the anchor's bottom edge.
        super.showAsDropDown(anchor, 0, 2);
    }
}
