/*
 * Shows a full-screen filter popup with three grids (main, rank, category) built from one
 * HomeSquareFilterModel, and lets the user pick a single filter across all of them. The
 * constructor inflates the layout, then binds one adapter per grid. Each grid click runs
 * selectItem, which updates the isSelect flags in all three lists and redraws every grid. It then
 * posts the tapped item on RxBus under this class's simple name, so other screens receive the
 * choice without holding a reference to the popup. The popup stays open after a pick and closes on
 * a tap of the bottom area or outside it.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.util.RxBus;

import java.util.ArrayList;

/**
 * 筛选弹出框
 */
public class HomeFilterPopup extends PopupWindow {
    private Context                      context;
    private DataItem                     selectedItem;
    /**
     * Shared with the caller: the isSelect flags on its FilterItem lists are changed in place, so
     * the caller's model always shows the current selection.
     */
    private HomeSquareFilterModel        filterModel;
    /**
     * Created once by setMainItems and setRankItems; selectItem calls notifyDataSetChanged on
     * them, so it needs them to exist first.
     */
    private CommonListAdapter            mainAdapter, rankAdapter;
    private CommonListAdapter<HomeSquareFilterModel.FilterItem> categoryAdapter;
    private GridView mainGrid;
    private GridView categoryGrid;
    private GridView rankGrid;
    private View     contentView;
    private Resources   resources;
    private boolean     autoSelect = true;
    public boolean                       filtered   = false;

    /**
     * Order matters here: initViews must run before the set*Items calls, because those calls
     * attach adapters to grids that initViews looks up.
     */
    public HomeFilterPopup(Context context, HomeSquareFilterModel filterModel) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.filterModel = filterModel;
        this.resources = this.context.getResources();
        // Marks the first category as selected before the adapters exist, so the first render
        // already highlights it; an empty or null category list leaves nothing selected.
        if (this.filterModel.category != null && this.filterModel.category.size() != 0) {
            this.filterModel.category.get(0).isSelect = true;
        }
        filtered = false;

        this.initViews();
        this.setMainItems(this.filterModel.main);
        this.setRankItems(this.filterModel.rank);
        this.setCategoryItems(this.filterModel.category);
    }

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    public boolean isFiltered() {
        return filtered;
    }

    /**
     * Inflates frag_homefilter, finds the three grids by id, and wires the bottom area to close
     * the popup.
     */
    private void initViews() {
        contentView = View.inflate(context, R.layout.frag_homefilter, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);

        // A non-null background, even an empty BitmapDrawable, is what lets outside taps and the
        // back key dismiss a focusable PopupWindow on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        categoryGrid = (GridView)contentView.findViewById(R.id.selectcate_mycategv);
        mainGrid = (GridView)contentView.findViewById(R.id.selectcate_myactgv);
        rankGrid = (GridView)contentView.findViewById(R.id.selectcate_myrankgv);

        contentView.findViewById(R.id.popwin_homesquare_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFilterPopup.this.dismiss();
            }
        });
    }

    /**
     * Keeps one selection across all three lists by comparing text. The tapped item's text is
     * matched in main, rank and category, and every non-matching item is cleared. For example,
     * tapping rank "Hot" clears a selected main "All". An entry with the same text in two lists
     * ends up selected in both. All three lists must be non-null, or the loops throw.
     */
    private void selectItem(HomeSquareFilterModel.FilterItem item) {
        for (HomeSquareFilterModel.FilterItem i : this.filterModel.main) {
            if (i.text.equals(item.text)) {
                i.isSelect = true;
            } else {
                i.isSelect = false;
            }
        }

        for (HomeSquareFilterModel.FilterItem i : this.filterModel.rank) {
            if (i.text.equals(item.text)) {
                i.isSelect = true;
            } else {
                i.isSelect = false;
            }
        }

        for (HomeSquareFilterModel.FilterItem i : this.filterModel.category) {
            if (i.text.equals(item.text)) {
                i.isSelect = true;
            } else {
                i.isSelect = false;
            }
        }

        // Each grid has its own adapter, so all three are refreshed; refreshing only the tapped
        // grid would leave stale highlights in the other two.
        mainAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the popup below the anchor view with no offset.
     */
    public void showAt(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //大于等于 7.0 系统 适配
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // On Android 7.0 and above, the height becomes the screen space below the anchor's
            // visible bottom. For example, a 1920 px display with the anchor ending at y=400 gives
            // 1520 px, instead of relying on MATCH_PARENT.
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        this.showAsDropDown(view, 0, 0);
    }

    /**
     * The first call creates the adapter and click listener, both bound to the list passed in.
     * Later calls only refresh that first list, and the list passed then is not attached.
     */
    public void setCategoryItems(final ArrayList<HomeSquareFilterModel.FilterItem> items) {
        if (categoryAdapter == null) {
            categoryAdapter = new CommonListAdapter<HomeSquareFilterModel.FilterItem>(context, items, R.layout.listitem_selectread_cate) {
                @Override
                public void convert(CommonListAdapter.ViewHolder2 holder, HomeSquareFilterModel.FilterItem item) {
                    CustomTextView textView = (CustomTextView)holder.findView(R.id.customtv_nametv);
                    // Selected cells are drawn with setSelected(true) and white text, unselected
                    // ones with text_color3; both branches always run, so recycled cells don't
                    // keep an old state.
                    if (item.isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(HomeFilterPopup.this.resources.getColor(R.color.white));
                    } else {
                        textView.setSelected(false);
                        textView.setTextColor(HomeFilterPopup.this.resources.getColor(R.color.text_color3));

                    }
                    textView.setText(item.text);
                }
            };
            categoryGrid.setAdapter(categoryAdapter);
            categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener indexes the list captured at creation, so the position maps to
                    // the same list the adapter shows.
                    HomeFilterPopup.this.selectItem(items.get(position));
                    // Subscribers listening on the "HomeFilterPopup" tag receive the tapped
                    // FilterItem itself, not its index.
                    RxBus.getInstance().dispatchEvent(HomeFilterPopup.class.getSimpleName(), items.get(position));
                    autoSelect = false;
                }
            });
        } else {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as setCategoryItems for the main grid: it binds on the first call and only
     * refreshes after that.
     */
    public void setMainItems(final ArrayList<HomeSquareFilterModel.FilterItem> items) {
        if (mainAdapter == null) {
            mainAdapter = new CommonListAdapter<HomeSquareFilterModel.FilterItem>(context, items, R.layout.listitem_selectread_cate) {
                @Override
                public void convert(CommonListAdapter.ViewHolder2 holder, HomeSquareFilterModel.FilterItem item) {
                    CustomTextView textView = (CustomTextView)holder.findView(R.id.customtv_nametv);
                    if (item.isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(HomeFilterPopup.this.resources.getColor(R.color.white));
                    } else {
                        textView.setSelected(false);
                        textView.setTextColor(HomeFilterPopup.this.resources.getColor(R.color.text_color3));
                    }
                    textView.setText(item.text);
                }
            };
            mainGrid.setAdapter(mainAdapter);
            mainGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    HomeFilterPopup.this.selectItem(items.get(position));
                    RxBus.getInstance().dispatchEvent(HomeFilterPopup.class.getSimpleName(), items.get(position));
                    autoSelect = false;
                }
            });
        } else {
            mainAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern for the rank grid; a tap here also clears any main or category selection
     * through selectItem.
     */
    public void setRankItems(final ArrayList<HomeSquareFilterModel.FilterItem> items) {
        if (rankAdapter == null) {
            rankAdapter = new CommonListAdapter<HomeSquareFilterModel.FilterItem>(context, items, R.layout.listitem_selectread_cate) {
                @Override
                public void convert(CommonListAdapter.ViewHolder2 holder, HomeSquareFilterModel.FilterItem item) {
                    CustomTextView textView = (CustomTextView)holder.findView(R.id.customtv_nametv);
                    if (item.isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(HomeFilterPopup.this.resources.getColor(R.color.white));
                    } else {
                        textView.setSelected(false);
                        textView.setTextColor(HomeFilterPopup.this.resources.getColor(R.color.text_color3));
                    }

                    textView.setText(item.text);
                }
            };
            rankGrid.setAdapter(rankAdapter);
            rankGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeFilterPopup.this.selectItem(items.get(position));
                    RxBus.getInstance().dispatchEvent(HomeFilterPopup.class.getSimpleName(), items.get(position));
                    autoSelect = false;
                }
            });
        } else {
            rankAdapter.notifyDataSetChanged();
        }
    }
}
