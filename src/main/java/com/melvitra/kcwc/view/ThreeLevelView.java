/*
 * Fills the given layout with three equal-width lists, each backed by its own entry of levelItems,
 * so changing a list and notifying its adapter redraws that column. Loading starts with the top
 * level for parent 0. Choosing a region clears every lower column and fetches the chosen region's
 * children into the next one. Replies arrive on the main thread and are kept only while their
 * parent is still the selected item one level up, so a slow reply for an earlier tap cannot
 * overwrite the current one. release drops pending replies.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CityModel;
import com.melvitra.kcwc.mvp.model.FilterItem;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A three-column picker built into the given layout: for the area filter, provinces, then the
 * cities of the chosen province, then its districts, each level fetched from the region service.
 * Levels below the first start with "不限" (id 0, pid the parent), which picks the parent itself.
 * Picking a region with no lower level, or "不限", tells the LevelSelectListener.
 */
public class ThreeLevelView {

    public enum FilterType {
        AREA
    }

    public interface LevelSelectListener {
        void onSelect(View layout, FilterItem data, int position);
    }

    private static final int LEVELS = 3;

    private final Context context;
    private final View layout;
    private final FilterType type;
    /**
     * The id of the region to highlight, compared as text with each item's id.
     */
    private final String selectedId;
    private final ListView[] lists = new ListView[LEVELS];
    private final List<List<FilterItem>> levelItems = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LevelSelectListener listener;

    public ThreeLevelView(Context context, View layout, FilterType type, String selectedId) {
        this.context = context;
        this.layout = layout;
        this.type = type;
        this.selectedId = selectedId;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            final List<FilterItem> items = new ArrayList<>();
            levelItems.add(items);
            ListView list = new ListView(context);
            // Each level is one shade darker: white, then 0xFFF7F7F7, then 0xFFEFEFEF.
            list.setBackgroundColor(0xFFFFFFFF - i * 0x080808);
            list.setAdapter(new ArrayAdapter<FilterItem>(context, android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    FilterItem item = getItem(position);
                    view.setText(item.name);
                    // Items with id 0, the "不限" rows, never match selectedId, so only a real
                    // region is highlighted from it.
                    boolean chosen = item.isSelected || (item.id != 0 && String.valueOf(item.id).equals(ThreeLevelView.this.selectedId));
                    view.setTextColor(chosen ? 0xFF1FB497 : 0xFF333333);
                    return view;
                }
            });
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemChosen(level, position);
                }
            });
            lists[i] = list;
            row.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // A layout that is not a ViewGroup gets no lists, though loading still runs.
        if (layout instanceof ViewGroup) {
            ((ViewGroup) layout).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        load(0, 0);
    }

    public void setOnSelectListener(LevelSelectListener listener) {
        this.listener = listener;
    }

    /** Stops the pending requests. */
    public void release() {
        disposables.clear();
    }

    private void onItemChosen(int level, int position) {
        List<FilterItem> items = levelItems.get(level);
        FilterItem item = items.get(position);
        // Only the tapped item stays selected at this level, which isSelectedParent relies on when
        // a reply comes back.
        for (FilterItem each : items) {
            each.isSelected = each == item;
        }
        ((ArrayAdapter<?>) lists[level].getAdapter()).notifyDataSetChanged();
        // Lower columns are emptied at once, so the cities or districts of the previous choice do
        // not stay visible while the new level loads.
        for (int i = level + 1; i < LEVELS; i++) {
            levelItems.get(i).clear();
            ((ArrayAdapter<?>) lists[i].getAdapter()).notifyDataSetChanged();
        }
        // A "不限" row (id 0) or any district ends the pick; otherwise the next level is requested
        // for the item's id.
        if (item.id == 0 || level == LEVELS - 1) {
            select(item, position);
        } else {
            load(level + 1, item.id);
        }
    }

    private void select(FilterItem item, int position) {
        if (listener != null) {
            listener.onSelect(layout, item, position);
        }
    }

    private void load(final int level, final int parentId) {
        String token = UserUtil.getToken(context);
        disposables.add(ServiceFactory.getCityPlusService().getCity(token, 0, String.valueOf(parentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityModel>() {
                    @Override
                    public void accept(CityModel model) throws Exception {
                        showLevel(level, parentId, model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request empties its column only if that column is still the
                        // current one, using the same check as showLevel.
                        if (level == 0 || isSelectedParent(level - 1, parentId)) {
                            levelItems.get(level).clear();
                            ((ArrayAdapter<?>) lists[level].getAdapter()).notifyDataSetChanged();
                        }
                    }
                }));
    }

    private boolean isSelectedParent(int level, int parentId) {
        for (FilterItem each : levelItems.get(level)) {
            if (each.isSelected && each.id == parentId) {
                return true;
            }
        }
        return false;
    }

    private void showLevel(int level, int parentId, CityModel model) {
        // Example: tap province 10, then province 20 before 10's cities return. When they arrive,
        // parentId is 10 but the selected item at level 0 is 20, so the reply is dropped.
        if (level > 0 && !isSelectedParent(level - 1, parentId)) {
            return;
        }
        List<FilterItem> items = levelItems.get(level);
        items.clear();
        // A non-zero code or missing data is treated the same as an empty list.
        List<CityModel.DataBean.ListBean> regions = model == null || model.getCode() != 0 || model.getData() == null
                ? null : model.getData().getList();
        if (regions == null || regions.isEmpty()) {
            if (level > 0) {
                // No lower level: the parent is the pick.
                FilterItem parent = null;
                for (FilterItem each : levelItems.get(level - 1)) {
                    if (each.isSelected) {
                        parent = each;
                    }
                }
                // For a province with no cities, the province itself goes to the listener with its
                // index in the level above. An empty top level just shows an empty column.
                if (parent != null) {
                    select(parent, levelItems.get(level - 1).indexOf(parent));
                }
            }
            ((ArrayAdapter<?>) lists[level].getAdapter()).notifyDataSetChanged();
            return;
        }
        if (level > 0) {
            // The "不限" row comes first, with id 0 so that onItemChosen reports it instead of
            // loading, and with pid set so the listener can tell which parent it stands for.
            FilterItem all = new FilterItem();
            all.id = 0;
            all.pid = parentId;
            all.name = "不限";
            items.add(all);
        }
        for (CityModel.DataBean.ListBean region : regions) {
            FilterItem item = new FilterItem();
            item.id = region.getId();
            item.pid = parentId;
            item.name = region.getName();
            items.add(item);
        }
        ((ArrayAdapter<?>) lists[level].getAdapter()).notifyDataSetChanged();
    }
}
