/*
 * Holds direct references to the nine views of the activity_friend_grouping layout, which include
 * a DrawerLayout with a close icon and a group RecyclerView, a search EditText, a
 * BGARefreshLayout, a friend ListView and a selection RecyclerView. It also offers static
 * factories that inflate or bind that layout. Every factory ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_friend_grouping and casts the result to this type.
 * The concrete binding object therefore comes from whatever the data binding library maps that
 * layout to, and it fills the final fields through the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;

public abstract class FriendGroupingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDrawer;

  @NonNull
  public final RelativeLayout contactListLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerGroup;

  @NonNull
  public final ListView friendGroupList;

  @NonNull
  public final RelativeLayout prevContactsLayout;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView selectRecyclerView;

  /**
   * Receives views that were already found in the inflated tree and only stores them.
   * _localFieldCount goes to the base class as the number of observed fields, and the subclass
   * here passes 0.
   */
  protected FriendGroupingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDrawer, RelativeLayout contactListLayout, DrawerLayout drawerLayout,
      RecyclerView drawerGroup, ListView friendGroupList, RelativeLayout prevContactsLayout,
      BGARefreshLayout refreshLayout, EditText searchEditText, RecyclerView selectRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDrawer = closeDrawer;
    this.contactListLayout = contactListLayout;
    this.drawerLayout = drawerLayout;
    this.drawerGroup = drawerGroup;
    this.friendGroupList = friendGroupList;
    this.prevContactsLayout = prevContactsLayout;
    this.refreshLayout = refreshLayout;
    this.searchEditText = searchEditText;
    this.selectRecyclerView = selectRecyclerView;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the new tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FriendGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FriendGroupingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_grouping, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FriendGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FriendGroupingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_grouping, null, false, bindingComponent);
  }

  public static FriendGroupingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view already inflated from activity_friend_grouping. The cast throws
   * ClassCastException if the library hands back a binding of another type.
   */
  public static FriendGroupingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FriendGroupingBinding)bind(bindingComponent, view, R.layout.activity_friend_grouping);
  }
}
