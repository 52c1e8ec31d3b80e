/*
 * Concrete binding for item_discover_friend_activity. At construction it walks the inflated tree
 * once, using the id table below to place each view with an id into a ten-slot array. It hands
 * those views to the parent constructor and then marks itself dirty. It holds no variables and
 * observes no fields, so a rebind pass only clears the dirty flag.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class DiscoverFriendActivityBindingImpl extends DiscoverFriendActivityBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Indexes start at 1 because slot 0 holds the root. For example, R.id.recruitLl lands in slot
    // 3, which the private constructor passes as recruitLayout, while recruitListLL in slot 4
    // becomes recruitListLayout.
    viewsWithIds.put(R.id.headLayout, 1);
    viewsWithIds.put(R.id.avatarSdv_oval, 2);
    viewsWithIds.put(R.id.recruitLl, 3);
    viewsWithIds.put(R.id.recruitListLL, 4);
    viewsWithIds.put(R.id.discover_logo, 5);
    viewsWithIds.put(R.id.creatorNameTv, 6);
    viewsWithIds.put(R.id.nameTv, 7);
    viewsWithIds.put(R.id.dateTv, 8);
    viewsWithIds.put(R.id.infoTv, 9);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;
  public DiscoverFriendActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 must cover slot 0 plus the nine ids in viewsWithIds. An id mapped to a larger
    // index would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  private DiscoverFriendActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.OvalImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag, which mapBindings has already read. setRootTag then records this
    // binding on the root so it can be looked up from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and requests a rebind, so a new binding reports pending
    // bindings until its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
