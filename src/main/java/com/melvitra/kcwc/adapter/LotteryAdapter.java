/*
 * Chooses the row view for each item of a BaseRVAdapter list. Items that are LotteryModel.ListBean
 * are split by lottery_type: 2 gives VIEW_TYPE_JINLI, and 1 or any other value gives
 * VIEW_TYPE_NORMAL. Any other item type gets the base class's view type. onCreateViewHolder then
 * wraps a new JinLiItem or NormalItem view in a CommonHolder.
 */
package com.melvitra.kcwc.adapter;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.lottery.JinLiItem;
import com.melvitra.kcwc.friend.lottery.NormalItem;
import com.melvitra.kcwc.mvp.model.LotteryModel;

public class LotteryAdapter extends BaseRVAdapter {

    /**
     * 金粒活动
     */
    public static final int VIEW_TYPE_JINLI = 1002;

    /**
     * 普通活动
     */
    public static final int VIEW_TYPE_NORMAL = 1001;

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof LotteryModel.ListBean) {
            LotteryModel.ListBean trendListBean = (LotteryModel.ListBean) object;
            // lottery_type 1 maps to the normal row; a value such as 3 falls through to the normal
            // row as well.
            if (trendListBean.lottery_type == 1) {
                return VIEW_TYPE_NORMAL;
            } else if (trendListBean.lottery_type == 2) {
                return VIEW_TYPE_JINLI;
            }
            return VIEW_TYPE_NORMAL;
        } else {
            // Items that are not lottery entries use whatever type the base class reports.
            return super.getItemViewType(position);
        }
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only these two view types produce a holder; any other type returns null.
        if (viewType == VIEW_TYPE_JINLI) {
            return new CommonHolder(new JinLiItem(parent.getContext()));
        } else if (viewType == VIEW_TYPE_NORMAL) {
            return new CommonHolder(new NormalItem(parent.getContext()));
        }
        return null;
    }
}
