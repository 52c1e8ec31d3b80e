/*
 * Concrete binding for the shop layout: it resolves a root ConstraintLayout, a view pager, a tab
 * layout and the included tool bar's binding, and ties the tool bar's lifecycle to its own.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * tool bar binding, so the pair behaves as one unit. A change reported by the tool bar sets bit
 * 0x1 and causes a rebind of the outer binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.ShopActivity;

public class ShopBindingImpl extends ShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized 4 to match the bindings array; the include declared inside the view at slot 0
        // resolves to a ShopToolBarBinding placed in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"activity_shop_tool_bar"},
                        new int[] {1}, new int[] {R.layout.activity_shop_tool_bar});
        // Slots 0 and 1 are taken by the root and the include, so vp and tab_layout take slots 2
        // and 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vp, 2);
        viewsWithIds.put(R.id.tab_layout, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four entries: root, tool bar binding, view pager and tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ShopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the tool bar binding, watched as local field 0 in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (ShopToolBarBinding) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; any pending 0x1 from the tool bar is dropped,
                // since the tool bar is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so a full rebind also refreshes the tool bar's own
        // expressions.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending when only the tool bar has work, because
        // executeBindings is what drives the tool bar's pass.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 50 is the only id accepted; other ids return false so the caller can tell the
            // variable is not part of this layout.
            if (50 == variableId) {
                setActivity((ShopActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setActivity(@Nullable ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the tool bar so both bindings follow one lifecycle.
        this.toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tool bar binding; other ids are not tracked and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((ShopToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(ShopToolBarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Example: the tool bar reports field 0, flags gain 0x1 and true is returned, which
            // tells ViewDataBinding to request a rebind of this binding.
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
        // Runs the tool bar's pending bindings as part of this pass, so one executePendingBindings
        // call on the outer binding updates both.
        executeBindingsOn(toolBar);
    }
}
