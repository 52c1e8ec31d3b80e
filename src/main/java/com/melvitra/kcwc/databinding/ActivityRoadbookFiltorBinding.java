/*
 * Exposes the twelve views of the activity_roadbook_filtor layout as final public fields. Among
 * them are two RecyclerViews, a SmartRefreshLayout, an EditText and an EditTtvSwitcher. No
 * bindable variable is declared, so a binding here is only a set of view references. Callers get
 * one from the static inflate methods, which inflate R.layout.activity_roadbook_filtor, or from
 * bind, which wraps a view tree already inflated from that layout.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.EditTtvSwitcher;

public abstract class ActivityRoadbookFiltorBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseClassify;

  @NonNull
  public final TextView chooseScheduling;

  @NonNull
  public final TextView chooseSort;

  @NonNull
  public final TextView chooseTarget;

  @NonNull
  public final View dataEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roadBookGuess;

  @NonNull
  public final RecyclerView roadbookTags;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final EditTtvSwitcher searchSwitcher;

  @NonNull
  public final ImageButton titleBarBack;

  @NonNull
  public final TextView tvCity;

  /**
   * The subclass passes the views by position. Several neighbours share a type, such as the four
   * TextViews and the two RecyclerViews, so a reordered call would still compile but put views
   * into the wrong fields.
   */
  protected ActivityRoadbookFiltorBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView chooseClassify, TextView chooseScheduling, TextView chooseSort,
      TextView chooseTarget, View dataEmpty, SmartRefreshLayout refreshLayout,
      RecyclerView roadBookGuess, RecyclerView roadbookTags, EditText searchContent,
      EditTtvSwitcher searchSwitcher, ImageButton titleBarBack, TextView tvCity) {
    super(bindingComponent, root, localFieldCount);
    this.chooseClassify = chooseClassify;
    this.chooseScheduling = chooseScheduling;
    this.chooseSort = chooseSort;
    this.chooseTarget = chooseTarget;
    this.dataEmpty = dataEmpty;
    this.refreshLayout = refreshLayout;
    this.roadBookGuess = roadBookGuess;
    this.roadbookTags = roadbookTags;
    this.searchContent = searchContent;
    this.searchSwitcher = searchSwitcher;
    this.titleBarBack = titleBarBack;
    this.tvCity = tvCity;
  }

  @NonNull
  public static ActivityRoadbookFiltorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRoadbookFiltorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the view is added to root before returning; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.<ActivityRoadbookFiltorBinding>inflate(inflater, R.layout.activity_roadbook_filtor, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRoadbookFiltorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRoadbookFiltorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root returns detached and parent layout parameters declared on
    // the XML root are not applied.
    return DataBindingUtil.<ActivityRoadbookFiltorBinding>inflate(inflater, R.layout.activity_roadbook_filtor, null, false, bindingComponent);
  }
  public static ActivityRoadbookFiltorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRoadbookFiltorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on the view having been inflated from this layout, since the library picks
    // the binding class by the layout id passed here.
    return (ActivityRoadbookFiltorBinding)bind(bindingComponent, view, R.layout.activity_roadbook_filtor);
  }
}
