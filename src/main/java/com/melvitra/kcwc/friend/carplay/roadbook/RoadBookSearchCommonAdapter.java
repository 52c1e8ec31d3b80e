/*
 * Maps the items of a road book search list to row views and binds them. getItemViewType picks a
 * view type from each item's class, or, for plain result items, from the search mode set through
 * setKeywordAndMode. onCreateViewHolder turns that type into a matching item view.
 * onBindViewHolder gives the view the event callback and then the item, its position and the
 * current keyword. Changing the keyword or the mode redraws the whole list, so every visible row
 * is rebound with the new values.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.RecommendModel;
import com.melvitra.kcwc.mvp.model.ResultTitleModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.SearchListModel;
import com.melvitra.kcwc.mvp.model.SeekBean;
import com.melvitra.kcwc.seek.model.SearchLabelModel;
import com.melvitra.kcwc.seek.view.SearchAllRecordLabelItemView;
import com.melvitra.kcwc.seek.view.SearchClearLabelItemView;

public class RoadBookSearchCommonAdapter extends BaseRVAdapter {
    /**
     * Passed unchanged to every row's bind call; it is null until one of the setters runs.
     */
    String keyword;
    /**
     * Chooses the view type of result items that no class check claims: 2 is address, 3 store, 4
     * stop, 5 coupon and 6 topic. With the default 0, or any other value, these items fall back to
     * the base adapter's type.
     */
    int searchMode;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Rebinds all rows, because the keyword goes into each bind call and rows already on
        // screen would otherwise keep the old one.
        notifyDataSetChanged();
    }

    /**
     * 设置关键字和搜索模式
     *
     * @param mode
     */
    public void setKeywordAndMode(String keyword, int mode) {
        this.keyword = keyword;
        this.searchMode = mode;
        // Both fields are set before the single refresh, so getItemViewType and bind see the new
        // mode and keyword in the same pass.
        notifyDataSetChanged();
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder. The label types 4 to 7 must
     * also match the type value that SearchLabelModel items carry, since that value is returned
     * directly.
     */
    public static final int recommendType = 1;//推荐
    public static final int associateType = 2;//联想
    public static final int historySearchType = 3;//历史搜索
    public static final int clearLabelType = 4;//清除历史搜索标签
    public static final int recommendLabelType = 5;//推荐搜索标签
    public static final int allRecordLabelType = 6;//全部搜索标签
    public static final int historyLabelType = 7;//历史搜索标签

    public static final int resultTitleType = 8;//搜索结果标题
    public static final int resultAddressType = 9;//行程目的地搜索结果
    public static final int resultStopType = 10;//停留点搜索结果
    public static final int resultStoreType = 11;//店铺搜索结果
    public static final int resultCouponType = 12;//优惠活动搜索结果
    public static final int resultTopicType = 13;//路书搜索结果
    public static final int emptyType = 14;//空视图
    public static final int recommendStoreType = 15;//搜索门店

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        EventCallback callback = getOnEventCallback();

        // The callback is attached before bind, and only to views that can host it. A null
        // callback leaves whatever callback the view already had.
        if (holder.itemView instanceof EventCallbackHost && callback != null) {
            ((EventCallbackHost) holder.itemView).setOnEventCallback(callback);
        }

        // Views that do not implement ItemBinder get no data. The keyword field goes with every
        // item, whatever its type.
        if (holder.itemView instanceof ItemBinder) {
            ((ItemBinder) holder.itemView).bind(getList().get(position), position, keyword);
        }
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every branch builds the view with the parent's context. A type not listed here, such as
        // an unexpected label type, gets null instead of a holder.
        if (viewType == recommendType) {
            return new CommonHolder(new RecommendItemView(parent.getContext()));
        } else if (viewType == associateType) {
            return new CommonHolder(new AssociateItemView(parent.getContext()));
        } else if (viewType == historySearchType) {
            return new CommonHolder(new HistorySearchItemView(parent.getContext()));
        }
        // 结果搜索标题
        else if (viewType == resultTitleType) {
            return new CommonHolder(new ResultTitleItemView(parent.getContext()));
        } else if (viewType == resultAddressType) {
            return new CommonHolder(new ResultAddressItemView(parent.getContext()));
        } else if (viewType == resultStopType) {
            return new CommonHolder(new ResultStopItemView(parent.getContext()));
        } else if (viewType == resultStoreType) {
            return new CommonHolder(new ResultStoreItemView(parent.getContext()));
        } else if (viewType == resultCouponType) {
            return new CommonHolder(new ResultCouponItemView(parent.getContext()));
        } else if (viewType == resultTopicType) {
            return new CommonHolder(new ResultTopicItemView(parent.getContext()));
        }
        else if (viewType == clearLabelType) {
            return new CommonHolder(new SearchClearLabelItemView(parent.getContext()));
        } else if (viewType == recommendLabelType) {
            return new CommonHolder(new RecommendLabelItemView(parent.getContext()));
        } else if (viewType == allRecordLabelType) {
            return new CommonHolder(new SearchAllRecordLabelItemView(parent.getContext()));
        } else if (viewType == historyLabelType) {
            return new CommonHolder(new HistoryLabelItemView(parent.getContext()));
        } else if (viewType == emptyType) {
            return new CommonHolder(new EmptyItemView(parent.getContext()));
        }else if (viewType == recommendStoreType) {
            return new CommonHolder(new RecommendStoreItemView(parent.getContext()));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Class checks run first and win over the search mode. For example, a RecommendModel stays
        // recommendType even while searchMode is 3.
        Object obj = getItem(position);

        if (obj instanceof SeekBean.DataList) {
            return associateType;
        } else if (obj instanceof SearchLabelModel) {
            // Label items carry their own view type, which is returned as is.
            return ((SearchLabelModel) obj).type;
        } else if (obj instanceof SearchListModel) {
            return historySearchType;
        } else if (obj instanceof RecommendModel) {
            return recommendType;
        }else if (obj instanceof RoadBookOrgModel) {//门店
            return recommendStoreType;
        }

        // A result title is recognised before the mode is looked at, so a title row keeps its own
        // layout inside any result list.
        if (obj instanceof ResultTitleModel) {
            return resultTitleType;
        }
        else if (searchMode == 3) {
            return resultStoreType;
        }
        else if (searchMode == 4) {
            return resultStopType;
        }
        else if (searchMode == 5) {
            return resultCouponType;
        }
        else if (searchMode == 6) {
            return resultTopicType;
        }
        else if (searchMode == 2) {
            return resultAddressType;
        }

        // Reached only for items matched by no class check when the mode is none of 2 to 6.
        return super.getItemViewType(position);
    }
}
