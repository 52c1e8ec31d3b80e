/*
 * A popup that lists action rows and records which one was tapped. The superclass gets an empty
 * list and createView, which inflates the layout, sets popup behaviour and builds the list
 * adapter. The constructor then fills two cached menus, moreActions and meActions, from string
 * arrays. showMeActions and showMoreActions prune those cached lists and swap one into the
 * adapter. A tap marks the row selected, stores its position and item, and dismisses the popup, so
 * callers read isItemClicked and getSelectedItem afterwards.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 操作
 */

public class DoMorePopupWindow extends BottomPushPopupWindow {
    /**
     * Assigned only in createContentView, yet loadMoreActions and loadMeActions read it, so they
     * depend on createContentView having run first.
     */
    private Resources resources;
    private ListView listView;
    /**
     * The list the adapter currently shows. Click and selection positions index into it, so it
     * must stay the same list passed to adapter.setItems.
     */
    private List<DataItem> dataList;
    private List<DataItem> moreActions = new ArrayList<>();

    private List<DataItem> meActions = new ArrayList<>(); // 我的更多菜单
    private List<DataItem> extraActions = new ArrayList<>();

    /**
     * Read only by removeFollowItem.
     */
    private boolean hideFollow;
    private CommonListAdapter<DataItem> adapter;

    private View contentView;
    private int selectedPosition;
    private DataItem selectedItem;

    public boolean isItemClicked() {
        return itemClicked;
    }

    /**
     * Reset to false in createContentView and set to true on a row tap. showAtBottom does not
     * reset it.
     */
    public boolean itemClicked = false;


    @Override
    protected View createView(Object data) {
        // This is an unchecked cast, so data must be a List of DataItem.
        return createContentView((List<DataItem>) data);
    }

    public DoMorePopupWindow(Context context) {
        super(context, new ArrayList<DataItem>());
        // The true argument selects the home_moreaction1 array.
        loadMoreActions(true);
        loadMeActions();
    }

    /**
     * Updates the field and the adapter together, which keeps click positions pointing at the
     * displayed rows. The adapter must already exist, because initListView creates it.
     */
    public void setData(List<DataItem> dataList) {
        this.dataList = dataList;
        adapter.setItems(this.dataList);
    }

    /**
     * 显示我的
     */
    public void showMeActions() {
        // The removals change meActions itself, so removed rows stay gone until loadMeActions
        // rebuilds the list.
        removeFollowItem(meActions);
        removeFavoriteItem(meActions);
        setData(meActions);
    }

    /**
     * 显示其它更多
     *
     * @param actionType 菜单的操作类型
     */
    public void showMoreActions(int actionType) {
        // actionType is not read.
        removeFollowItem(moreActions);
        removeFavoriteItem(moreActions);
        setData(moreActions);
    }

    /**
     * @param hideFollow true:隐藏关注按钮 false:显示关注按钮
     */
    public void setHideFollow(boolean hideFollow) {
        this.hideFollow = hideFollow;
    }

    /**
     * Does nothing unless hideFollow is true. It removes only the first row whose name contains
     * "关注" as a substring, then stops.
     */
    private void removeFollowItem(List<DataItem> dataList) {
        if (!hideFollow) {
            return;
        }
        Iterator<DataItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().name.contains("关注")) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Unlike the follow row, the first row whose name contains "收藏" is removed regardless of any
     * flag.
     */
    private void removeFavoriteItem(List<DataItem> dataList) {
        Iterator<DataItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().name.contains("收藏")) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 菜单加载
     */
    public void loadMoreActions(boolean isShowCollect) {
        String[] actions = null;
        // The list is cleared first so reloading does not append duplicates. Ids run from 1, so a
        // three-entry array gives ids 1, 2 and 3.
        moreActions.clear();
        if (isShowCollect) {
            actions = resources.getStringArray(R.array.home_moreaction1);
        } else {
            actions = resources.getStringArray(R.array.home_moreaction);
        }
        for (int i = 0; i < actions.length; i++) {
            DataItem item = new DataItem();
            item.id = i + 1;
            item.name = actions[i];
            moreActions.add(item);
        }
    }

    public void loadMeActions() {
        String[] actions = null;
        meActions.clear();

        actions = resources.getStringArray(R.array.home_me_moreaction);
        for (int i = 0; i < actions.length; i++) {
            DataItem item = new DataItem();
            // Ids start at 10. With up to nine more-action entries, the two id ranges never
            // overlap, and clearOtherSelections relies on ids.
            item.id = i + 10;
            item.name = actions[i];
            meActions.add(item);
        }

    }

    protected View createContentView(List<DataItem> actions) {
        dataList = actions;
        resources = context.getResources();
        itemClicked = false;

        contentView = View.inflate(context, R.layout.phoneselectpopupwind, null);

        setContentView(contentView);
        setOutsideTouchable(true);
        // Together with setOutsideTouchable, a non-null background lets a PopupWindow on older
        // Android versions dismiss on outside touches.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);
        // Both the bottom area and the cancel view only dismiss, so no item is selected and
        // itemClicked stays false.
        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initListView();

        return contentView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The position must be inside dataList. Unlike a tap, this does not clear isSelected on
        // other rows.
        dataList.get(this.selectedPosition).isSelected = true;
        adapter.notifyDataSetChanged();
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    private void initListView() {
        adapter = new CommonListAdapter<DataItem>(context, dataList, R.layout.phone_listview_popwin) {
            @Override
            public void convert(ViewHolder2 helper, DataItem item) {

                TextView tv = (TextView) helper.findView(R.id.listview_popwind_tv);
                // Only a name exactly equal to "关注" is orange. Names that merely contain it get
                // the default dark grey.
                if ("关注".equals(item.name)) {
                    tv.setTextColor(Color.parseColor("#FA932D"));
                } else {
                    tv.setTextColor(Color.parseColor("#323333"));
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv.setText(item.name);

            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked = true;

                // Indexes dataList, which matches the displayed rows as long as setData kept the
                // two in sync.
                DataItem item = dataList.get(position);
                item.isSelected = true;
                selectedPosition = position;
                selectedItem = item;

                clearOtherSelections(dataList, item);
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });


    }

    /**
     * Compares by id, so any other row with the tapped row's id also keeps its selection.
     */
    private void clearOtherSelections(List<DataItem> dataList, DataItem item) {
        for (DataItem tmpItem : dataList) {
            if (tmpItem.id != item.id) {
                tmpItem.isSelected = false;
            }
        }
    }

    @Override
    public void showAtBottom(Activity act) {
        // Clears the last selection so a stale item is not reported after this showing.
        selectedItem = null;
        showAtLocation(act.getWindow()
                .getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Set the view to display below and always maximally visible
     *
     * @param anchor the view on which to pin the popup window
     */
    public void showBelow(View anchor) {

        // On API 24 and later, the height is set to the screen space under the anchor's visible
        // bottom. For example, a 1920 px screen with the anchor bottom at 400 gives 1520. Earlier
        // versions keep the current height. The popup is then placed 2 px below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height =
                    anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, 0, 2);

    }
}
