/*
 * Supplies the views for the search result list: each row's view type is either forced for the
 * whole list or worked out from the item, a matching item view is created for that type, and that
 * view then binds its item. onCreateViewHolder maps each TYPE_ constant to one item view class.
 * onBindViewHolder hands that view the adapter's event callback and, if the view can bind, passes
 * it the item, its position and the current keyword. The setters for the forced type and the
 * keyword refresh the whole list so rows are rebuilt with the new values.
 */
package com.melvitra.kcwc.seek;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.view.UserDynamicItem;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.SearchComprehensiveModel;
import com.melvitra.kcwc.seek.view.SRAnswerItemView;
import com.melvitra.kcwc.seek.view.SRCarFriendItemView;
import com.melvitra.kcwc.seek.view.SRCarItemView;
import com.melvitra.kcwc.seek.view.SRComprehensiveUserItemView;
import com.melvitra.kcwc.seek.view.SRComprehensivevTopicItemView;
import com.melvitra.kcwc.seek.view.SRCouponItemView;
import com.melvitra.kcwc.seek.view.SRDiscountItemView;
import com.melvitra.kcwc.seek.view.SREvaluationItemView;
import com.melvitra.kcwc.seek.view.SRHeadlineItemView;
import com.melvitra.kcwc.seek.view.SRInfomationItemView;
import com.melvitra.kcwc.seek.view.SRMasterSayItemView;
import com.melvitra.kcwc.seek.view.SRMotoItemView;
import com.melvitra.kcwc.seek.view.SRPlayItemView;
import com.melvitra.kcwc.seek.view.SRRoadbookItemView;
import com.melvitra.kcwc.seek.view.SRShopItemView;

import java.util.List;

/**
 * Summary:搜索结果Adapter
 */
public class SearchResultAdapter extends BaseRVAdapter {

    // 用户动态
    public static final int TYPE_USER_DYNAMIC = 0;
    // 车型
    public static final int TYPE_CAR = 1;
    // 摩托车车型
    public static final int TYPE_MOTO = 15;
    // 头条
    public static final int TYPE_HEADLINE = 2;
    // 趣玩
    public static final int TYPE_PLAY = 3;
    // 路书
    public static final int TYPE_ROADBOOK = 4;
    // 评测
    public static final int TYPE_EVALUATION = 5;
    // 赛事者说
    public static final int TYPE_MASTER_SAY = 6;
    // 车友会
    public static final int TYPE_CAR_FRIEND = 7;
    // 卡券
    public static final int TYPE_COUPON = 8;
    // 问答
    public static final int TYPE_ANSWER = 9;
    // 特价
    public static final int TYPE_DISCOUNT = 10;
    // 精品店
    public static final int TYPE_SHOP = 11;
    // 资讯
    public static final int TYPE_INFORMATION = 12;
    // 综合搜索用户
    public static final int TYPE_COMPREHENSIVE_USER = 13;
    // 综合搜索话题
    public static final int TYPE_COMPREHENSIVE_TOPIC = 14;
    // 机构动态
    public static final int TYPE_ORG_DYNAMIC = 100;

    // 0 means the view type is derived from each item
    private int forcedViewType;
    /**
     * Search keyword passed to every binding item view; it stays null until
     * setForcedViewTypeAndKeyword sets it, and setForcedViewType leaves it as it is.
     */
    private String keyword;

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        // The callback is fetched once per bind and is only handed over when both the view
        // supports it and a callback exists.
        EventCallback callback = getOnEventCallback();

        // Setting the callback before bind means it is already in place on the view when bind
        // runs.
        if (holder.itemView instanceof EventCallbackHost && callback != null) {
            ((EventCallbackHost) holder.itemView).setOnEventCallback(callback);
        }

        // Views that do not implement ItemBinder are left unbound, and the item is read from the
        // adapter's list by position.
        if (holder.itemView instanceof ItemBinder) {
            ((ItemBinder) holder.itemView).bind(getList().get(position), position, keyword);
        }
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType : 0 用户动态
        if (viewType == TYPE_USER_DYNAMIC) {
            return new CommonHolder(new UserDynamicItem(parent.getContext()));
        }
        else if (viewType == TYPE_ORG_DYNAMIC) {
            return new CommonHolder(new UserOrgDynamicItem(parent.getContext()));
        }
        else if (viewType == TYPE_CAR) {
            return new CommonHolder(new SRCarItemView(parent.getContext()));
        }
        else if (viewType == TYPE_MOTO) {
            return new CommonHolder(new SRMotoItemView(parent.getContext()));
        }
        else if (viewType == TYPE_HEADLINE) {
            return new CommonHolder(new SRHeadlineItemView(parent.getContext()));
        }
        else if (viewType == TYPE_PLAY) {
            return new CommonHolder(new SRPlayItemView(parent.getContext()));
        }
        else if (viewType == TYPE_ROADBOOK) {
            return new CommonHolder(new SRRoadbookItemView(parent.getContext()));
        }
        else if (viewType == TYPE_EVALUATION) {
            return new CommonHolder(new SREvaluationItemView(parent.getContext()));
        }
        else if (viewType == TYPE_MASTER_SAY) {
            return new CommonHolder(new SRMasterSayItemView(parent.getContext()));
        }
        else if (viewType == TYPE_CAR_FRIEND) {
            return new CommonHolder(new SRCarFriendItemView(parent.getContext()));
        }
        else if (viewType == TYPE_COUPON) {
            return new CommonHolder(new SRCouponItemView(parent.getContext()));
        }
        else if (viewType == TYPE_ANSWER) {
            return new CommonHolder(new SRAnswerItemView(parent.getContext()));
        }
        else if (viewType == TYPE_DISCOUNT) {
            return new CommonHolder(new SRDiscountItemView(parent.getContext()));
        }
        else if (viewType == TYPE_SHOP) {
            return new CommonHolder(new SRShopItemView(parent.getContext()));
        }
        else if (viewType == TYPE_INFORMATION) {
            return new CommonHolder(new SRInfomationItemView(parent.getContext()));
        }
        else if (viewType == TYPE_COMPREHENSIVE_USER) {
            return new CommonHolder(new SRComprehensiveUserItemView(parent.getContext()));
        }
        else if (viewType == TYPE_COMPREHENSIVE_TOPIC) {
            return new CommonHolder(new SRComprehensivevTopicItemView(parent.getContext()));
        }
        return null;
    }

    /**
     * Example: with forcedViewType at 0, a HomeListItem whose isOrgOrEvent() is true gives
     * TYPE_ORG_DYNAMIC (100), one where it is false gives TYPE_USER_DYNAMIC (0), a List gives
     * TYPE_COMPREHENSIVE_USER (13), and a SearchComprehensiveModel.Thread gives
     * TYPE_COMPREHENSIVE_TOPIC (14).
     */
    @Override
    public int getItemViewType(int position) {

        int type = forcedViewType;
        // Because TYPE_USER_DYNAMIC is also 0, forcing that type cannot be told apart from no
        // forcing, so per-item derivation runs instead.
        if (forcedViewType == 0) {
            Object item = getItem(position);

            if (item instanceof HomeListItem) {
                if (((HomeListItem) item).isOrgOrEvent()) {
                    type = TYPE_ORG_DYNAMIC;
                }
                else {
                    type = TYPE_USER_DYNAMIC;
                }
            }
            else if (item instanceof List) {
                type = TYPE_COMPREHENSIVE_USER;
            }
            else if (item instanceof SearchComprehensiveModel.Thread) {
                type = TYPE_COMPREHENSIVE_TOPIC;
            }
            else {
                // Any other item class gets -1, which matches none of the branches in
                // onCreateViewHolder.
                type = -1;
            }
        }

        return type;
    }

    public void setForcedViewType(int forcedViewType) {
        this.forcedViewType = forcedViewType;
        // notifyDataSetChanged makes every visible row ask for its view type again, so the new
        // forced type applies to rows already on screen.
        this.notifyDataSetChanged();
    }


    /**
     * Sets the type and the keyword together so that a single refresh rebinds every row with both
     * new values.
     */
    public void setForcedViewTypeAndKeyword(int forcedViewType, String keyword) {
        this.forcedViewType = forcedViewType;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }



}
