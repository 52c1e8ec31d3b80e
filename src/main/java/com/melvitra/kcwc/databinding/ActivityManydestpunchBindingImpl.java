/*
 * Concrete binding for the manydestpunch layout, which includes a title bar layout whose binding
 * becomes a child of this one. Construction maps five slots, places the include at index 1 and
 * starts a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach titleBar. A change reported by the child sets bit 0x1 through onFieldChange.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.punch.act.ManyDestpunchActivity;

public class ActivityManydestpunchBindingImpl extends ActivityManydestpunchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  static {
    // The include sits inside the root (slot 0) and is bound into slot 1 as a binding for
    // titlebar_leftx_centertitle, not as a bare view.
    sIncludes.setIncludes(
        0,
        new String[] {"titlebar_leftx_centertitle"},
        new int[] {1},
        new int[] {com.melvitra.kcwc.R.layout.titlebar_leftx_centertitle});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.melvitra.kcwc.R.id.destmanypuch_desc, 2);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.destmanypuch_rv, 3);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.destmanypuch_backTv, 4);
  }

  @NonNull
  private final LinearLayout root;

  public ActivityManydestpunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the root at 0, the included title bar at 1, and the three ids at 2 to 4.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityManydestpunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for watching the title bar binding.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[3]
        , (com.melvitra.kcwc.databinding.TitlebarLeftxCenterTitleBinding) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
      // Invalidating the child as well makes its views refresh in the same pass as this layout.
      titleBar.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 50 is accepted, and it is routed to setActivity with a cast; any other id returns
    // false.
    if (50 == variableId) {
      setActivity((ManyDestpunchActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ManyDestpunchActivity Activity) {
    this.activity = Activity;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
      // The title bar gets the same owner, so its lifecycle-aware observation follows this
      // binding's owner.
      titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the title bar, as reserved by the count of 1 passed to the parent.
            return onChangeTitlebar((com.melvitra.kcwc.databinding.TitlebarLeftxCenterTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitlebar(TitlebarLeftxCenterTitleBinding TitlebarLeftxCenterTitleBinding, int fieldId) {
    // Only fieldId 0 marks this binding dirty, by setting bit 0x1. Any other id returns false and
    // causes no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
      // Runs the title bar's pending bindings as part of this pass.
      executeBindingsOn(titleBar);
  }

  // pending-change bits; all set until the first invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
