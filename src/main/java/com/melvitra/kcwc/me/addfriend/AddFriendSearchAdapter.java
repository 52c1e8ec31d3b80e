/*
 * Maps each search-result item to a row view by its runtime class and binds it with the current
 * search keyword. getItemViewType picks one of seven consecutive type codes, onCreateViewHolder
 * builds the matching item view, and onBindViewHolder gives the row the adapter's event callback
 * and then passes it the item, its position and the keyword. setKeyword stores the text and
 * redraws every row, so rows already on screen are bound again with the new keyword.
 */
package com.melvitra.kcwc.me.addfriend;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.ContactsListActivity;
import com.melvitra.kcwc.me.addfriend.itemview.AddFriendCommendUserItemView;
import com.melvitra.kcwc.me.addfriend.itemview.AddFriendContactsAddedUserItemView;
import com.melvitra.kcwc.me.addfriend.itemview.AddFriendContactsUserItemView;
import com.melvitra.kcwc.me.addfriend.itemview.AddFriendDiscoverUserItemView;
import com.melvitra.kcwc.me.addfriend.itemview.AddFriendLabelItemView;
import com.melvitra.kcwc.me.addfriend.itemview.AddFriendSeachFriendItemView;
import com.melvitra.kcwc.me.addfriend.itemview.AddFriendTagsItemView;
import com.melvitra.kcwc.mvp.model.RecommendFriend;
import com.melvitra.kcwc.mvp.model.RecommendVipFriend;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.mvp.model.UserWithContacts;

import java.util.List;

/**
 * 搜索结果
 */
public class AddFriendSearchAdapter extends BaseRVAdapter {

    /**
     * The type codes run from 0 to 6, each one more than the last, and onCreateViewHolder and
     * getItemViewType must agree on them.
     */
    public static final int TYPE_LABEL = 0;
    public static final int TYPE_COMMEND_USER = TYPE_LABEL + 1;
    public static final int TYPE_DISCOVER_USER = TYPE_COMMEND_USER + 1;
    public static final int TYPE_CONTACTS_ADDED_USER = TYPE_DISCOVER_USER + 1;
    public static final int TYPE_CONTACTS_USER = TYPE_CONTACTS_ADDED_USER + 1;
    public static final int TYPE_TAGS = TYPE_CONTACTS_USER + 1;
    public static final int TYPE_SEARCH_FRIEND = TYPE_TAGS + 1;

    /**
     * Starts as an empty string rather than null, so rows bound before setKeyword is called still
     * get a non-null keyword.
     */
    String keyword = "";

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LABEL) {
            return new CommonHolder(new AddFriendLabelItemView(parent.getContext()));
        } else if (viewType == TYPE_COMMEND_USER) {
            return new CommonHolder(new AddFriendCommendUserItemView(parent.getContext()));
        } else if (viewType == TYPE_DISCOVER_USER) {
            return new CommonHolder(new AddFriendDiscoverUserItemView(parent.getContext()));
        } else if (viewType == TYPE_CONTACTS_ADDED_USER) {
            return new CommonHolder(new AddFriendContactsAddedUserItemView(parent.getContext()));
        } else if (viewType == TYPE_CONTACTS_USER) {
            return new CommonHolder(new AddFriendContactsUserItemView(parent.getContext()));
        } else if (viewType == TYPE_TAGS) {
            return new CommonHolder(new AddFriendTagsItemView(parent.getContext()));
        } else if (viewType == TYPE_SEARCH_FRIEND) {
            return new CommonHolder(new AddFriendSeachFriendItemView(parent.getContext()));
        }
        // Reached only for a type code outside 0 to 6, and getItemViewType never returns one.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        // RecommendVipFriend is tested before RecommendFriend, so an object that is both becomes a
        // commend row. Any List item becomes a tags row. An item of none of these classes, such as
        // a label model, falls through to TYPE_LABEL.
        if (o instanceof RecommendVipFriend) {
            return TYPE_COMMEND_USER;
        } else if (o instanceof RecommendFriend) {
            return TYPE_DISCOVER_USER;
        } else if (o instanceof UserWithContacts) {
            return TYPE_CONTACTS_ADDED_USER;
        } else if (o instanceof ContactsListActivity.ContactEntry) {
            return TYPE_CONTACTS_USER;
        } else if (o instanceof List) {
            return TYPE_TAGS;
        } else if (o instanceof SeekDetailsBean.DataList) {
            return TYPE_SEARCH_FRIEND;
        }
        return TYPE_LABEL;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        EventCallback callback = getOnEventCallback();
        // The callback is attached before bind so the item view can raise events as soon as it
        // shows data. When no callback is set, a recycled view keeps the one it had before.
        if (holder.itemView instanceof EventCallbackHost && callback != null) {
            ((EventCallbackHost) holder.itemView).setOnEventCallback(callback);
        }

        if (holder.itemView instanceof ItemBinder) {
            ((ItemBinder) holder.itemView).bind(getList().get(position), position,keyword);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }
}
