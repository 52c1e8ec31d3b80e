/*
 * Base activity for a feed of dynamics that sends list-item events to a DynamicOperateHelper.
 * onCreate builds the helper through an overridable factory and attaches its presenters, and
 * onDestroy detaches them. Subclasses supply the adapter. DynamicActivityEventListener turns
 * clicks on an item into follow, praise, forward or more-menu actions. The more button's branch
 * records the row in curentActionPos, and the popup's dismiss handler later reads it back, so
 * initMorePopWindow has to run before the first more-button event.
 */
package com.melvitra.kcwc.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.PopupWindow;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.app.RelationItem;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.pageloader.PageLoader;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.seek.DynamicOperateHelper;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.DoMorePopupWindow;

public abstract class AbsDynamicActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    /**
     * Runs right after the superclass onCreate. An override that skips creating the helper leaves
     * dynamicOperateHelper null, and both the event listener and the popup dismiss handler call it
     * directly.
     */
    protected void initOnCreate() {
        dynamicOperateHelper = createDynamicOperateHelper();
        dynamicOperateHelper.attachPresenters();
    }

    DynamicOperateHelper dynamicOperateHelper;

    /**
     * Factory hook so a subclass can return its own helper; the default one is constructed with
     * this activity.
     */
    protected DynamicOperateHelper createDynamicOperateHelper() {
        return new DynamicOperateHelper(this);
    }

    @Override
    public void onDestroy() {
        // Guards against a helper that was never created, for example when initOnCreate was
        // overridden without assigning it.
        if (dynamicOperateHelper != null) {
            dynamicOperateHelper.detachPresenters();
        }
        super.onDestroy();
    }

    protected abstract BaseRVAdapter getAdapter();

    /**
     * One overlay instance is reused for every praise; it is re-attached to the window decor view
     * each time it runs.
     */
    PraiseOverlay praiseAnimHelper = new PraiseOverlay();

    /**
     * Adapter position of the row whose more button was tapped last. It is written by the
     * com_moreIv branch and read in onDismiss, so the list must not shift between the two.
     */
    int curentActionPos;

    /**
     * flag goes straight to setHideFollow; the no-argument overload passes false. Each call builds
     * a new popup and replaces the previous one.
     */
    protected void initMorePopWindow(boolean flag) {
        dropUpPopupWindow = new DoMorePopupWindow(this);
        dropUpPopupWindow.setHideFollow(flag);

        dropUpPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The adapter row is looked up before the selection is checked, so a dismissal
                // with nothing chosen still reads the item at curentActionPos before returning.
                DataItem item = dropUpPopupWindow.getSelectedItem();
                HomeListItem adapterItem = ((IDynamic<HomeListItem>) getAdapter().getItem(curentActionPos)).getDynamic();
                if (item == null) {
                    return;
                }
                // Entries with an id below 10 are dispatched by number and the rest by their name
                // text. Within each branch only the listed values trigger a helper call; any other
                // value is ignored.
                if (item.id < 10) {
                    if (item.id == 4) {
                        dynamicOperateHelper.trackDynamicClick(adapterItem);
                    } else if (item.id == 1) {
                        // 收藏
                        dynamicOperateHelper.favoriteDynamic(adapterItem, getAdapter().getList(), curentActionPos, getAdapter());
                    } else if (item.id == 2) {
                        // 分享
                        dynamicOperateHelper.shareDynamic(adapterItem);
                    } else if (item.id == 3) {
                        // 关注
                        dynamicOperateHelper.setAttention(adapterItem, getAdapter().getList(), curentActionPos, getAdapter(), "not_concern".equals(adapterItem.relation));
                    }
                } else {
                    if (item.id == 0) {
                        return;
                    }
                    // 删除 and 分享 must match exactly, but 收藏 only has to appear somewhere in the
                    // name, so a longer label holding it also calls favoriteDynamic.
                    if (item.name.equals("删除")) {
                        dynamicOperateHelper.deleteDynamic(adapterItem, getAdapter().getList(), curentActionPos, getAdapter());
                    } else if (item.name.equals("分享")) {
                        dynamicOperateHelper.shareDynamic(adapterItem);
                    } else if (item.name.contains("收藏")) {
                        dynamicOperateHelper.favoriteDynamic(adapterItem, getAdapter().getList(), curentActionPos, getAdapter());
                    }
                }
            }
        });
    }

    private DoMorePopupWindow dropUpPopupWindow;

    protected void initMorePopWindow() {
        initMorePopWindow(false);
    }

    /**
     * Appends one LastPageModel footer row only when the loader is on its last page and has loaded
     * at least one item. For example, a last page with 5 items adds one row and refreshes the
     * whole adapter, while an empty last page adds nothing. Each call appends another footer.
     */
    protected void handleLastPageView(BaseRVAdapter rvAdapter, PageLoader mPageLoader) {
        if (!mPageLoader.isLastPage()) {
            return;
        }
        if (ListUtils.isEmpty(mPageLoader.getList())) {
            return;
        }

        rvAdapter.getList().add(new BaseRVAdapter.LastPageModel());
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * Callback given to the adapter. t[0] must be the Integer adapter position, and for viewId 303
     * t[1] must be a RelationItem. Every event is dropped while the user is logged out.
     */
    public class DynamicActivityEventListener implements BaseRVAdapter.EventCallback {
        @Override
        public void onEvent(int viewId, Object... t) {
            if (!UserUtil.isLogin(mContext)) {
                return;
            }
            int currentPos = (int) t[0];
            // follow event carrying a relation item
            if (viewId == 303) {
                dynamicOperateHelper.setAttention((RelationItem) t[1], getAdapter().getList(), currentPos, getAdapter());
                return;
            }
            // Compared with the item's author further down; a user id of 0 never counts as the
            // author.
            int userId = UserUtil.getUserId(AbsDynamicActivity.this);
            HomeListItem adapterItem = ((IDynamic<HomeListItem>) getAdapter().getItem(currentPos)).getDynamic();
            int uid = adapterItem.user_id;
            switch (viewId) {
                case R.id.com_addfellowTv: // 关注
                    dynamicOperateHelper.setAttention(adapterItem, getAdapter().getList(), currentPos, getAdapter(), "not_concern".equals(adapterItem.relation));
                    break;
                case R.id.com_moreIv: // 底部更多
                    Logger.log("pos ===" + currentPos);
                    // Saved before the popup opens so the dismiss handler acts on this same row.
                    curentActionPos = currentPos;
                    // On the user's own item the personal action set is shown and the method
                    // returns. Other items get the follow state and is_favor loaded into the popup
                    // before it is shown.
                    if (userId == uid && userId != 0) {
                        dropUpPopupWindow.showMeActions();
                        dropUpPopupWindow.showAtBottom(AbsDynamicActivity.this);
                        return;
                    }
                    dropUpPopupWindow.loadMoreActions("not_concern".equals(adapterItem.relation));
                    dropUpPopupWindow.showMoreActions(adapterItem.is_favor);
                    dropUpPopupWindow.showAtBottom(AbsDynamicActivity.this);
                    break;
                case R.id.homecom_liketv: // 点赞
                    if (!UserUtil.isLogin(AbsDynamicActivity.this)) {
                        return;
                    }
                    dynamicOperateHelper.praiseDynamic(adapterItem, getAdapter().getList(), currentPos, getAdapter());
                    // is_praise is read after praiseDynamic has been called, and the overlay
                    // animates only when that value is 0.
                    if (adapterItem.is_praise == 0) { // 点赞 -> 做动画
                        praiseAnimHelper.attach(AbsDynamicActivity.this.getWindow().getDecorView());
                        praiseAnimHelper.start();
                    }
                    break;
                case R.id.homecom_shareNumTv: // 分发
                    // Forwarding goes straight to the forward screen with this item and makes no
                    // helper call.
                    DynamicForwardActivity.start(AbsDynamicActivity.this, adapterItem);
                    break;
                case R.id.homeevent_addfellowTv: // 地区活动的关注功能
                    dynamicOperateHelper.favoriteOrg(adapterItem, getAdapter().getList(), currentPos, getAdapter());
                    break;
            }

        }
    }
}
