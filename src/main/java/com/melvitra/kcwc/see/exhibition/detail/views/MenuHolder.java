/*
 * Builds the grid of feature shortcuts on an exhibition detail page. bindMenu takes the server's
 * menu list, and may append a picture-live item when AppConfig.isPictureLive is on. It attaches a
 * MenuEntry to each item by id, removes items with no entry, and shows the rest in a five-column
 * grid; tapping an item runs its entry's action. The id-to-entry map and the shared extras are
 * built lazily on the first lookup from the exhibition being bound. The detail's menuList is
 * changed in place.
 */
package com.melvitra.kcwc.see.exhibition.detail.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.ExhibitionGridviewItemShowmenuBinding;
import com.melvitra.kcwc.finddiscount.FindDiscountListActivity;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.see.ShowSaleActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitCenterActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitPalaceListActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionNewsActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsActivity;
import com.melvitra.kcwc.see.model.ModelListActivity;
import com.melvitra.kcwc.share.ShareBean;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * desc   : 详情页菜单
 */
public class MenuHolder {
    /**
     * Taken from the RecyclerView when the holder is constructed.
     */
    Context context;
    RecyclerView recyclerView;
    ExhibitionDetailModel exhibition;
    /**
     * Filled once, on the first getMenuAction call, with the id, name and cover of the exhibition
     * bound at that time, and passed to several screens.
     */
    Map<String, Serializable> extras = new HashMap<>();
    /**
     * Null until the first lookup; once built it is kept for later binds.
     */
    HashMap<Integer, MenuEntry> menuActions;

    public MenuHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
    }

    public void bindMenu(ExhibitionDetailModel detail) {

        exhibition = detail;
        // A null detail or an empty menu list leaves the RecyclerView without an adapter.
        if ((exhibition == null) || ListUtils.isListEmpty(exhibition.menuList)) {
            return;
        }

        if (AppConfig.isPictureLive()) {
            ExhibitionDetailModel.MenuItem liveMenuItem =
                    new ExhibitionDetailModel.MenuItem();
            liveMenuItem.id = 20;
            liveMenuItem.title = "图片直播";
            exhibition.menuList.add(liveMenuItem);
        }

        // 没有对应动作的菜单项不显示
        for (int i = 0; i < exhibition.menuList.size(); i++) {
            ExhibitionDetailModel.MenuItem menuItem = exhibition.menuList.get(i);
            menuItem.bean = getMenuAction(menuItem.id);
            if (menuItem.bean == null) {
                exhibition.menuList.remove(menuItem);
                i -= 1;
            }
        }

        // The adapter gets the filtered list, so every item it shows has a non-null bean.
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
        ItemViewHolder.register(adapter);
        adapter.getDataList().addAll(exhibition.menuList);

        adapter.setItemClickListener(ExhibitionDetailModel.MenuItem.class,
                new HeaderAndFooterAdapter.ItemClickListener() {
                    @Override
                    public void onClick(Object data) {
                        onMenuItemClick((ExhibitionDetailModel.MenuItem) data);
                    }

                    void onMenuItemClick(ExhibitionDetailModel.MenuItem menuItem) {
                        // Items without an entry do nothing when tapped.
                        if (menuItem.bean == null) {
                            return;
                        }
                        menuItem.bean.action.onAction(menuItem);
                    }
                });

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        recyclerView.setAdapter(adapter);
    }

    Context getContext() {
        return recyclerView.getContext();
    }

    /**
     * These getters require both the detail and its exhibition to be non-null, and they read the
     * currently bound detail each time.
     */
    int getExhibitionId() {
        return exhibition.exhibition.id;
    }

    String getExhibitionName() {
        return exhibition.exhibition.name;
    }

    String getCoverUrl() {
        return exhibition.exhibition.coverImageurl;
    }

    /**
     * Grid cell showing one menu item's title and the icon from its MenuEntry.
     */
    public static class ItemViewHolder extends BaseMultiTypeViewHolder {

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.exhibition_gridview_item_showmenu, ItemViewHolder.class);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binds the data-binding object to the inflated cell view.
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Object data) {
            bindMenuItem((ExhibitionDetailModel.MenuItem) data);
        }

        ExhibitionGridviewItemShowmenuBinding binding;

        public void bindMenuItem(ExhibitionDetailModel.MenuItem menuItem) {
            super.bind(menuItem);
            ViewUtil.setTextShow(binding.menuText, menuItem.title);
            // bean is never null here, because bindMenu removes items without an entry before they
            // reach the adapter.
            binding.menuIcon.setImageResource(menuItem.bean.iconRes);
        }

        @Override
        public void clearViewState() {

        }
    }

    /**
     * Returns the entry for a menu id, or null when the id has no entry; the first call builds the
     * whole map.
     */
    private MenuEntry getMenuAction(int id) {
        if (menuActions == null) {
            // These extras are read by the entries that call ToastUtil.startActivity.
            extras.put("id", getExhibitionId());
            extras.put("key_name", getExhibitionName());
            extras.put("key_cover", getCoverUrl());
            menuActions = new HashMap<>();
            // 优惠折扣
            menuActions.put(1, new MenuEntry(R.drawable.show_saleoff, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    KPlayCarApp
                            .recordEvent(
                                    "discounts_type",
                                    "discounts_exhibition"
                                    );
                    FindDiscountListActivity.startDiscount(context, getExhibitionId(),
                            getExhibitionName(), getCoverUrl());
                }
            }));
            // 展会活动
            menuActions.put(2, new MenuEntry(R.drawable.show_event, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    // Opens the event list with the shared extras.
                    ToastUtil.startActivity(context, extras, ExhibitionEventActivity.class);
                }
            }));
            // 展会资讯
            menuActions.put(3, new MenuEntry(R.drawable.show_news, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    ToastUtil.startActivity(context, extras, ExhibitionNewsActivity.class);
                }
            }));
            // 展馆位置
            menuActions.put(4, new MenuEntry(R.drawable.show_place, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    ToastUtil.startActivity(context, extras, ExhibitPalaceListActivity.class);
                }
            }));
            // 观展攻略
            menuActions.put(5, new MenuEntry(R.drawable.show_guide, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    // Builds share data for the guide page; the page URL combines
                    // AppConfig.UrlConfig.host with the exhibition id.
                    ShareBean bean = new ShareBean();
                    bean.title = getExhibitionName() + "-观展攻略|示例App";
                    bean.content = "更多观展攻略，尽在示例App！";
                    bean.url = getCoverUrl();
                    bean.imageUrl =
                            AppConfig.UrlConfig.host + "/#/app/event/taste/"
                                    + getExhibitionId();
                    CommonWebActivity.startWebPageWithShare(context, "观展攻略", AppConfig.UrlConfig.host + "/#/app/event/taste/" + getExhibitionId(), bean,false);
                }
            }));
            // 新车榜
            menuActions.put(6, new MenuEntry(R.drawable.show_newcar, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    GotoModuleUtils.openNewCarList(context, getExhibitionId());
                }
            }));
            // 美女模特
            menuActions.put(7, new MenuEntry(R.drawable.show_beauty, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    ToastUtil.startActivity(context, extras, ModelListActivity.class);
                }
            }));
            // 预约门票
            menuActions.put(8, new MenuEntry(R.drawable.exhibit_piao, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    // When the user is not logged in, nothing happens.
                    if (!UserUtil.isLoggedIn(context)) {
                        return;
                    }
                    PreRegistrationActivity.start(context, getExhibitionId());
                }
            }));
            // Removing the entry right after it is added leaves id 8 without an action, so menu
            // items with id 8 are dropped from the grid.
            menuActions.remove(8);
            // 展会登记
            menuActions.put(9, new MenuEntry(R.drawable.exhibit_dengji, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    GotoModuleUtils.openCheckin(context, getExhibitionId());
                }
            }));
            // 品牌车型
            menuActions.put(10, new MenuEntry(R.drawable.show_brandcar, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    BrandModelsActivity.start(getContext(), getExhibitionId(),
                            getExhibitionName(), getCoverUrl(), -1);
                }
            }));
            // 厂家自售
            menuActions.put(11, new MenuEntry(R.drawable.show_saleself, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    ShowSaleActivity.start(context, getExhibitionId());
                }
            }));
            // 展会图库
            menuActions.put(14, new MenuEntry(R.drawable.icon_tpzb2x, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    GotoModuleUtils.openExhibitionTuku(context, getExhibitionId());
                }
            }));
            // Unlike the other entries, this one opens the URL carried by the tapped menu item
            // itself.
            menuActions.put(15, new MenuEntry(R.drawable.show_center, new MenuItemAction() {
                @Override
                public void onAction(ExhibitionDetailModel.MenuItem item) {
                    ExhibitCenterActivity.start(context, "展商中心", item.url, getExhibitionName());
                }
            }));
        }
        // Ids with no entry return null, which makes bindMenu remove that item.
        return menuActions.get(id);
    }

    /**
     * Action run when a menu item is tapped; it receives the tapped item.
     */
    public interface MenuItemAction {
        void onAction(ExhibitionDetailModel.MenuItem item);
    }

    /**
     * Pairs the icon drawable shown in the grid with the action run on tap.
     */
    public static class MenuEntry {
        int          iconRes;
        MenuItemAction action;

        public MenuEntry(int iconRes, MenuItemAction action) {
            this.iconRes = iconRes;
            this.action = action;
        }

    }

}
