/*
 * Concrete binding for the user page layout. It fills the six slots the parent constructor expects
 * and coordinates rebinding with its head and bottom child bindings. A bitmask of dirty flags,
 * guarded by synchronizing on this, records pending work. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children, so the page and its
 * included layouts refresh together. No view property of this layout is set here: executeBindings
 * only clears the flags and runs the children's bindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

public class ActivityUserPageBindingImpl extends ActivityUserPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The six slots are: 0 the root coordinator, 1 the app bar, 2 and 3 the included head and
        // bottom bindings, and 4 and 5 the tab strip and pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The head layout is included inside the view at index 1 (the app bar) and its binding
        // lands in slot 2. The bottom layout is included directly in the root at index 0 and lands
        // in slot 3.
        sIncludes.setIncludes(
            1, new String[] {"activity_user_page_head"}, new int[] {2}, new int[] {R.layout.activity_user_page_head});
        sIncludes.setIncludes(
            0, new String[] {"activity_user_page_bottom"}, new int[] {3}, new int[] {R.layout.activity_user_page_bottom});
        // Views located by plain id rather than by tag are placed through this map: layout_tabs
        // goes to slot 4 and vp to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_tabs, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    
    public ActivityUserPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a six-entry array. The private constructor then
        // casts each entry to its declared type, so the slot numbers above and those casts must
        // stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the bottom binding and field 1
        // the head binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.melvitra.kcwc.databinding.ActivityUserPageBottomBinding) bindings[3]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (com.melvitra.kcwc.databinding.ActivityUserPageHeadBinding) bindings[2]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.melvitra.kcwc.view.PagerSlidingTabStrip) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // Tags on the mapped views are cleared once the views are held in fields, and setRootTag
        // then marks root as belonging to this binding.
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // The flag mask starts with all bits set, and invalidateAll also invalidates both
        // children, so the first pass refreshes the whole tree.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-child bits 0x1 and 0x2 are replaced
                // by the single invalidate-all bit 0x8.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated after the lock is released; requestRebind then schedules a
        // pass for this binding.
        headLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means a nonzero mask here or pending bindings in either child. The
            // children are checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 50 is accepted. Any other id returns false, so a caller can tell
            // that the variable does not belong to this layout.
            if (50 == variableId) {
                setUserPage((com.melvitra.kcwc.me.UserPageActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUserPage(@Nullable com.melvitra.kcwc.me.UserPageActivity userPage) {
        // Only stores the reference. Unlike the bottom binding's setter, it sets no dirty bit,
        // sends no property notification and schedules no rebind.
        this.userPage = userPage;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so that both child bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bottom binding and 1 is the head binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.melvitra.kcwc.databinding.ActivityUserPageBottomBinding) object, fieldId);
            case 1 :
                return onChangeHead((com.melvitra.kcwc.databinding.ActivityUserPageHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.melvitra.kcwc.databinding.ActivityUserPageBottomBinding Bottom, int fieldId) {
        // Only a whole-object change (BR._all) of the bottom binding sets bit 0x1 and returns
        // true; a change to one named property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead(com.melvitra.kcwc.databinding.ActivityUserPageHeadBinding Head, int fieldId) {
        // Same rule for the head binding, which sets bit 0x2 instead.
        if (fieldId == BR._all) {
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
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs pending bindings on the head child, then on the bottom child.
        executeBindingsOn(headLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottom
        flag 1 (0x2L): head
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
