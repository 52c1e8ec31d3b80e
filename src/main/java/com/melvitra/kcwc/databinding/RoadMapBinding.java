/*
 * Declares the typed view handle for the activity_roadmap_new layout. It holds one public final
 * reference per view or included sub-layout that the layout exposes, plus two bindable variables,
 * presenter and activity, read through getters. Construction only stores the handles a subclass
 * passes in and links each included binding to this one, so the subclass must supply every object.
 * Callers get an instance through the static inflate or bind factories. Each factory routes to the
 * data binding library with this layout id and casts the result.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.InterceptScrollView;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.RoadMapController;

/**
 * Leaves setPresenter and setActivity abstract, so how a new value marks the binding dirty is
 * decided in the subclass; the getters here just return the last stored field.
 */
public abstract class RoadMapBinding extends ViewDataBinding {
  /**
   * Included sub-layout bindings and plain views share one flat list of fields. The field type,
   * not the name, tells which is which: types ending in Binding are child bindings registered in
   * the constructor, and the rest are views.
   */
  @NonNull
  public final FragmentRoadMapActivityListBinding activityList;

  @NonNull
  public final RoadMapBeanListBinding beanList;

  @NonNull
  public final ImageView zhanwei;

  @NonNull
  public final RoadMapDianPinListBinding dianPinList;

  @NonNull
  public final RoadMapCounselorItemBinding playList;

  @NonNull
  public final RoadMapDakaListBinding voucherList;

  @NonNull
  public final RoadMapTopTitleBinding yinjiList;

  @NonNull
  public final RoadMapHuntItemBinding counselorItem;

  @NonNull
  public final FragmentRoadMapYinjiListBinding dakaList;

  @NonNull
  public final RoadMapTextBinding huntItem;

  @NonNull
  public final RoadMapInfoItemBinding playLottery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View topBlack;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RoadMapPlayLotteryBinding infoItem;

  @NonNull
  public final RoadMapTextBinding topTitle;

  @NonNull
  public final RoadMapPlayListBinding textList;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final InterceptScrollView scrollView;

  @NonNull
  public final ConstraintLayout showRoot;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final ImageView ivTagIconS;

  @NonNull
  public final View topLine;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MapView tripbookMap;

  @NonNull
  public final VoucherListBinding topTitleBinding;

  @NonNull
  public final ImageView ivLeftBlack;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final View leftBlack;

  /**
   * Stored only by the subclass setter; nothing in this class reads it except getPresenter.
   */
  @Bindable
  protected RoadMapController presenter;

  /**
   * Null until a subclass setter stores an activity, and getActivity returns null until then.
   */
  @Bindable
  protected RoadMapActivity activity;

  /**
   * The subclass passes these arguments by position in this order. Several share a type
   * (ImageView, View, RoadMapTextBinding), so two of them can be swapped without a compile error;
   * any reorder must be made on both sides.
   */
  protected RoadMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FragmentRoadMapActivityListBinding activityList, RoadMapBeanListBinding beanList,
      ImageView zhanwei, RoadMapDianPinListBinding dianPinList, RoadMapCounselorItemBinding playList,
      RoadMapDakaListBinding voucherList, RoadMapTopTitleBinding yinjiList,
      RoadMapHuntItemBinding counselorItem, FragmentRoadMapYinjiListBinding dakaList,
      RoadMapTextBinding huntItem, RoadMapInfoItemBinding playLottery, ImageView ivBack,
      ImageView ivShare, View topBlack, LinearLayout bottomBar, RoadMapPlayLotteryBinding infoItem,
      RoadMapTextBinding topTitle, RoadMapPlayListBinding textList, ImageView ivTagIcon,
      InterceptScrollView scrollView, ConstraintLayout showRoot, TextView tvTagIcon,
      ImageView ivTagIconS, View topLine, Guideline guideline, MapView tripbookMap,
      VoucherListBinding topTitleBinding, ImageView ivLeftBlack, ImageView ivZoom,
      ImageView ivLocate, View leftBlack) {
    // localFieldCount sizes the library's table of observed fields, so it must cover every local
    // field id the subclass handles in onFieldChange.
    super(bindingComponent, root, localFieldCount);
    this.activityList = activityList;
    // setContainedBinding marks the child as contained in this binding, so the child's rebind
    // requests are passed up to this parent. It is repeated for every Binding-typed field and
    // skipped for plain views.
    setContainedBinding(this.activityList);
    this.beanList = beanList;
    setContainedBinding(this.beanList);
    this.zhanwei = zhanwei;
    this.dianPinList = dianPinList;
    setContainedBinding(this.dianPinList);
    this.playList = playList;
    setContainedBinding(this.playList);
    this.voucherList = voucherList;
    setContainedBinding(this.voucherList);
    this.yinjiList = yinjiList;
    setContainedBinding(this.yinjiList);
    this.counselorItem = counselorItem;
    setContainedBinding(this.counselorItem);
    this.dakaList = dakaList;
    setContainedBinding(this.dakaList);
    this.huntItem = huntItem;
    setContainedBinding(this.huntItem);
    this.playLottery = playLottery;
    setContainedBinding(this.playLottery);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.topBlack = topBlack;
    this.bottomBar = bottomBar;
    this.infoItem = infoItem;
    setContainedBinding(this.infoItem);
    this.topTitle = topTitle;
    setContainedBinding(this.topTitle);
    this.textList = textList;
    setContainedBinding(this.textList);
    this.ivTagIcon = ivTagIcon;
    this.scrollView = scrollView;
    this.showRoot = showRoot;
    this.tvTagIcon = tvTagIcon;
    this.ivTagIconS = ivTagIconS;
    this.topLine = topLine;
    this.guideline = guideline;
    this.tripbookMap = tripbookMap;
    this.topTitleBinding = topTitleBinding;
    setContainedBinding(this.topTitleBinding);
    this.ivLeftBlack = ivLeftBlack;
    this.ivZoom = ivZoom;
    this.ivLocate = ivLocate;
    this.leftBlack = leftBlack;
  }

  public abstract void setPresenter(@Nullable RoadMapController presenter);

  @Nullable
  public RoadMapController getPresenter() {
    return presenter;
  }

  public abstract void setActivity(@Nullable RoadMapActivity activity);

  @Nullable
  public RoadMapActivity getActivity() {
    return activity;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil.
   */
  @NonNull
  public static RoadMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the returned view is not added to it.
    return (RoadMapBinding)DataBindingUtil.inflate(inflater, R.layout.activity_roadmap_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so layout parameters declared on the XML root are not applied until the
    // caller adds the view to a container.
    return (RoadMapBinding)DataBindingUtil.inflate(inflater, R.layout.activity_roadmap_new, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static RoadMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding's protected bind with this layout id; the cast relies on the library
    // resolving that id to this binding type.
    return (RoadMapBinding)bind(bindingComponent, view, R.layout.activity_roadmap_new);
  }
}
