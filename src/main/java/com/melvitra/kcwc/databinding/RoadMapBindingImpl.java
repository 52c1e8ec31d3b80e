/*
 * Concrete binding for activity_roadmap_new that resolves the layout's views and fourteen included
 * sub-layouts from one indexed array. It wires seven image views to click handlers on the bound
 * RoadMapActivity. It also forwards invalidation, pending-binding checks, the lifecycle owner and
 * binding passes to every include. State lives in mDirtyFlags, a bit set guarded by synchronizing
 * on this binding: setters and field-change handlers OR bits into it, and executeBindings takes
 * and clears the whole set in one step. The constructor must end with invalidateAll so the first
 * executeBindings sees the full-invalidation bit and attaches the listeners.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;

/**
 * Hands itself as the Callback to each listener it creates, so every click arrives in onItemClick
 * along with a listener id.
 */
public class RoadMapBindingImpl extends RoadMapBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

  /**
   * 32 is the length of the bindings array. Indices 0 to 8 are tagged views, 9 to 22 are the
   * included layouts, and 23 to 31 are views found only by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 1, the bottomBar LinearLayout, hosts thirteen includes at indices 9 to 21, in the
    // order the names are given. fragment_road_map_text appears twice, at 20 and 21, and becomes
    // huntItem and topTitle respectively.
    sIncludes.setIncludes(1, new String[]{"fragment_road_map_info_item","fragment_road_map_play_lottery","fragment_road_map_counselor_item","fragment_road_map_hunt_item","fragment_road_map_daka_list","fragment_road_map_bean_list","fragment_road_map_activity_list","fragment_road_map_voucher_list","fragment_road_map_yinji_list","fragment_road_map_dian_pin_list","fragment_road_map_play_list","fragment_road_map_text","fragment_road_map_text"},
                          new int[] {9,10,11,12,13,14,15,16,17,18,19,20,21},
                          new int[] {R.layout.fragment_road_map_info_item,R.layout.fragment_road_map_play_lottery,R.layout.fragment_road_map_counselor_item,R.layout.fragment_road_map_hunt_item,R.layout.fragment_road_map_daka_list,R.layout.fragment_road_map_bean_list,R.layout.fragment_road_map_activity_list,R.layout.fragment_road_map_voucher_list,R.layout.fragment_road_map_yinji_list,R.layout.fragment_road_map_dian_pin_list,R.layout.fragment_road_map_play_list,R.layout.fragment_road_map_text,R.layout.fragment_road_map_text});
    // The root, index 0, hosts one include, fragment_road_map_top_title, at index 22; the
    // constructor casts that slot into the yinjiList field.
    sIncludes.setIncludes(0, new String[]{"fragment_road_map_top_title"},
                          new int[] {22},
                          new int[] {R.layout.fragment_road_map_top_title});
    // Views that have an id but no binding expression. mapBindings stores each one at the index
    // given here; for example, the MapView with id tripbook_map lands at 23 and is handed on as
    // tripbookMap.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tripbook_map, 23);
    sViewsWithIds.put(R.id.scroll_view, 24);
    sViewsWithIds.put(R.id.show_root, 25);
    sViewsWithIds.put(R.id.left_black, 26);
    sViewsWithIds.put(R.id.top_black, 27);
    sViewsWithIds.put(R.id.zhanwei, 28);
    sViewsWithIds.put(R.id.tag_icon, 29);
    sViewsWithIds.put(R.id.tag_icon_s, 30);
    sViewsWithIds.put(R.id.top_line, 31);
  }

  /**
   * Index 0 of the bindings array, kept here because the base class exposes no field for the root
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits 0 to 13 (0x1 to 0x2000) mark a change in the local field with the same id, 0x8000 marks a
   * new activity, and 0x10000 requests a full pass that attaches the listeners. The field starts
   * with all bits set, but the constructor's invalidateAll replaces that with 0x10000 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Seven listeners, one per clickable image, each built with a fixed id from 1 to 7 that matches
   * a case in onItemClick. They are created once and reused across passes.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;


  public RoadMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root once and returns 32 entries, each placed by the
    // include table and the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private RoadMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 14 is the count of observed local fields, matching cases 0 to 13 in onFieldChange. Each
    // argument casts one array slot, so the index used here, not the field name, decides which
    // view or include a field refers to.
    super(bindingComponent, root, 14
        , (com.melvitra.kcwc.databinding.FragmentRoadMapActivityListBinding) bindings[15]
        , (com.melvitra.kcwc.databinding.RoadMapBeanListBinding) bindings[14]
        , (android.widget.ImageView) bindings[3]
        , (com.melvitra.kcwc.databinding.RoadMapDianPinListBinding) bindings[18]
        , (com.melvitra.kcwc.databinding.RoadMapCounselorItemBinding) bindings[11]
        , (com.melvitra.kcwc.databinding.RoadMapDakaListBinding) bindings[13]
        , (com.melvitra.kcwc.databinding.RoadMapTopTitleBinding) bindings[22]
        , (com.melvitra.kcwc.databinding.RoadMapHuntItemBinding) bindings[12]
        , (com.melvitra.kcwc.databinding.FragmentRoadMapYinjiListBinding) bindings[17]
        , (com.melvitra.kcwc.databinding.RoadMapTextBinding) bindings[20]
        , (com.melvitra.kcwc.databinding.RoadMapInfoItemBinding) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[26]
        , (android.widget.LinearLayout) bindings[1]
        , (com.melvitra.kcwc.databinding.RoadMapPlayLotteryBinding) bindings[10]
        , (com.melvitra.kcwc.databinding.RoadMapTextBinding) bindings[21]
        , (com.melvitra.kcwc.databinding.RoadMapPlayListBinding) bindings[19]
        , (android.widget.ImageView) bindings[6]
        , (com.melvitra.kcwc.friend.carplay.roadbook.map.view.InterceptScrollView) bindings[24]
        , (android.support.constraint.ConstraintLayout) bindings[25]
        , (android.widget.TextView) bindings[29]
        , (android.widget.ImageView) bindings[30]
        , (android.view.View) bindings[27]
        , (android.support.constraint.Guideline) bindings[31]
        , (com.amap.api.maps.MapView) bindings[23]
        , (com.melvitra.kcwc.databinding.VoucherListBinding) bindings[16]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[28]
        );
    // Clears the tag mapBindings used to locate each view that carries a binding expression
    // (indices 0 to 8).
    this.zhanwei.setTag(null);
    this.ivBack.setTag(null);
    this.ivShare.setTag(null);
    this.bottomBar.setTag(null);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivTagIcon.setTag(null);
    this.ivLeftBlack.setTag(null);
    this.ivZoom.setTag(null);
    this.ivLocate.setTag(null);
    // Stores this binding on the root so the library can return it later for that view instead of
    // creating a second binding.
    setRootTag(root);
    // listeners
    mCallback5 = new com.melvitra.kcwc.listener.PositionClickListener(this, 5);
    mCallback6 = new com.melvitra.kcwc.listener.PositionClickListener(this, 6);
    mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
    mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
    mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
    mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
    mCallback7 = new com.melvitra.kcwc.listener.PositionClickListener(this, 7);
    // Must come after the listeners exist, because it schedules the first pass, and that pass's
    // 0x10000 bit attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, so any pending per-field bits are dropped. Nothing is lost, because
    // executeBindings tests only the 0x10000 bit.
    synchronized(this) {
        mDirtyFlags = 0x10000L;
    }
    // Each include is invalidated directly; because each is contained in this binding, its rebind
    // request travels up, and this binding then requests one rebind for itself.
    playLottery.invalidateAll();
    infoItem.invalidateAll();
    playList.invalidateAll();
    counselorItem.invalidateAll();
    voucherList.invalidateAll();
    beanList.invalidateAll();
    activityList.invalidateAll();
    topTitleBinding.invalidateAll();
    dakaList.invalidateAll();
    dianPinList.invalidateAll();
    textList.invalidateAll();
    huntItem.invalidateAll();
    topTitle.invalidateAll();
    yinjiList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True as soon as this binding or any of its fourteen includes has work. The lock covers only
    // the read of mDirtyFlags, and each child check uses that child's own state.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (playLottery.hasPendingBindings()) {
      return true;
    }
    if (infoItem.hasPendingBindings()) {
      return true;
    }
    if (playList.hasPendingBindings()) {
      return true;
    }
    if (counselorItem.hasPendingBindings()) {
      return true;
    }
    if (voucherList.hasPendingBindings()) {
      return true;
    }
    if (beanList.hasPendingBindings()) {
      return true;
    }
    if (activityList.hasPendingBindings()) {
      return true;
    }
    if (topTitleBinding.hasPendingBindings()) {
      return true;
    }
    if (dakaList.hasPendingBindings()) {
      return true;
    }
    if (dianPinList.hasPendingBindings()) {
      return true;
    }
    if (textList.hasPendingBindings()) {
      return true;
    }
    if (huntItem.hasPendingBindings()) {
      return true;
    }
    if (topTitle.hasPendingBindings()) {
      return true;
    }
    if (yinjiList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 58 sets presenter and 50 sets activity; for any other id nothing is stored, and
    // false tells the caller the variable does not belong to this layout.
    if (58 == variableId) {
      setPresenter((com.melvitra.kcwc.friend.carplay.roadbook.map.view.RoadMapController) variable);
    }
    else if (50 == variableId) {
      setActivity((com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.RoadMapController presenter) {
    // Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
    // never reads presenter.
    this.presenter = presenter;
  }

  @Override
  public void setActivity(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity activity) {
    // The field is assigned before the flag and the notification, so observers and the next pass
    // both see the new value.
    this.activity = activity;
    synchronized(this) {
      // Records the activity change in bit 15; clicks use the new activity even before the pass,
      // because onItemClick reads the field at click time.
      mDirtyFlags |= 0x8000L;
    }
    // Notifies property observers of this binding about id 50, the same id setVariable routes to
    // setActivity.
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    // The base call applies the owner to this binding, and each of the fourteen includes is then
    // given the same owner here, one by one.
    super.setLifecycleOwner(lifecycleOwner);
    playLottery.setLifecycleOwner(lifecycleOwner);
    infoItem.setLifecycleOwner(lifecycleOwner);
    playList.setLifecycleOwner(lifecycleOwner);
    counselorItem.setLifecycleOwner(lifecycleOwner);
    voucherList.setLifecycleOwner(lifecycleOwner);
    beanList.setLifecycleOwner(lifecycleOwner);
    activityList.setLifecycleOwner(lifecycleOwner);
    topTitleBinding.setLifecycleOwner(lifecycleOwner);
    dakaList.setLifecycleOwner(lifecycleOwner);
    dianPinList.setLifecycleOwner(lifecycleOwner);
    textList.setLifecycleOwner(lifecycleOwner);
    huntItem.setLifecycleOwner(lifecycleOwner);
    topTitle.setLifecycleOwner(lifecycleOwner);
    yinjiList.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: localFieldId 1 with fieldId 0 routes to onChangeInfoItem, which sets 0x2
            // and returns true.
            case 0 :
                return onChangeTopTitle((com.melvitra.kcwc.databinding.RoadMapTopTitleBinding) object, fieldId);
            case 1 :
                return onChangeInfoItem((com.melvitra.kcwc.databinding.FragmentRoadMapActivityListBinding) object, fieldId);
            case 2 :
                return onChangeCounselorItem((com.melvitra.kcwc.databinding.RoadMapTextBinding) object, fieldId);
            case 3 :
                return onChangeHuntItem((com.melvitra.kcwc.databinding.RoadMapDakaListBinding) object, fieldId);
            case 4 :
                return onChangeDakaList((com.melvitra.kcwc.databinding.RoadMapTextBinding) object, fieldId);
            case 5 :
                return onChangeBeanList((com.melvitra.kcwc.databinding.FragmentRoadMapYinjiListBinding) object, fieldId);
            case 6 :
                return onChangeDianPinList((com.melvitra.kcwc.databinding.VoucherListBinding) object, fieldId);
            case 7 :
                return onChangeActivityList((com.melvitra.kcwc.databinding.RoadMapHuntItemBinding) object, fieldId);
            case 8 :
                return onChangeVoucherList((com.melvitra.kcwc.databinding.RoadMapCounselorItemBinding) object, fieldId);
            case 9 :
                return onChangeYinjiList((com.melvitra.kcwc.databinding.RoadMapPlayListBinding) object, fieldId);
            case 10 :
                return onChangePlayList((com.melvitra.kcwc.databinding.RoadMapInfoItemBinding) object, fieldId);
            case 11 :
                return onChangeTextTitle((com.melvitra.kcwc.databinding.RoadMapDianPinListBinding) object, fieldId);
            case 12 :
                return onChangePlayLottery((com.melvitra.kcwc.databinding.RoadMapPlayLotteryBinding) object, fieldId);
            case 13 :
                return onChangeBottomText((com.melvitra.kcwc.databinding.RoadMapBeanListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The same pattern holds for every handler below. Only fieldId 0 sets a bit, equal to 1
     * shifted left by the local field id, and it does so under the lock; any other fieldId returns
     * false. Example: localFieldId 13 with fieldId 0 reaches onChangeBottomText and sets 0x2000,
     * which is 1 << 13.
     */
    private boolean onChangeTopTitle(com.melvitra.kcwc.databinding.RoadMapTopTitleBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoItem(com.melvitra.kcwc.databinding.FragmentRoadMapActivityListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounselorItem(com.melvitra.kcwc.databinding.RoadMapTextBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHuntItem(com.melvitra.kcwc.databinding.RoadMapDakaListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDakaList(com.melvitra.kcwc.databinding.RoadMapTextBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanList(com.melvitra.kcwc.databinding.FragmentRoadMapYinjiListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDianPinList(com.melvitra.kcwc.databinding.VoucherListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityList(com.melvitra.kcwc.databinding.RoadMapHuntItemBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoucherList(com.melvitra.kcwc.databinding.RoadMapCounselorItemBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYinjiList(com.melvitra.kcwc.databinding.RoadMapPlayListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayList(com.melvitra.kcwc.databinding.RoadMapInfoItemBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextTitle(com.melvitra.kcwc.databinding.RoadMapDianPinListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayLottery(com.melvitra.kcwc.databinding.RoadMapPlayLotteryBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomText(com.melvitra.kcwc.databinding.RoadMapBeanListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step. A change that lands during the pass sets new
    // bits and causes another pass instead of being wiped by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity activity = this.activity;
    // click listeners are attached only on a full invalidation
    if ((dirtyFlags & 0x10000L) != 0) {
        // View-to-listener ids are: zhanwei 2, ivBack 4, ivShare 3, ivTagIcon 5, ivLeftBlack 6,
        // ivZoom 1, ivLocate 7. So a tap on ivZoom selects the onClickVoucher case.
        this.zhanwei.setOnClickListener(mCallback2);
        this.ivBack.setOnClickListener(mCallback4);
        this.ivShare.setOnClickListener(mCallback3);
        this.ivTagIcon.setOnClickListener(mCallback5);
        this.ivLeftBlack.setOnClickListener(mCallback6);
        this.ivZoom.setOnClickListener(mCallback1);
        this.ivLocate.setOnClickListener(mCallback7);
    }
    // Each include's pending bindings run inside this pass, in the same order as in invalidateAll.
    executeBindingsOn(this.playLottery);
    executeBindingsOn(this.infoItem);
    executeBindingsOn(this.playList);
    executeBindingsOn(this.counselorItem);
    executeBindingsOn(this.voucherList);
    executeBindingsOn(this.beanList);
    executeBindingsOn(this.activityList);
    executeBindingsOn(this.topTitleBinding);
    executeBindingsOn(this.dakaList);
    executeBindingsOn(this.dianPinList);
    executeBindingsOn(this.textList);
    executeBindingsOn(this.huntItem);
    executeBindingsOn(this.topTitle);
    executeBindingsOn(this.yinjiList);
  }

  // Dispatches a click by callback id to the bound activity, if any.
  @Override
  public final void onItemClick(int id, android.view.View view) {
      // j is 1 only when an activity is bound; with none bound, every case does nothing, so clicks
      // before setActivity are ignored.
      int j = 0;
    // An id outside 1 to 7 matches no case, and the click is dropped.
    switch(id) {
        case 1 : {
            // The field is copied once, so the null check and the call use the same reference even
            // if setActivity runs in between; every case below does the same.
            RoadMapActivity activity = this.activity;
            j = (activity != null )? 1 : 0;
            if (j!=0) {
            activity.onClickVoucher();
            }
            break;
        }
        case 2 : {
            RoadMapActivity activity = this.activity;
            j = (activity != null )? 1 : 0;
            if (j!=0) {
            activity.onClickLottery();
            }
            break;
        }
        case 3 : {
            RoadMapActivity activity = this.activity;
            j = (activity != null )? 1 : 0;
            if (j!=0) {
            activity.onClickJinli();
            }
            break;
        }
        case 4 : {
            RoadMapActivity activity = this.activity;
            j = (activity != null )? 1 : 0;
            if (j!=0) {
            activity.onClickReward();
            }
            break;
        }
        // Id 5 comes from mCallback5, which executeBindings attaches to ivTagIcon.
        case 5 : {
            RoadMapActivity activity = this.activity;
            j = (activity != null )? 1 : 0;
            if (j!=0) {
            activity.onClickPunch();
            }
            break;
        }
        case 6 : {
            RoadMapActivity activity = this.activity;
            j = (activity != null )? 1 : 0;
            if (j!=0) {
            activity.onClickBuyCar();
            }
            break;
        }
        // Id 7 comes from mCallback7, which executeBindings attaches to ivLocate.
        case 7 : {
            RoadMapActivity activity = this.activity;
            j = (activity != null )? 1 : 0;
            if (j!=0) {
            activity.onClickReserve();
            }
            break;
        }
    }
  }
}
