/*
 * Binds the common_filter_layout6 layout so that a click on its root LinearLayout calls onTagClick
 * on the bound tag holder. A dirty mask records pending work: invalidateAll sets 0x2 and
 * setTagViewHolder adds 0x1. executeBindings reads and clears the mask under the object lock and
 * acts only on 0x2, attaching the one PositionClickListener to the root. A click then reaches
 * onItemClick, which reads the holder at click time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class CommonFilterLayout6BindingImpl extends CommonFilterLayout6Binding implements PositionClickListener.Callback  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array built by mapBindings; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.filterTitle, 1);
    sViewsWithIds.put(R.id.filterImg, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public CommonFilterLayout6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 3 slots: the root at 0, filterTitle at 1 and filterImg at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommonFilterLayout6BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 1);
    // Sets bit 0x2, so the first executeBindings attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask rather than OR-ing into it, so any pending 0x1 is dropped.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, so a bare 0x1 from setTagViewHolder still reports pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other id returns false and leaves the binding unchanged; a variable of the wrong type
    // for id 50 fails at the cast.
    boolean variableSet = true;
    // 50 is the id of the bound variable
    if (50 == variableId) {
      setTagViewHolder((com.melvitra.kcwc.me.patcommon.TagRVHolder.TagViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTagViewHolder(@Nullable com.melvitra.kcwc.me.patcommon.TagRVHolder.TagViewHolder TagViewHolder) {
    this.mTagViewHolder = TagViewHolder;
    synchronized(this) {
      // executeBindings never tests 0x1, so a new holder takes effect through onItemClick's read,
      // not through a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter racing this pass sets its bit for the next pass
      // instead of having it erased.
      mDirtyFlags = 0;
    }
    com.melvitra.kcwc.me.patcommon.TagRVHolder.TagViewHolder tagViewHolder = mTagViewHolder;

    if ((dirtyFlags & 0x2L) != 0) {
      // Example: after construction the mask is 0x2 and 0x2 & 0x2 != 0, so the listener is
      // attached; a later setTagViewHolder alone gives 0x1 & 0x2 == 0, and nothing is reattached.
      this.mboundView0.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onItemClick(int index, View view1) {
    // Read at click time, so a click with no holder set does nothing.
    com.melvitra.kcwc.me.patcommon.TagRVHolder.TagViewHolder tagViewHolder = mTagViewHolder;
    boolean tagViewHolderJavaLangObjectNull = false;



    tagViewHolderJavaLangObjectNull = (tagViewHolder) != (null);
    if (tagViewHolderJavaLangObjectNull) {




      tagViewHolder.onTagClick();
    }
  }
}
