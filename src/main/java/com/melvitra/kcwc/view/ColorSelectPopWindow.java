/*
 * Shows a full-screen popup list of colour options, each row with a name, a swatch and a check
 * mark, and records the one row the user taps. The constructor inflates the layout and wires
 * cancel first, then builds the adapter over the caller's list, whose isSelected flags it changes
 * in place. A tap sets confirmed, stores the position and item, clears the other rows' flags and
 * dismisses, after which the caller reads isConfirmed and getSelectedItem. selectPosition can
 * pre-mark a row before showing, and the popup opens either at the screen bottom or under an
 * anchor view.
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
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.BitmapUtils;

import java.util.List;

/**
 * 颜色选择
 */
public class ColorSelectPopWindow extends PopupWindow {
    private View contentView;
    private ListView colorListView;
    private TextView titleView;

    /**
     * Index into items of the last tapped or preset row; it is 0 until either happens.
     */
    private int selectedPosition;
    private Context context;
    private Resources resources;
    private CommonListAdapter<DataItem> adapter;
    private List<DataItem> items;
    private DataItem selectedItem;
    /**
     * Set only by a row tap; cancel and outside touches leave it false, so callers can tell a real
     * pick from a dismissal.
     */
    public boolean confirmed = false;

    public ColorSelectPopWindow(Context context, List<DataItem> items) {
        super(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.context = context;
        this.items = items;
        resources = this.context.getResources();
        confirmed = false;
        // Adjust-resize lets the window shrink when the soft keyboard opens instead of being
        // covered by it.
        this.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initView must run first because setupList attaches the adapter to the list view that
        // initView looks up.
        initView();
        setupList();
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
        // Only marks this row: other rows keep their flags and selectedItem stays unchanged until
        // a tap. A position outside items throws IndexOutOfBoundsException.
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
        adapter = new CommonListAdapter<DataItem>(context, items, R.layout.colour_listview_popwin) {
            @Override
            public void convert(ViewHolder2 viewHolder2, DataItem item) {
                // Swatch bitmap size in pixels, passed to the gradient builder for every colour
                // row.
                final int BITMAP_WIDTH = 110;
                final int BITMAP_HEIGHT = 50;
                int position = viewHolder2.getPosition();
                TextView textView = viewHolder2.findView(R.id.listview_popwind_tv);
                ImageView colourslv = viewHolder2.findView(R.id.colours);
                int defaultColor = resources.getColor(R.color.style_bg4);
                // A holder position of -1 styles the row as a centred grey label with no swatch.
                if (position == -1) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(context.getResources().getColor(R.color.color_login_devide));
                    textView.setGravity(Gravity.CENTER);
                    colourslv.setVisibility(View.GONE);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.style_bg7));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // Each named colour gets a bitmap built from its comma-separated list, e.g.
                    // colours "#FF0000,#FFFFFF" gives two entries; the row named "全部" shows a
                    // fixed icon instead.
                    if (!item.name.equals("全部")) {
                        String[] colors = item.colours.split(",");
                        colourslv.setVisibility(View.VISIBLE);
                        colourslv.setImageBitmap(BitmapUtils.createGradientBitmap(colors, BITMAP_WIDTH, BITMAP_HEIGHT, defaultColor, 1));
                    } else {
                        colourslv.setImageResource(R.drawable.icon_allcolor);
                        colourslv.setVisibility(View.VISIBLE);
                    }
                }
                textView.setText(item.name);
                ImageView statusView = viewHolder2.findView(R.id.select_status_img);
                // INVISIBLE rather than GONE keeps the check mark's space, so the row text does
                // not shift when the selection changes.
                if (item.isSelected) {
                    statusView.setVisibility(View.VISIBLE);
                } else {
                    statusView.setVisibility(View.INVISIBLE);
                }
            }
        };
        colorListView.setAdapter(adapter);

        colorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirmed = true;
                DataItem item = items.get(position);

                item.isSelected = true;
                selectedPosition = position;
                selectedItem = item;
                // Rows whose id differs from the tapped one are cleared; rows sharing its id stay
                // marked.
                deselectOthers(items, item);
                // Redraws the check marks before dismissing, so a reopened popup shows the new
                // choice.
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.pop_select_color, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        // A non-null background, together with setOutsideTouchable, lets the popup react to
        // touches outside it and dismiss.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        colorListView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);
        titleView = (TextView) contentView.findViewById(R.id.title);

        // Cancel dismisses without touching confirmed or any selection flag.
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

    public void showAtBottom(Activity activity) {
        // Anchored to the activity's decor view, so the popup sits at the bottom of the whole
        // window, centred horizontally.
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
            // For example, a display 1920 pixels tall with the anchor's visible bottom at 300
            // gives a height of 1620, replacing the MATCH_PARENT height set in the constructor.
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            this.setHeight(height);
        }
        // Opens 2 pixels below the anchor's bottom edge, aligned with its left edge.
        super.showAsDropDown(parent, 0, 2);
    }
}
