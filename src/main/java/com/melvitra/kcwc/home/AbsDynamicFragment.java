/*
 * Fragment version of the dynamics feed base. onCreate creates a DynamicOperateHelper bound to the
 * host activity and attaches its presenters, and onDestroy detaches them.
 * DynamicFragmentEventListener maps item clicks to helper calls and stores the tapped row in
 * curentActionPos, and the more popup's dismiss handler applies the chosen entry to that row.
 * Ad-close events remove the row even for logged-out users; every other event needs a login.
 * Helpers for an optional loading placeholder and a last-page footer, which reports whether it
 * added a row, complete the base.
 */
package com.melvitra.kcwc.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.app.RelationItem;
import com.melvitra.kcwc.base.BaseFragment;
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

public abstract class AbsDynamicFragment extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    /**
     * Called from onCreate, where getActivity() already returns the host, so the helper is tied to
     * that activity.
     */
    protected void initOnCreate() {
        dynamicOperateHelper = createDynamicOperateHelper();
        dynamicOperateHelper.attachPresenters();
    }

    /**
     * Optional binding: a layout without layout_loading_default leaves this null, and
     * showDefaultPage and hideDefaultPage allow for that.
     */
    @Nullable
    @BindView(R.id.layout_loading_default)
    View layoutLoadingDefault;

    DynamicOperateHelper dynamicOperateHelper;

    protected DynamicOperateHelper createDynamicOperateHelper() {
        return new DynamicOperateHelper(getActivity());
    }

    @Override
    public void onDestroy() {
        if (dynamicOperateHelper != null) {
            dynamicOperateHelper.detachPresenters();
        }
        super.onDestroy();
    }

    protected abstract BaseRVAdapter getAdapter();

    /**
     * Single overlay reused for every praise; it is attached to the fragment's convertView each
     * time it runs.
     */
    PraiseOverlay praiseAnimHelper = new PraiseOverlay();

    /**
     * Row whose more button was tapped last. It is set by the event listener and read when the
     * popup is dismissed.
     */
    int curentActionPos;

    protected void initMorePopWindow(boolean flag) {
        // The popup is built on the host activity and replaces any earlier one on each call.
        mDropUpPopupFilterWindow = new DoMorePopupWindow(getActivity());
        mDropUpPopupFilterWindow.setHideFollow(flag);

        mDropUpPopupFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DataItem item = mDropUpPopupFilterWindow.getSelectedItem();
                HomeListItem adapterItem = ((IDynamic<HomeListItem>) getAdapter().getItem(curentActionPos)).getDynamic();
                if (item == null) {
                    return;
                }
                // Entries with an id below 10 dispatch by number and the others by name. Values
                // not listed in a branch produce no action.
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
                    // Delete and share labels must match exactly, while any name containing 收藏
                    // counts as a favourite.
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

    private DoMorePopupWindow mDropUpPopupFilterWindow;

    protected void initMorePopWindow() {
        initMorePopWindow(false);
    }

  /**
   * Returns true only when it appended the LastPageModel footer. For example, a non-last page or a
   * last page with no loaded items returns false and leaves the adapter untouched; a last page
   * with items adds one footer and returns true.
   */
  protected boolean  handleLastPageView(BaseRVAdapter rvAdapter, PageLoader mPageLoader) {
        if (!mPageLoader.isLastPage()) {
            return false;
        }
        if (ListUtils.isEmpty(mPageLoader.getList())) {
            return false;
        }

        rvAdapter.getList().add(new BaseRVAdapter.LastPageModel());
        rvAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Both toggles are no-ops when the placeholder view is absent from the layout.
     */
    protected void showDefaultPage() {
        if (layoutLoadingDefault != null) {
            layoutLoadingDefault.setVisibility(View.VISIBLE);
        }
    }
    protected void hideDefaultPage() {
        if (layoutLoadingDefault != null) {
            layoutLoadingDefault.setVisibility(View.GONE);
        }
    }

    /**
     * t[0] must be the Integer adapter position, and for viewId 303 t[1] must be a RelationItem.
     */
    public class DynamicFragmentEventListener implements BaseRVAdapter.EventCallback {
        @Override
        public void onEvent(int viewId, Object... t) {
            int currentPos = (int) t[0];
            // Ad close is handled before the login check, so it works logged out. The row is
            // removed and only its position is notified, so later rows shift up by one.
            if (viewId == R.id.adclose_ll) {
                getAdapter().getList().remove(currentPos);
                getAdapter().notifyItemRemoved(currentPos);
                return;
            }
            if(!UserUtil.isLogin(mContext)) {
                return;
            }
            // follow event carrying a relation item
            if (viewId == 303) {
                dynamicOperateHelper.setAttention((RelationItem) t[1], getAdapter().getList(), currentPos, getAdapter());
                return;
            }
            // A user id of 0 is never treated as the item's author in the more-button branch.
            int userId = UserUtil.getUserId(getActivity());
            HomeListItem adapterItem = ((IDynamic<HomeListItem>) getAdapter().getItem(currentPos)).getDynamic();
            int uid = adapterItem.user_id;
            switch (viewId) {
                case R.id.com_addfellowTv: // 关注
                    dynamicOperateHelper.setAttention(adapterItem, getAdapter().getList(), currentPos, getAdapter(), "not_concern".equals(adapterItem.relation));
                    break;
                case R.id.com_moreIv: // 底部更多
                    Logger.log("pos ===" + currentPos);
                    curentActionPos = currentPos;
                    // Own items get the personal action set and the method returns; other items
                    // first load the follow state and favourite flag into the popup.
                    if (userId == uid && userId != 0) {
                        mDropUpPopupFilterWindow.showMeActions();
                        mDropUpPopupFilterWindow.showAtBottom(getActivity());
                        return;
                    }
                    mDropUpPopupFilterWindow.loadMoreActions("not_concern".equals(adapterItem.relation));
                    mDropUpPopupFilterWindow.showMoreActions(adapterItem.is_favor);
                    mDropUpPopupFilterWindow.showAtBottom(getActivity());
                    break;
                case R.id.homecom_liketv: // 点赞
                    if (!UserUtil.isLogin(getActivity())) {
                        return;
                    }
                    dynamicOperateHelper.praiseDynamic(adapterItem, getAdapter().getList(), currentPos, getAdapter());
                    // Here the overlay is attached to convertView rather than the window decor
                    // view.
                    if (adapterItem.is_praise == 0) { // 点赞 -> 做动画
                        praiseAnimHelper.attach(convertView);
                        praiseAnimHelper.start();
                    }
                    break;
                case R.id.homecom_shareNumTv: // 分发
                    DynamicForwardActivity.start(getActivity(), adapterItem);
                    break;
                case R.id.homeevent_addfellowTv: // 地区活动的关注功能
                    dynamicOperateHelper.favoriteOrg(adapterItem, getAdapter().getList(), currentPos, getAdapter());
                    break;
            }

        }
    }
}
