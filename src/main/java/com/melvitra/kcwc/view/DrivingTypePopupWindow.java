/*
 * Bottom-anchored picker for a driving type, built on BottomPushPopupWindow, which receives the
 * item list. createContentView is the override that supplies the view: it inflates the layout,
 * wires the two dismiss controls and sets up the list. Row 0 is drawn and handled as a heading.
 * Tapping any other row flags that item, records its index and item, sets userSelected and
 * dismisses, so callers check isUserSelected before relying on getSelectedItem.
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
import com.melvitra.kcwc.mvp.model.DrivingTypeModel;

import java.util.List;

/**
 * 驾驶类型选择框，从底部弹出
 */

public class DrivingTypePopupWindow extends BottomPushPopupWindow<List<DrivingTypeModel.ItemModel>> {


    private Resources resources;
    private CommonListAdapter<DrivingTypeModel.ItemModel> adapter;
    private List<DrivingTypeModel.ItemModel> items;
    private ListView listView;
    private View contentView;
    private int selectedIndex;
    private DrivingTypeModel.ItemModel selectedItem;
    /**
     * Stays false until the user taps a row other than the heading, and is reset each time
     * createContentView runs.
     */
    public boolean userSelected = false;

    public DrivingTypePopupWindow(Context context, List<DrivingTypeModel.ItemModel> data) {
        super(context, data);
    }

    @Override
    protected View createContentView(List<DrivingTypeModel.ItemModel> data) {
        this.items = data;
        // context is inherited from the base class and is also used by the adapter.
        resources = context.getResources();
        userSelected = false;

        contentView = View.inflate(context, R.layout.phoneselectpopupwind, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);

        // The area below the list and the cancel button both close the popup without a selection,
        // so userSelected stays false.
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
        setupListView();
        return contentView;
    }

    /**
     * Flags only the item at index. It does not clear other flags, set selectedItem or set
     * userSelected.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        items.get(selectedIndex).isSelected = true;
        adapter.notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public DrivingTypeModel.ItemModel getSelectedItem() {
        return selectedItem;
    }

    public boolean isUserSelected() {
        return userSelected;
    }



    private void setupListView() {
        adapter = new CommonListAdapter<DrivingTypeModel.ItemModel>(context, items, R.layout.phone_listview_popwin) {
            @Override
            public void convert(ViewHolder2 holder, DrivingTypeModel.ItemModel item) {
                // The position decides the style: row 0 gets 14 sp text in the heading color, and
                // every other row gets 18 sp in the normal color.
                int pos = holder.getPosition();
                TextView nameTv = (TextView) holder.findView(R.id.listview_popwind_tv);
                // 第一行为标题样式
                if (pos == 0) {
                    nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    nameTv.setTextColor(context.getResources().getColor(R.color.color_login_devide));
                } else {
                    nameTv.setTextColor(context.getResources().getColor(R.color.style_bg7));
                    nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                nameTv.setText(item.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the heading, so taps on it are ignored and the popup stays open.
                if (position != 0) {
                    userSelected = true;
                    DrivingTypeModel.ItemModel item = items.get(position);

                    item.isSelected = true;
                    selectedIndex = position;
                    selectedItem = item;
                    clearSelectionExcept(items, item);
                    adapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        });

    }

    private void initContentView() {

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

    private void clearSelectionExcept(List<DrivingTypeModel.ItemModel> items, DrivingTypeModel.ItemModel selectedItem) {
        for (DrivingTypeModel.ItemModel b : items) {
            if (b.label != selectedItem.label) {
                b.isSelected = false;
            }
        }
    }

    /**
     * popup 显示在整个窗口底部
     */
    @Override
    public void show(Activity activity) {
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * An alternative to show that drops the popup 2 pixels below an anchor. On API 24 and later
     * the height is the screen space left below it; for example, a 1920-pixel display with the
     * anchor bottom at 600 gives 1320.
     */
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
        super.showAsDropDown(anchor, 0, 2);
    }
}
