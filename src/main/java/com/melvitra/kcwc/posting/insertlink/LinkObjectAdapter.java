/*
 * Adapts link search results to item views chosen by a type constant. Each bound view is handed
 * the shared event callback and its item together with the current search keyword. Rows receive
 * data only through the ItemBinder and EventCallbackHost interfaces, so an item view that
 * implements neither has nothing bound.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.posting.insertlink.itemview.InsertLinkActivityItemView;
import com.melvitra.kcwc.posting.insertlink.itemview.InsertLinkCouponItemView;
import com.melvitra.kcwc.posting.insertlink.itemview.InsertLinkEssayItemView;
import com.melvitra.kcwc.posting.insertlink.itemview.InsertLinkGoodsItemView;
import com.melvitra.kcwc.posting.insertlink.itemview.InsertLinkSelfSaleItemView;

/**
 * Description : 各种文章的适配器
 */
public class LinkObjectAdapter extends BaseRVAdapter {

    /**
     * These constants are also the view types used by onCreateViewHolder; TYPE_ESSAY and
     * TYPE_ESSAY_ALT build the same essay view.
     */
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_ESSAY = 1;
    public static final int TYPE_ESSAY_ALT = 2;
    public static final int TYPE_COUPON = 3;
    public static final int TYPE_SELF_SALE = 4;
    public static final int TYPE_GOODS = 5;

    String keyword;

    @Override
    public int getItemViewType(int position) {
        // Returns 0, which is TYPE_ACTIVITY, for every position, so every row is created as an
        // InsertLinkActivityItemView.
        return 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Rebinds every row so each one receives the new keyword; until this is first called, null
        // is passed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        EventCallback callback = getOnEventCallback();
        if (holder.itemView instanceof EventCallbackHost) {
            // A null callback is not pushed, so a recycled view keeps any callback set during an
            // earlier binding.
            if (callback != null) {
                ((EventCallbackHost) holder.itemView).setOnEventCallback(callback);
            }
        }
        if (holder.itemView instanceof ItemBinder) {
            ((ItemBinder) holder.itemView).bind(getList().get(position), position, keyword);
        }
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ACTIVITY) {
            return new CommonHolder(new InsertLinkActivityItemView(parent.getContext()));

        } else if (viewType == TYPE_ESSAY) {
            return new CommonHolder(new InsertLinkEssayItemView(parent.getContext()));

    }else if(viewType==TYPE_ESSAY_ALT){
            return new CommonHolder(new InsertLinkEssayItemView(parent.getContext()));

        }else if (viewType == TYPE_COUPON) {
            return new CommonHolder(new InsertLinkCouponItemView(parent.getContext()));
        } else if (viewType == TYPE_SELF_SALE) {
            return new CommonHolder(new InsertLinkSelfSaleItemView(parent.getContext()));
        } else if (viewType == TYPE_GOODS) {
            return new CommonHolder(new InsertLinkGoodsItemView(parent.getContext()));
        }
        // Any view type outside 0 to 5 reaches this null return.
        return null;
    }
}
