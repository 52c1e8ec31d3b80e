/*
 * Full-screen filter popup with a grid of toggleable "only look" options and a distance slider,
 * editing a private copy of the caller's DrivingMoreBean. The constructor deep-copies the option
 * list and copies the distance fields into filterBean, then builds the views, loads the copy into
 * the grid list and slider, and attaches the adapter, in that order. Grid taps flip each option on
 * its own, and slider moves write filterBean.distance at once; the confirm button only sets
 * confirmed before dismissing. Callers check isConfirmed and then read getFilterBean; their own
 * bean is not touched by anything here.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.DrivingMoreBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DrivingMorePopWindow extends PopupWindow {
    private View contentView;
    private int position;
    private Context context;
    private Resources resources;
    private MyGridView gridView;
    private CommonListAdapter<DataItem> adapter = null;
    /**
     * Grid contents; holds the same DataItem objects as filterBean.onlyLookData, so toggling a
     * grid cell changes the copy.
     */
    ArrayList<DataItem> items = new ArrayList<DataItem>();
    private DrivingMoreBean bean;
    /**
     * Replaced by a fresh bean in the constructor.
     */
    DrivingMoreBean filterBean = new DrivingMoreBean();
    /**
     * True only after the confirm button; every other dismissal leaves it false.
     */
    public boolean confirmed = false;

    private RangeSeekBar seekBar;
    TextView confirmButton;
    LinearLayout distanceLayout;

    public DrivingMorePopWindow(Context context, DrivingMoreBean bean) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.filterBean = new DrivingMoreBean();
        try {
            // Deep copy, so flag changes made in this popup never reach the DataItem objects in
            // the caller's bean.
            this.filterBean.onlyLookData = (ArrayList<DataItem>) deepCopy(bean.onlyLookData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Distance settings are copied as values; the slider later writes only to filterBean.
        this.filterBean.distance = bean.distance;
        this.filterBean.isDistance = bean.isDistance;


        resources = this.context.getResources();
        confirmed = false;
        // initViews reads filterBean.isDistance and creates seekBar, so filterBean must be filled
        // and the views built before refresh sets the slider.
        initViews();
        refresh();
        // Attached after refresh, so the adapter starts with the copied items already in the list.
        initAdapter();
    }


    public int getPosition() {
        return position;
    }

    public DrivingMoreBean getFilterBean() {
        return filterBean;
    }

    public boolean isConfirmed() {
        return confirmed;
    }


    public void refresh() {
        // Clears before refilling, so calling refresh again does not duplicate options.
        items.clear();
        items.addAll(filterBean.onlyLookData);
        seekBar.setValue(filterBean.distance);
    }

    private void initAdapter() {
        adapter = new CommonListAdapter<DataItem>(context, R.layout.driving_more_item, items) {
            @Override
            public void convert(ViewHolder2 viewHolder2, final DataItem item) {
                TextView textView = viewHolder2.findView(R.id.name);
                textView.setText(item.name);
                if(item.isSelected){
                    textView.setBackgroundResource(R.drawable.button_bg_more_yes);
                }else {
                    textView.setBackgroundResource(R.drawable.button_bg_more_no);
                }

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips only this option and clears no other, so several can be
                        // selected at once.
                        if(item.isSelected){
                            item.isSelected = false;
                        }else {
                            item.isSelected = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                });



            }
        };
        gridView.setAdapter(adapter);
    }


    private void deselectOthers(List<DataItem> items, DataItem selectItem) {
        for (DataItem item : items) {
            if (item.id != selectItem.id) {
                item.isSelected = false;
            }
        }
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.popwin_tripbook_more, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        gridView = (MyGridView) contentView.findViewById(R.id.onlylook);
        seekBar = (RangeSeekBar) contentView.findViewById(R.id.seekbar);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm);
        distanceLayout = (LinearLayout) contentView.findViewById(R.id.seekbarlayout);


        // The distance row is hidden entirely when the copied bean has isDistance false.
        if(filterBean.isDistance){
            distanceLayout.setVisibility(View.VISIBLE);
        }else {
            distanceLayout.setVisibility(View.GONE);
        }

        seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float start, float end, boolean benginTrct) {
                // A value of exactly 100 means no limit. Otherwise the cast happens before the
                // division, so start 41.7 becomes 41, is shown as "20km以内", and 41 is stored in
                // distance.
                if (start == 100) {
                    seekBar.setProgressDescription("不限");
                    filterBean.distance =100;
                } else {
                    seekBar.setProgressDescription((int) start / 2 + "km以内");
                    filterBean.distance = (int)start;
                }
            }
        });

        // The bottom area dismisses without setting confirmed.
        this.contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is copied here: filterBean already holds every change, and confirmed
                // tells the caller to use it.
                confirmed = true;
                dismiss();
            }
        });
    }

    /**
     * 显示在父view下方
     *
     * @param parent
     */
    public void showBelowAnchor(View parent) {
        // Android 7.0 及以上按锚点下方的剩余屏幕高度设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, a display 1920 pixels tall with the anchor's visible bottom at 300
            // gives a popup height of 1620.
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            this.setHeight(height);
        }
        // No vertical offset, so the popup opens flush under the anchor.
        super.showAsDropDown(parent, 0, 0);
    }

    /**
     * Round-trips the list through Java serialization, so the result shares no objects with src;
     * the list and each element must be Serializable, otherwise writeObject throws
     * NotSerializableException, which is an IOException.
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }
}
