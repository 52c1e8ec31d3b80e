/*
 * Full-screen popup list of DataItem names with a check mark, where a tap leaves exactly the
 * tapped row marked. The constructor inflates the filter list layout, wires the bottom area to
 * dismiss and then attaches an adapter over the caller's list, editing its isSelected flags in
 * place. A tap sets confirmed, records the position and item, clears every flag, marks the tapped
 * row and dismisses; callers then read isConfirmed and getSelectedItem. showBelowAnchor opens it
 * flush under an anchor view.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;

import java.util.List;

public class SingleSelectPopWindow extends PopupWindow {
    private View contentView;
    private ListView listView;
    private int selectedPosition;
    private Context context;
    private Resources resources;
    private CommonListAdapter<DataItem> adapter;
    private List<DataItem> items;
    private DataItem selectedItem;
    /**
     * Only a row tap sets it; closing through the bottom area leaves it false.
     */
    public boolean confirmed = false;

    public SingleSelectPopWindow(Context context, List<DataItem> items) {
        super(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.context = context;
        this.items = items;
        resources = this.context.getResources();
        confirmed = false;
        initView();
        // initView runs first so listView exists when setupList attaches the adapter.
        setupList();
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
        // Marks this row without clearing others or recording selectedItem; a position outside
        // items throws IndexOutOfBoundsException.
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
        adapter = new CommonListAdapter<DataItem>(context, items, R.layout.item_listview_popwin) {
            @Override
            public void convert(ViewHolder2 viewHolder2, DataItem item) {
                TextView textView = viewHolder2.findView(R.id.listview_popwind_tv);
                textView.setText(item.name);
                ImageView statusView = viewHolder2.findView(R.id.select_status_img);
                if (item.isSelected) {
                    statusView.setVisibility(View.VISIBLE);
                } else {
                    statusView.setVisibility(View.INVISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirmed = true;
                DataItem item = items.get(position);
                selectedPosition = position;
                selectedItem = item;
                deselectOthers(items, item);
                // Clearing every flag after deselectOthers also unmarks rows that share the tapped
                // row's id, so after the next line exactly one row is marked.
                for (DataItem dataItem : items) {
                    dataItem.isSelected = false;
                }
                item.isSelected = true;
                // Redraws the check marks before dismissing, so a reopened popup shows the new
                // choice.
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });

    }

    private void initView() {
        contentView = View.inflate(context, R.layout.popwin_filter_list, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        // A non-null background, together with setOutsideTouchable, lets the popup react to
        // touches outside it and dismiss.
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

    }

    private void deselectOthers(List<DataItem> items, DataItem selectItem) {
        for (DataItem item : items) {
            if (item.id != selectItem.id) {
                item.isSelected = false;
            }
        }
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
        // No vertical offset, so the list opens flush under the anchor.
        super.showAsDropDown(parent, 0, 0);
    }
}
