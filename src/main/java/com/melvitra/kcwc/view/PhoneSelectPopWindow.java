/*
 * Bottom-pushed popup listing DataItem names, where row 0 is a header and any later row can be
 * picked. createContentView stores the list it receives, wires both close areas and then builds
 * the adapter, which shares and changes the caller's items. Tapping a row other than 0 sets
 * confirmed, records the position and item, clears the other rows' flags and dismisses, after
 * which the caller reads isConfirmed and getSelectedItem. It opens either at the screen bottom or
 * under an anchor view.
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

import java.util.List;

public class PhoneSelectPopWindow extends BottomPushPopupWindow<List<DataItem>> {
    private View contentView;
    private ListView listView;

    private int selectedPosition;
    private Resources resources;
    private CommonListAdapter<DataItem> adapter;
    private List<DataItem> items;
    private DataItem selectedItem;
    /**
     * Set only by a tap on a row other than 0.
     */
    public boolean confirmed = false;

    public PhoneSelectPopWindow(Context context, List<DataItem> list) {
        super(context, list);

    }

    @Override
    protected View createContentView(List<DataItem> data) {
        // items must be set before setupList builds the adapter over it.
        this.items = data;
        resources = context.getResources();
        // Reset each time the content is built.
        confirmed = false;
        contentView = View.inflate(context, R.layout.phoneselectpopupwind, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);

        this.contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs last, after listView is looked up and items is stored.
        setupList();

        return contentView;
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
        // Marks only that row: it neither clears the others nor sets selectedItem, and unlike a
        // tap it will also mark row 0.
        this.items.get(selectedPosition).isSelected = true;
        adapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    private void setupList() {
        adapter = new CommonListAdapter<DataItem>(context, items, R.layout.phone_listview_popwin) {
            @Override
            public void convert(ViewHolder2 viewHolder2, DataItem item) {

                final int position = viewHolder2.getPosition();
                TextView textView = viewHolder2.findView(R.id.listview_popwind_tv);
                // Row 0 gets 14sp grey text as a header; every other row gets 18sp text in the
                // darker colour.
                if (position == 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(context.getResources().getColor(R.color.color_login_devide));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.style_bg7));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }

                textView.setText(item.name);
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header row are ignored and the popup stays open.
                if (position != 0) {
                    confirmed = true;
                    DataItem item = items.get(position);

                    item.isSelected = true;
                    selectedPosition = position;
                    selectedItem = item;
                    // Rows with a different id lose their flag; rows sharing the tapped id keep
                    // it.
                    deselectOthers(items, item);
                    adapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        });
    }

    /**
     * Repeats the view setup done in createContentView, without building the list.
     */
    private void initView() {
        contentView = View.inflate(context, R.layout.phoneselectpopupwind, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);

        this.contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void deselectOthers(List<DataItem> items, DataItem selectItem) {
        for (DataItem item : items) {
            if (item.id != selectItem.id) {
                item.isSelected = false;
            }
        }
    }


    @Override
    public void showAtBottom(Activity activity) {
        // Anchored to the decor view, so the popup sits at the bottom of the window, centred
        // horizontally.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                0);
    }

    /**
     * 显示在父view下方
     *
     * @param parent
     */
    public void showBelowAnchor(View parent) {
        // Android 7.0 及以上按锚点下方的剩余屏幕高度设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            // For example, a display 1920 pixels tall with the anchor's visible bottom at 300
            // gives a height of 1620.
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            this.setHeight(height);
        }
        // Opens 2 pixels below the anchor.
        super.showAsDropDown(parent, 0, 2);
    }
}
