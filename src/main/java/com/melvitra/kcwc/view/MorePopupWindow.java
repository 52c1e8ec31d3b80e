/*
 * Shows a dropdown "more" menu of titled rows with optional icons, passes the tapped row to a
 * MoreClickListener, and closes itself. The constructor inflates view_popup_window, binds a
 * CommonListAdapter to the given list, and sizes the window from the screen width with
 * wrap-content height. Because the divider on each row is decided from the items field, setItems
 * swaps that field and the adapter's list together. toggleDropDown opens the window centred on the
 * anchor's left edge or closes it if it is already showing.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;

import java.util.List;

/**
 * 更多弹出框
 */

public class MorePopupWindow extends PopupWindow {
    private Activity                       activity;
    private List<MorePopupwindowBean>      items;
    private View                           contentView;
    private CommonListAdapter<MorePopupwindowBean> adapter;
    private MoreClickListener              listener;
    private ListView                       listView;

    public CommonListAdapter<MorePopupwindowBean> getAdapter() {
        return adapter;
    }

    public MorePopupWindow(final Activity activity, List<MorePopupwindowBean> items, final MoreClickListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_popup_window, null, false);
        contentView.setFocusable(true);
        listView = (ListView)contentView.findViewById(R.id.listview);
        // On each bind, the adapter decides divider and icon visibility and sets a click handler
        // that captures the row's position and bean.
        adapter = new CommonListAdapter<MorePopupwindowBean>(activity, R.layout.view_popup_window_item, items) {
            @Override
            public void convert(ViewHolder2 holder, final MorePopupwindowBean morePopupwindowBean) {
                final int position = holder.getPosition();
                TextView btn_change_parent = (TextView)holder.findView(R.id.btn_change_parent);
                LinearLayout select = (LinearLayout)holder.findView(R.id.select);
                ImageView icon = (ImageView)holder.findView(R.id.icon);
                TextView view = (TextView)holder.findView(R.id.view);
                btn_change_parent.setText(morePopupwindowBean.title);
                // Only the final row loses its divider. With 5 items, position 4 is the only one
                // where 4 + 1 == 5.
                if (position + 1 == MorePopupWindow.this.items.size()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                // A zero icon resource id hides the ImageView; any other value is loaded with
                // setImageResource.
                if (morePopupwindowBean.icon != 0) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageResource(morePopupwindowBean.icon);
                } else {
                    icon.setVisibility(View.GONE);
                }

                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the listener through the stored field, then closes the window, so
                        // the listener runs while the popup is still showing.
                        MorePopupWindow.this.listener.moreOnClickListener(position, morePopupwindowBean);
                        dismiss();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        // Width is screen width / 3 + 30 px; for a 720 px screen that is 240 + 30 = 270 px.
        // Wrap-content height fits the rows.
        setWidth(width / 3+30);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A transparent non-null background is set after update so outside taps and the back key
        // can dismiss the focusable window on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 给popwindow设置数据
     * 
     * @param items 数据源
     */
    public void setItems(List<MorePopupwindowBean> items) {
        // The field and the adapter's list both change, so rows and divider checks agree.
        this.items = items;
        adapter.setItems(items);
    }

    public List<MorePopupwindowBean> getItems() {
        return items;
    }

    public void toggleDropDown(View view) {
        if (!isShowing()) {
            // Offsets x by minus half the window width so the popup is centred on the anchor's
            // left edge; a second call while showing closes it.
            showAsDropDown(view, -this.getWidth() / 2, 0);
        } else {
            dismiss();
        }
    }


    public interface MoreClickListener {
        void moreOnClickListener(int position, MorePopupwindowBean bean);
    }
}
