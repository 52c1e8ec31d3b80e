/*
 * Drop-down list of sort options built on a plain PopupWindow. The constructor inflates the list,
 * binds a CommonListAdapter over the given beans, sizes the window from the screen width and makes
 * it focusable with a transparent background. Each row shows its title coloured by selection, an
 * optional icon with dividers, and a trailing view that is hidden on the last row. Tapping a row
 * reports its position and bean to the ItemSelectListener and closes the window. setData keeps the
 * list used for the last-row test in step with the adapter, and toggleDropDown opens or closes the
 * window on each call.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 排序弹框
 */
public class SortPopupWindow extends PopupWindow {
    private Activity activity;
    private ItemSelectListener listener;
    private View contentView;
    private ListView listView;
    /**
     * Must hold the same list the adapter shows, because convert compares row positions against
     * its size.
     */
    private List<MorePopupwindowBean> data;

    private CommonListAdapter<MorePopupwindowBean> adapter;

    /**
     * Exposes the adapter so callers can refresh rows after changing item fields such as isSelect.
     */
    public CommonListAdapter<MorePopupwindowBean> getAdapter() {
        return adapter;
    }

    /**
     * @param xzoffset 加在屏幕宽度三分之一上的弹框宽度附加值
     */
    public SortPopupWindow(Activity activity, int xzoffset, List<MorePopupwindowBean> data, ItemSelectListener listener) {
        this.data = data;
        this.activity = activity;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.sort_popup_window, null, false);
        contentView.setFocusable(true);
        listView = (ListView) contentView.findViewById(R.id.listview);
        adapter = new CommonListAdapter<MorePopupwindowBean>(activity, R.layout.sort_popup_window_item, data) {
            @Override
            public void convert(final ViewHolder2 holder, final MorePopupwindowBean item) {
                // The position is captured at bind time for the click handler; the handler is
                // replaced whenever the row is rebound.
                final int position = holder.getPosition();
                TextView btnChangeParent = holder.findView(R.id.btn_change_parent);
                LinearLayout selectLayout = holder.findView(R.id.select);
                ImageView icon = holder.findView(R.id.icon);
                TextView view = holder.findView(R.id.view);
                TextView divider_tv = holder.findView(R.id.divider_tv);
                TextView divider2_tv = holder.findView(R.id.divider2_tv);
                btnChangeParent.setText(item.title);
                // Selected rows use text_color19 and others use text_color15. Both branches set
                // the colour so that recycled rows do not keep a stale one.
                if(item.isSelect){
                    btnChangeParent.setTextColor(SortPopupWindow.this.activity.getResources().getColor(R.color.text_color19));
                }else{
                    btnChangeParent.setTextColor(SortPopupWindow.this.activity.getResources().getColor(R.color.text_color15));
                }
                // With 4 items, position 3 gives count 4, which equals the size, so only the last
                // row hides its trailing view.
                int count = position + 1;
                if (count == SortPopupWindow.this.data.size()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                // An icon resource of 0 means no icon, and the two dividers are hidden along with
                // it.
                if (item.icon != 0) {
                    icon.setVisibility(View.VISIBLE);
                    divider_tv.setVisibility(View.VISIBLE);
                    divider2_tv.setVisibility(View.VISIBLE);
                    icon.setImageResource(item.icon);
                } else {
                    icon.setVisibility(View.GONE);
                    divider_tv.setVisibility(View.GONE);
                    divider2_tv.setVisibility(View.GONE);

                }
                selectLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The listener is called without a null check, so the constructor must
                        // receive one.
                        SortPopupWindow.this.listener.onItemSelected(position, item);
                        SortPopupWindow.this.dismiss();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(contentView);
        this.setWidth(width / 3 + xzoffset);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a tap outside close the window; update applies
        // these settings.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A fully transparent background still counts as a background, which outside-touch
        // dismissal relies on.
        ColorDrawable dw = new ColorDrawable(0x00);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    public void setData(List<MorePopupwindowBean> data) {
        // Swaps the list used for the last-row test and the list the adapter shows.
        this.data = data;
        adapter.setItems(data);
    }

    public List<MorePopupwindowBean> getData() {
        return data;
    }

    /*
     * 带位置向下弹
     */
    public void toggleDropDown(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, -getWidth() / 2, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Receives the tapped row's adapter position and its bean, just before the window closes.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position, MorePopupwindowBean data);
    }
}
