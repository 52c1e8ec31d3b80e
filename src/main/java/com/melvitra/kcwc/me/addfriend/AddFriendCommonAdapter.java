/*
 * One RecyclerView adapter for all add-friend lists. getItemViewType picks a view type from each
 * item's runtime class. onCreateViewHolder builds the matching item view and wraps it in a
 * CommonHolder. Item storage and lookup through getItem come from BaseRVAdapter.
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
 * 添加好友-统一adapter
 */
public class AddFriendCommonAdapter extends BaseRVAdapter {
    /**
     * View-type ids; TYPE_LABEL is also the fallback for any item class not matched in
     * getItemViewType.
     */
    public static final int TYPE_LABEL = 0;             /*首页 - 分类标签*/
    public static final int TYPE_COMMEND_USER = 1;      /*我要找 - 推荐用户*/
    public static final int TYPE_DISCOVER_USER = 2;     /*发现 - 推荐用户*/
    public static final int TYPE_CONTACTS_ADDED_USER = 3;       /*通讯录 - 已开通用户*/
    public static final int TYPE_CONTACTS_USER = 4;     /*通讯录 - 未开通用户*/
    public static final int TYPE_TAGS = 5;              /*推荐给你 - 标签列表*/
    public static final int TYPE_SEARCH_FRIEND = 6;     /*搜索好友*/

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch creates a new item view with the parent's context and wraps it in a
        // CommonHolder.
        if (viewType == TYPE_LABEL) {
            AddFriendLabelItemView labelItemView = new AddFriendLabelItemView(parent.getContext());
            return new CommonHolder(labelItemView);
        } else if (viewType == TYPE_COMMEND_USER) {
            AddFriendCommendUserItemView commendItemView = new AddFriendCommendUserItemView(parent.getContext());
            return new CommonHolder(commendItemView);
        } else if (viewType == TYPE_DISCOVER_USER) {
            AddFriendDiscoverUserItemView discoverItemView = new AddFriendDiscoverUserItemView(parent.getContext());
            return new CommonHolder(discoverItemView);
        } else if (viewType == TYPE_CONTACTS_ADDED_USER) {
            AddFriendContactsAddedUserItemView addedItemView = new AddFriendContactsAddedUserItemView(parent.getContext());
            return new CommonHolder(addedItemView);
        } else  if (viewType == TYPE_CONTACTS_USER) {
            AddFriendContactsUserItemView u = new AddFriendContactsUserItemView(parent.getContext());
            return new CommonHolder(u);
        } else  if (viewType == TYPE_TAGS) {
            AddFriendTagsItemView u = new AddFriendTagsItemView(parent.getContext());
            return new CommonHolder(u);
        } else  if (viewType == TYPE_SEARCH_FRIEND) {
            AddFriendSeachFriendItemView u = new AddFriendSeachFriendItemView(parent.getContext());
            return new CommonHolder(u);
        }

        // getItemViewType only returns 0 to 6, so only other viewType values reach this null.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // Order of checks matters: an item that is an instance of more than one tested type gets
        // the first match, for example TYPE_COMMEND_USER before TYPE_DISCOVER_USER.
        if(obj instanceof RecommendVipFriend) {
            return TYPE_COMMEND_USER;
        } else if (obj instanceof RecommendFriend) {
            return TYPE_DISCOVER_USER;
        } else if (obj instanceof UserWithContacts) {
            return TYPE_CONTACTS_ADDED_USER;
        } else if (obj instanceof ContactsListActivity.ContactEntry) {
            return TYPE_CONTACTS_USER;
        } else if (obj instanceof List) { // 兴趣标签
            return TYPE_TAGS;
        } else if (obj instanceof SeekDetailsBean.DataList) { // 搜索
            return TYPE_SEARCH_FRIEND;
        } else {
            // Everything else, including a null item (instanceof is false for null), becomes a
            // label row; a plain String item, for example, gets TYPE_LABEL.
            return TYPE_LABEL;
        }
    }
	
	
}
