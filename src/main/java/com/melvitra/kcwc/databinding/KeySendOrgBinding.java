/*
 * Typed handle for the activity_key_send_org layout. It exposes twenty-one views of mixed types:
 * nine TextViews, four ImageViews, two LinearLayouts, a RelativeLayout, an ImageButton, a
 * CheckBox, a plain View, a RecyclerView and a SmartRefreshLayout. The static inflate and bind
 * methods route through DataBindingUtil with this layout id and cast the result. The concrete
 * subclass finds each view and passes it to the protected constructor, which fixes it in a final
 * field.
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
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class KeySendOrgBinding extends ViewDataBinding {
  /**
   * Parameters come in alphabetical order of field name, not layout order. Many share a type (nine
   * TextViews, four ImageViews), so a caller that swapped two arguments would still compile but
   * would bind the wrong view to a field.
   */
  protected KeySendOrgBinding(DataBindingComponent component, View root, int localFieldCount, LinearLayout actionAskFrame,
      LinearLayout actionEventFrame, TextView actionSendAuto, TextView actionSendHand,
      TextView barArea, ImageView barBefore, TextView barEventName, ImageView barNext,
      TextView barTime, ImageView barTongji, TextView dataCount, RecyclerView dataList,
      View emptyContent, ImageView refresh, SmartRefreshLayout refreshLayout, CheckBox selectAll,
      TextView sendOrg, TextView sendOut, ImageButton titleBarBack, TextView titleBarText,
      RelativeLayout titleLayout) {
    super(component, root, localFieldCount);
    this.actionAskFrame = actionAskFrame;
    this.actionEventFrame = actionEventFrame;
    this.actionSendAuto = actionSendAuto;
    this.actionSendHand = actionSendHand;
    this.barArea = barArea;
    this.barBefore = barBefore;
    this.barEventName = barEventName;
    this.barNext = barNext;
    this.barTime = barTime;
    this.barTongji = barTongji;
    this.dataCount = dataCount;
    this.dataList = dataList;
    this.emptyContent = emptyContent;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
    this.sendOrg = sendOrg;
    this.sendOut = sendOut;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static KeySendOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so both three- and four-argument calls
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeySendOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast is valid only because R.layout.activity_key_send_org is the layout this binding
    // describes. Passing root and attachToRoot lets the root's layout parameters be resolved
    // against the parent.
    return ((KeySendOrgBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_send_org, root, attachToRoot, component));
  }

  @NonNull
  public static KeySendOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeySendOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must place it in a hierarchy.
    return (KeySendOrgBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_send_org, null, false, component);
  }

  public static KeySendOrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static KeySendOrgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated. The view must be the root of activity_key_send_org or
    // the cast fails.
    return (KeySendOrgBinding)bind(component, view, R.layout.activity_key_send_org);
  }
  /**
   * Every view field below is assigned once in the constructor and shares the view tree returned
   * by getRoot().
   */
  @NonNull
  public final LinearLayout actionAskFrame;
  @NonNull
  public final LinearLayout actionEventFrame;
  @NonNull
  public final TextView actionSendAuto;
  @NonNull
  public final TextView actionSendHand;
  @NonNull
  public final TextView barArea;
  @NonNull
  public final ImageView barBefore;
  @NonNull
  public final TextView barEventName;
  @NonNull
  public final ImageView barNext;
  @NonNull
  public final TextView barTime;
  @NonNull
  public final ImageView barTongji;
  @NonNull
  public final TextView dataCount;
  @NonNull
  public final RecyclerView dataList;
  @NonNull
  public final View emptyContent;
  @NonNull
  public final ImageView refresh;
  /**
   * Typed as the SmartRefreshLayout class from the com.scwang.smartrefresh library, so this
   * binding needs that library present at compile time and at run time.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final CheckBox selectAll;
  @NonNull
  public final TextView sendOrg;
  @NonNull
  public final TextView sendOut;
  @NonNull
  public final ImageButton titleBarBack;
  @NonNull
  public final TextView titleBarText;
  @NonNull
  public final RelativeLayout titleLayout;
}
