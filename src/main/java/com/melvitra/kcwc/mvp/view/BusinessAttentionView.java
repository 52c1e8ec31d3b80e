/*
 * Two list callbacks, one for friend list items from FriendListModel and one for grouping items
 * from FriendGroupingModel, each passed as an ArrayList of nested ListItem entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.FriendGroupingModel;
import com.melvitra.kcwc.mvp.model.FriendListModel;

import java.util.ArrayList;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BusinessAttentionView.java
 */
public interface BusinessAttentionView extends WrapView {

    void showFriendList(ArrayList<FriendListModel.ListItem> items);

    void showGrouping(ArrayList<FriendGroupingModel.ListItem> items);
}
