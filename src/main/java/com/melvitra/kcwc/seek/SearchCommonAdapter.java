/*
 * Maps each search-page list item to an item view by its model class, creates that view, and binds
 * it. getItemViewType picks a type constant from the item's class, and onCreateViewHolder builds
 * the view for that constant. onBindViewHolder then gives the item view the adapter's event
 * callback and the current keyword. The keyword is shared by all rows, so changing it rebinds the
 * whole list.
 */
package com.melvitra.kcwc.seek;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.HotSearchModel;
import com.melvitra.kcwc.mvp.model.SeekBean;
import com.melvitra.kcwc.seek.model.SearchLabelModel;
import com.melvitra.kcwc.seek.model.SearchRecord;
import com.melvitra.kcwc.seek.view.HotSearchItemView;
import com.melvitra.kcwc.seek.view.SearchAllRecordLabelItemView;
import com.melvitra.kcwc.seek.view.SearchAssociateItemView;
import com.melvitra.kcwc.seek.view.SearchClearLabelItemView;
import com.melvitra.kcwc.seek.view.SearchHotLabelItemView;
import com.melvitra.kcwc.seek.view.SearchRecordItemView;

/**
 * 搜索通用Adapter
 */
public class SearchCommonAdapter extends BaseRVAdapter {

    //搜索提示列表
    public static final int TYPE_HOT_SEARCH = 1;
    //联想词
    public static final int TYPE_ASSOCIATE = 2;
    //记录
    public static final int TYPE_RECORD = 3;
    //清空记录
    public static final int TYPE_CLEAR_LABEL = 4;
    //推荐标签
    public static final int TYPE_HOT_LABEL = 5;
    //全部记录
    public static final int TYPE_ALL_RECORD_LABEL = 6;

    /**
     * Read at every bind and passed to the item views as is; it stays null until setKeyword is
     * called.
     */
    String keyword; //搜索关键字

    /**
     * notifyDataSetChanged rebinds every row, so each row receives the new keyword through bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        //注入事件监听
        EventCallback callback = getOnEventCallback();
        // The callback is set again on each bind, so a recycled view always holds the adapter's
        // current callback. Views that do not implement EventCallbackHost get none.
        if (holder.itemView instanceof EventCallbackHost && callback != null) {
            ((EventCallbackHost) holder.itemView).setOnEventCallback(callback);
        }

        // Views that do not implement ItemBinder are left as created and get no data.
        if (holder.itemView instanceof ItemBinder) {
            ((ItemBinder) holder.itemView).bind(getList().get(position), position, keyword);
        }
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each constant maps to one view class; a viewType outside 1 to 6 gets null.
        if (viewType == TYPE_HOT_SEARCH) {
            return new CommonHolder(new HotSearchItemView(parent.getContext()));
        } else if (viewType == TYPE_ASSOCIATE) {
            return new CommonHolder(new SearchAssociateItemView(parent.getContext()));
        } else if (viewType == TYPE_RECORD) {
            return new CommonHolder(new SearchRecordItemView(parent.getContext()));
        } else if (viewType == TYPE_CLEAR_LABEL) {
            return new CommonHolder(new SearchClearLabelItemView(parent.getContext()));
        } else if (viewType == TYPE_HOT_LABEL) {
            return new CommonHolder(new SearchHotLabelItemView(parent.getContext()));
        } else if (viewType == TYPE_ALL_RECORD_LABEL) {
            return new CommonHolder(new SearchAllRecordLabelItemView(parent.getContext()));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof SeekBean.DataList) {
            return TYPE_ASSOCIATE;
        } else if (item instanceof SearchLabelModel) {
            // One label model covers several view types by carrying its own type value. That value
            // must be one of the constants above, or onCreateViewHolder builds no view for it.
            return ((SearchLabelModel) item).type;
        } else if (item instanceof SearchRecord) {
            return TYPE_RECORD;
        } else if (item instanceof HotSearchModel) {
            return TYPE_HOT_SEARCH;
        }
        // Item classes not listed here fall back to the base adapter's type.
        return super.getItemViewType(position);
    }
}
