/*
 * Concrete binding for activity_roadbook_rank that only resolves views. In one pass over the tree
 * it finds the sixteen id-bearing views plus two tagged containers and stores them; it has no
 * variables, observed fields or expressions. The dirty-flag protocol is kept so the library's
 * rebind machinery runs, but a pass does nothing beyond clearing the flag.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class RoadRankBindingImpl extends RoadRankBinding {

  /**
   * No included layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in an 18-entry array. Slots 0 and 1 are taken by the tagged root
   * and the inner LinearLayout, so ids start at 2; for example, tv_city goes to 3 and becomes
   * tvCity.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.data_empty, 2);
    sViewsWithIds.put(R.id.tv_city, 3);
    sViewsWithIds.put(R.id.roadrank_timeRG, 4);
    sViewsWithIds.put(R.id.roadrank_allRBtn, 5);
    sViewsWithIds.put(R.id.roadrank_monthRBtn, 6);
    sViewsWithIds.put(R.id.roadrank_weekRBtn, 7);
    sViewsWithIds.put(R.id.roadrank_priceBtn, 8);
    sViewsWithIds.put(R.id.roadrank_punchBtn, 9);
    sViewsWithIds.put(R.id.roadrank_careBtn, 10);
    sViewsWithIds.put(R.id.roadrank_scoreBtn, 11);
    sViewsWithIds.put(R.id.choose_target, 12);
    sViewsWithIds.put(R.id.choose_scheduling, 13);
    sViewsWithIds.put(R.id.choose_classify, 14);
    sViewsWithIds.put(R.id.choose_sort, 15);
    sViewsWithIds.put(R.id.refreshLayout, 16);
    sViewsWithIds.put(R.id.road_book_guess, 17);
  }

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  @NonNull
  private final LinearLayout linearLayout;

  /**
   * 0x1 is the only bit ever set, by invalidateAll; the initial -1 is replaced by the
   * constructor's call to invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RoadRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the array length: two tagged containers at 0 and 1 plus sixteen views at 2 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private RoadRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since nothing is observed; each argument's array index must match the id map
    // above.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
        , (android.support.v7.widget.RecyclerView) bindings[17]
        , (android.widget.RadioButton) bindings[5]
        , (com.melvitra.kcwc.friend.view.RoadRankCustomTextView) bindings[10]
        , (android.widget.RadioButton) bindings[6]
        , (com.melvitra.kcwc.friend.view.RoadRankCustomTextView) bindings[8]
        , (com.melvitra.kcwc.friend.view.RoadRankCustomTextView) bindings[9]
        , (com.melvitra.kcwc.friend.view.RoadRankCustomTextView) bindings[11]
        , (android.widget.RadioGroup) bindings[4]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // Clears the tag mapBindings used to find each of the two containers.
    this.coordinatorLayout.setTag(null);
    this.linearLayout = (android.widget.LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    // Lets the library find this binding again from the root view.
    setRootTag(root);
    // Marks the binding dirty so one pass runs, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flag matters; there are no includes to check.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing, since this binding has no variables, and returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever taken up here.
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flag is the whole pass, and it makes hasPendingBindings return false until the
    // next invalidateAll.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
