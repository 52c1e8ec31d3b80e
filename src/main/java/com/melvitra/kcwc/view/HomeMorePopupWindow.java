/*
 * Shows a narrow dropdown list of titled rows and reports the tapped row to a MoreItemListener,
 * then closes itself. The constructor inflates view_homepopup_window and binds a CommonListAdapter
 * to the given list. Each row hides its divider when it is the last one. The items field and the
 * adapter list are kept in step by setItems, because the divider check reads the field while the
 * rows come from the adapter. toggleDropDown shows or hides the window against an anchor.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.util.DensityUtil2;

import java.util.List;

/**
 * 更多弹出框
 */
public class HomeMorePopupWindow extends PopupWindow {
    private Activity                        activity;
    private List<MorePopupwindowBean>       items;
    private View                            contentView;
    private CommonListAdapter<MorePopupwindowBean> adapter;
    private MoreItemListener                listener;
    private ListView                        listView;

    public CommonListAdapter<MorePopupwindowBean> getAdapter() {
        return adapter;
    }

    public HomeMorePopupWindow(final Activity activity, List<MorePopupwindowBean> items, final MoreItemListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.view_homepopup_window, null, false);
        contentView.setFocusable(true);
        listView = (ListView)contentView.findViewById(R.id.listview);
        // Each bind reads the holder's position and uses it for both the divider check and the
        // click callback, so the listener receives the index within the current list.
        adapter = new CommonListAdapter<MorePopupwindowBean>(activity, R.layout.popwin_msg_item, items) {
            @Override
            public void convert(ViewHolder2 holder, final MorePopupwindowBean morePopupwindowBean) {
                final int position = holder.getPosition();
                TextView btn_change_parent = (TextView)holder.findView(R.id.btn_change_parent);
                LinearLayout select = (LinearLayout)holder.findView(R.id.select);
                TextView view = (TextView)holder.findView(R.id.view);
                btn_change_parent.setText(morePopupwindowBean.title);
                // The divider under a row is hidden only for the final row. With 4 items, position
                // 3 satisfies 3 + 1 == 4 and loses its divider, while positions 0 to 2 keep
                // theirs.
                if(position + 1 == HomeMorePopupWindow.this.items.size()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called before dismiss, so it runs while the window is
                        // still showing.
                        listener.onMoreItemClick(position, morePopupwindowBean);
                        dismiss();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        // Fixed width of 124 converted by DensityUtil2.dip2px, with wrap-content height so the
        // window grows with the number of rows.
        setWidth(DensityUtil2.dip2px(activity, 124));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A transparent non-null background lets outside taps and the back key dismiss the
        // focusable window on older platform versions.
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
            // Shifts the window left by half its own width plus 33 converted units. For a 124-unit
            // width, that is 62 + 33 = 95 units left of the anchor's left edge.
            showAsDropDown(view, -this.getWidth() / 2 - DensityUtil2.dip2px(this.activity, 33), 0);
        } else {
            dismiss();
        }
    }


    public interface MoreItemListener {
        void onMoreItemClick(int position, MorePopupwindowBean bean);
    }
}
