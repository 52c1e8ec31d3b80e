/*
 * Maps one evaluation entry into nine plain views plus the root, and builds the two included
 * layouts, user_head_icon and sex_and_age_view, as child bindings in slots 1 and 2. The children
 * are watched as local fields 0 and 1. A change reported by either sets dirty bit 0x1 or 0x2, and
 * a full refresh sets 0x8. Invalidation, pending checks, the lifecycle owner and binding passes
 * are forwarded to both children, so the entry refreshes as one unit, while the item holder is
 * stored but not read during a pass.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.EvaluateListViewHolder;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.EmojiTextView;

public class ShopHomeEvaluateItemBindingImpl extends ShopHomeEvaluateItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Root slot 0 holds both includes: user_head_icon goes to slot 1 with layout user_head_icon,
    // and sex_and_age_view goes to slot 2; the three arrays are matched by position.
    sIncludes.setIncludes(0, new String[]{"user_head_icon", "sex_and_age_view"},
        new int[]{1,2},
        new int[]{R.layout.user_head_icon,R.layout.sex_and_age_view});
    // Plain views take slots 3 to 10; R.id.contentTv fills slot 5, which becomes the content
    // field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.comment_star, 4);
    sViewsWithIds.put(R.id.contentTv, 5);
    sViewsWithIds.put(R.id.pic_rv, 6);
    sViewsWithIds.put(R.id.pic_count, 7);
    sViewsWithIds.put(R.id.time, 8);
    sViewsWithIds.put(R.id.ans, 9);
    sViewsWithIds.put(R.id.div, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ShopHomeEvaluateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ShopHomeEvaluateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 2 watched local fields, one per child; slots 1 and 2 arrive as the child bindings
    // already built by mapBindings.
    super(bindingComponent, root, 2
        , (CustomTextView) bindings[9]
        , (RatingBar) bindings[4]
        , (EmojiTextView) bindings[5]
        , (View) bindings[10]
        , (TextView) bindings[3]
        , (CustomTextView) bindings[7]
        , (RecyclerView) bindings[6]
        , (SexAndAgeViewBinding) bindings[2]
        , (TextView) bindings[8]
        , (UserHeadIconBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x8, then has both children redo a full pass too.
      mDirtyFlags = 0x8L;
    }
    userHeadIcon.invalidateAll();
    sexAndAgeView.invalidateAll();


    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or either child has work; with flags at 0 but a child dirty, the
    // answer is still true.
    if (userHeadIcon.hasPendingBindings()) {
      return true;
    }
    if (sexAndAgeView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (50 == variableId) {
      setItem((EvaluateListViewHolder.ItemViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable EvaluateListViewHolder.ItemViewHolder Item) {
    this.mItem = Item;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Children get the same owner, so their LiveData observation follows this binding's lifecycle.
    userHeadIcon.setLifecycleOwner(lifecycleOwner);
    sexAndAgeView.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow the registration order in the constructor; a true return makes the base class
    // request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeUserHeadIcon((UserHeadIconBinding) object, fieldId);
        case 1 :
            return onChangeSexAndAgeView((SexAndAgeViewBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole included binding changed
  private boolean onChangeUserHeadIcon(UserHeadIconBinding UserHeadIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works like onChangeUserHeadIcon but sets bit 0x2; other field ids return false and cause no
   * rebind.
   */
  private boolean onChangeSexAndAgeView(SexAndAgeViewBinding SexAndAgeView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings inside this pass, head icon first.
    executeBindingsOn(userHeadIcon);
    executeBindingsOn(sexAndAgeView);
  }
}
