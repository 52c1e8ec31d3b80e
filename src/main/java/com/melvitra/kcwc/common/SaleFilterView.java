/*
 * Drives a row of filter tabs over a shared drop-down container for picking a hall, a time and a
 * brand. Tapping a tab toggles it and shows the container child whose index equals the tab
 * position: the hall list at 0, the time list at 1 and the brand panel at 2, in the order
 * initViews adds them. Picking an entry in any panel reports it through FilterListener, puts the
 * entry's name on its tab and collapses the container. Hall and time entries arrive from two
 * presenters, whose views fill the lists and refresh their adapters.
 */
package com.melvitra.kcwc.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.ApplyHallModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.SaleApplyPresenter;
import com.melvitra.kcwc.mvp.view.SaleDataView;
import com.melvitra.kcwc.see.VehicleFilterPanel;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleFilterView {
    /**
     * 筛选选项回调函数
     */
    public interface FilterListener {
        void onBrandSelected(Brand brand);

        void onHallSelected(DataItem hallItem);

        void onTimeSelected(DataItem timeItem);
    }


    /**
     * 车厅,时间,车型等触发标签
     */
    private GridView gridView;

    /**
     * 内容容器
     */
    private RelativeLayout contentLayout;

    private View placeholderView;
    /**
     * Default column count of the tab grid; only the seven-argument constructor overrides it.
     */
    private int columnCount = 3;
    /**
     * Holds one DataItem per string of filterArrayRes, with id equal to its index. The panel
     * callbacks address entries 0, 1 and 2 directly, so the array needs at least three strings.
     */
    private List<DataItem> filterItems = null;

    private CommonListAdapter<DataItem> filterAdapter = null;

    private ListView sortListView;
    private CommonListAdapter<DataItem> hallAdapter = null;
    private List<DataItem> hallItems = new ArrayList<>();
    private SaleApplyPresenter hallPresenter;

    private ListView timeListView;
    private CommonListAdapter<DataItem> timeAdapter = null;
    private List<DataItem> timeItems = new ArrayList<>();
    private SaleApplyPresenter timePresenter;

    /**
     * Handles a brand pick from the vehicle panel: it reports the brand, shows the brand name on
     * tab 2 and collapses the container.
     */
    private VehicleFilterPanel.BrandSelectListener brandListener = new VehicleFilterPanel.BrandSelectListener() {

        @Override
        public void onBrandSelected(ViewGroup parent, View view, Brand brand, int position) {
            listener.onBrandSelected(brand);
            filterItems.get(2).isSelected = false;
            filterItems.get(2).name = brand.brandName;
            updatePanel(2, false);
        }
    };

    /**
     * 顶部筛选标签
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the open tab again closes it: isSelected flips to false and updatePanel
            // hides the container. Tapping another tab unselects the previous one, and because tab
            // ids are distinct indices, at most one tab stays selected.
            DataItem item = (DataItem) parent.getAdapter().getItem(position);
            item.isSelected = !item.isSelected;
            clearOtherSelections(filterItems, item);
            updatePanel(position, item.isSelected);
        }
    };
    private FilterListener listener;
    private Context context;
    private View anchorView;
    private int filterArrayRes;
    private int regionId;
    private LayoutInflater inflater;
    private Resources resources;
    private String title;
    private View sortPanel;
    private View timePanel;
    private View vehiclePanel;
    private VehicleFilterPanel vehicleFilter;

    /**
     * Sets every field initViews reads before calling it. hallView and timeView are field
     * initializers, so Java has already assigned them even though they are declared further down.
     */
    public SaleFilterView(Context context, View anchorView, int columnCount, int filterArrayRes,
            int regionId, FilterListener listener, String title) {
        this.context = context;
        this.anchorView = anchorView;
        this.columnCount = columnCount;
        this.filterArrayRes = filterArrayRes;
        this.regionId = regionId;
        this.listener = listener;
        this.title = title;
        initViews();
    }

    public SaleFilterView(Context context, View anchorView, int filterArrayRes, int regionId,
             FilterListener listener, String title) {
        this.context = context;
        this.anchorView = anchorView;
        this.filterArrayRes = filterArrayRes;
        this.regionId = regionId;
        this.listener = listener;
        this.title = title;
        initViews();
    }

    /**
     * Order matters here: the grid and the list adapters exist before the presenters start
     * loading, and the three panels are added to contentLayout in the order that maps tab
     * positions 0, 1 and 2 to them.
     */
    private void initViews() {

        inflater = LayoutInflater.from(context);
        resources = context.getResources();

        gridView = (GridView) anchorView.findViewById(R.id.filterGridView);
        gridView.setNumColumns(columnCount);

        contentLayout = (RelativeLayout) anchorView.findViewById(R.id.filterContent);

        initFilterGrid();

        // Inflated without a parent so it can be attached to contentLayout below.
        sortPanel = inflater.inflate(R.layout.filter_sort_list, null, false);
        sortListView = (ListView) sortPanel.findViewById(R.id.list);
        initSortList();

        timePanel = inflater.inflate(R.layout.filter_sort_list, null, false);
        timeListView = (ListView) timePanel.findViewById(R.id.list);
        initTimeList();

        vehiclePanel = inflater.inflate(R.layout.filter_vehicle_list, null, false);

        // The brand panel loads its data with the user's token and regionId, and brand taps come
        // back through brandListener.
        vehicleFilter = new VehicleFilterPanel();
        vehicleFilter.init(context, vehiclePanel);
        vehicleFilter.loadData(UserUtil.getToken(context), regionId);
        vehicleFilter.setSelectable(true);
        vehicleFilter.setBrandSelectListener(brandListener);

        // Clears whatever the layout held, so child index 0 is the hall panel.
        contentLayout.removeAllViews();
        contentLayout.addView(sortPanel);
        contentLayout.addView(timePanel);
        contentLayout.addView(vehiclePanel);

        // Each presenter is attached to its own view before its request is made.
        hallPresenter = new SaleApplyPresenter();
        hallPresenter.attachView(hallView);
        hallPresenter.getApplyHall(UserUtil.getToken(context), regionId);

        timePresenter = new SaleApplyPresenter();
        timePresenter.attachView(timeView);
        timePresenter.getApplyTime(UserUtil.getToken(context), regionId);
    }

    /**
     * 初始化筛选菜单list
     */
    private void initFilterGrid() {
        filterItems = new ArrayList<DataItem>();
        String[] names = context.getResources().getStringArray(filterArrayRes);
        int index = 0;
        DataItem item;
        for (String name : names) {
            item = new DataItem();
            item.name = name;
            item.id = index;
            filterItems.add(item);
            index++;
        }
        // Each tab cell takes its arrow image and selected text state from isSelected and its
        // title from name, which the panels overwrite with the picked entry.
        filterAdapter = new CommonListAdapter<DataItem>(context, R.layout.common_filter_layout2,
                filterItems) {
            @Override
            public void convert(ViewHolder2 helper, DataItem item) {
                TextView titleTV = helper.findView(R.id.filterTitle);
                ImageView imgView = helper.findView(R.id.filterImg);
                if (item.isSelected) {
                    imgView.setImageResource(R.drawable.filter_drop_down_r);
                    titleTV.setSelected(true);
                } else {
                    imgView.setImageResource(R.drawable.fitler_drop_down_n);
                    titleTV.setSelected(false);
                }
                titleTV.setText(item.name);
            }
        };

        gridView.setAdapter(filterAdapter);
        gridView.setOnItemClickListener(itemClickListener);

    }

    /**
     * 初始化菜单列表
     */
    private void initSortList() {
        // hallItems starts empty; fillHallItems adds entries once the hall presenter answers.
        hallAdapter = new CommonListAdapter<DataItem>(context, R.layout.common_list_item, hallItems) {
            @Override
            public void convert(ViewHolder2 helper, DataItem item) {
                TextView titleTV = helper.findView(R.id.title);
                ImageView imgView = helper.findView(R.id.select_status_img);
                if (item.isSelected) {
                    imgView.setImageResource(R.drawable.icon_affirm_selected);
                    imgView.setVisibility(View.VISIBLE);
                    titleTV.setTextColor(resources.getColor(R.color.tab_text_s_color));
                } else {
                    imgView.setVisibility(View.GONE);
                    titleTV.setTextColor(resources.getColor(R.color.text_color12));
                }
                titleTV.setText(item.name);
            }
        };

        sortListView.setAdapter(hallAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataItem item = (DataItem) parent.getAdapter().getItem(position);
                // Selection is single-choice: clearOtherSelections unselects every entry with a
                // different id. The tab then takes the entry's name, so picking the default entry
                // shows 不限 on tab 0, and the container closes.
                item.isSelected = true;
                listener.onHallSelected(item);
                clearOtherSelections(hallItems, item);
                hallAdapter.notifyDataSetChanged();

                filterItems.get(0).isSelected = false;
                filterItems.get(0).name = item.name;
                updatePanel(0, false);
            }
        });
    }

    private void initTimeList() {
        timeAdapter = new CommonListAdapter<DataItem>(context, R.layout.common_list_item, timeItems) {
            @Override
            public void convert(ViewHolder2 helper, DataItem item) {
                TextView titleTV = helper.findView(R.id.title);
                ImageView imgView = helper.findView(R.id.select_status_img);
                if (item.isSelected) {
                    imgView.setVisibility(View.VISIBLE);
                    titleTV.setTextColor(resources.getColor(R.color.tab_text_s_color));
                } else {
                    imgView.setVisibility(View.GONE);
                    titleTV.setTextColor(resources.getColor(R.color.text_color12));
                }
                titleTV.setText(item.name);
            }
        };

        timeListView.setAdapter(timeAdapter);
        timeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataItem item = (DataItem) parent.getAdapter().getItem(position);
                // Follows the same flow as the hall list but writes to tab 1. The time list's
                // default entry starts selected, so the first pick of another entry clears it.
                item.isSelected = true;
                listener.onTimeSelected(item);
                clearOtherSelections(timeItems, item);
                timeAdapter.notifyDataSetChanged();

                filterItems.get(1).isSelected = false;
                filterItems.get(1).name = item.name;
                updatePanel(1, false);
            }
        });
    }

    /**
     * Compares ids, not object identity: every item whose id differs from the given one is
     * unselected, and items sharing its id keep their state. Callers refresh the adapter
     * themselves.
     */
    protected void clearOtherSelections(List<DataItem> items, DataItem item) {
        for (DataItem _item : items) {
            if (_item.id != item.id) {
                _item.isSelected = false;
            }
        }
    }

    /**
     * 展开对应位置的下拉内容, 或收起内容容器
     */
    private void updatePanel(int position, boolean isExpand) {
        // Expanding shows only the child at position and hides the rest. With no child at that
        // index, for example a fourth tab, all children are hidden but the container still becomes
        // visible.
        if (isExpand) {
            contentLayout.setVisibility(View.VISIBLE);
            int count = contentLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = contentLayout.getChildAt(i);
                if (i == position) {
                    childView.setVisibility(View.VISIBLE);
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        // Always refreshes the tabs, so arrow icons and titles follow the isSelected and name
        // changes callers made before this call.
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the hall list from hallPresenter; the loading and error hooks do nothing.
     */
    private SaleDataView<ApplyHallModel> hallView = new SaleDataView<ApplyHallModel>() {

        @Override
        public void showData(ApplyHallModel data) {
            this.onHallsLoaded(data);
        }

        public void onHallsLoaded(ApplyHallModel data) {
            fillHallItems(data.list);
            hallAdapter.notifyDataSetChanged();
        };

        @Override
        public void setLoadingIndicator(boolean active) {}

        @Override
        public void showLoadingTasksError() {}

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * Receives the time strings from timePresenter, with the same empty loading and error hooks.
     */
    private SaleDataView<ArrayList<String>> timeView = new SaleDataView<ArrayList<String>>() {

        @Override
        public void showData(ArrayList<String> data) {
            this.onTimesLoaded(data);
        }

        public void onTimesLoaded(ArrayList<String> data) {
            fillTimeItems(data);
            timeAdapter.notifyDataSetChanged();
        };

        @Override
        public void setLoadingIndicator(boolean active) {}

        @Override
        public void showLoadingTasksError() {}

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * Appends a default 不限 entry with id -1, then one entry per hall using hallId as the id. The
     * list is not cleared first, so each call adds a further set.
     */
    private void fillHallItems(ArrayList<com.melvitra.kcwc.mvp.model.ApplyHallModel.List> hallList) {
        DataItem item;
        DataItem defaultItem;
        int count = hallList.size();
        defaultItem = new DataItem();
        defaultItem.name = "不限";
        defaultItem.id = -1;
        hallItems.add(defaultItem);
        for (int i = 0; i < count; i++) {
            item = new DataItem();
            com.melvitra.kcwc.mvp.model.ApplyHallModel.List brandItem = hallList.get(i);
            item.name = brandItem.hallName;
            item.id = brandItem.hallId;
            hallItems.add(item);
        }
    }

    /**
     * Like fillHallItems, but the ids are list indices and the default entry is preselected; for
     * example, two strings give ids -1, 0 and 1.
     */
    private void fillTimeItems(ArrayList<String> timeList) {
        DataItem item;
        DataItem defaultItem;
        int count = timeList.size();
        defaultItem = new DataItem();
        defaultItem.name = "不限";
        defaultItem.id = -1;
        defaultItem.isSelected = true;
        timeItems.add(defaultItem);
        for (int i = 0; i < count; i++) {
            item = new DataItem();
            String name = timeList.get(i);
            item.name = name;
            item.id = i;
            timeItems.add(item);
        }
    }
}
