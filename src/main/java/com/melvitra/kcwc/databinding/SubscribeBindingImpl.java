/*
 * Builds the concrete binding for activity_subscribe, whose root includes two other layouts
 * besides the two id-mapped views. mapBindings fills slots 1 and 2 with the included bindings and
 * slots 3 and 4 with the tab strip and ViewPager. The parent is built with two local fields, and
 * onFieldChange uses them to mark the pending flags when an included binding changes.
 * invalidateAll(), hasPendingBindings(), setLifecycleOwner(...) and executeBindings() each forward
 * to both included bindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeActivity;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class SubscribeBindingImpl extends SubscribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The 5 here equals the slot count passed to mapBindings(...) in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 means the includes sit directly under the root; the arrays map
        // titlebar_image_left to slot 1 and layout_emptydata_exhibiton to slot 2.
        includes.setIncludes(0
                , new String[] {"titlebar_image_left", "layout_emptydata_exhibiton"}
                , new int[] {1, 2}
                , new int[] {R.layout.titlebar_image_left, R.layout.layout_emptydata_exhibiton});
        // Slots 3 and 4 are plain views found by id; slots 1 and 2 come from the includes table
        // instead.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_tabs, 3);
        viewsWithIds.put(R.id.viewpager, 4);
    }

    // bit 0x1: titleBar changed, bit 0x2: emptyDataLayout changed, bit 0x8: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SubscribeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, the two includes and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SubscribeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two local fields that onFieldChange receives for the
        // included bindings.
        super(bindingComponent, root, 2
                , (LayoutEmptydataExhibitonBinding) bindings[2]
                , (TitlebarImageLeftBinding) bindings[1]
                , (PagerSlidingTabStrip) bindings[3]
                , (ViewPager) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, then calls invalidateAll() on each included binding as well.
            mDirtyFlags = 0x8L;
        }
        // Forwarding makes each included layout also re-run its own bindings on the next pass.
        titleBar.invalidateAll();
        emptyDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either included binding has any, e.g. a
        // flag-free parent with a dirty titleBar still returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; the value is cast to SubscribeActivity and other ids
        // return false.
        if (22 == variableId) {
            setActivity((SubscribeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SubscribeActivity Activity) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.activity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings, so they observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        emptyDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleBar and local field 1 is emptyDataLayout. Only fieldId 0
        // from either one sets a bit and returns true. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                // Case 0 casts the object to TitlebarImageLeftBinding and ends in bit 0x1; case 1
                // casts to LayoutEmptydataExhibitonBinding and ends in bit 0x2.
                return onChangeEmptyDataLayout((TitlebarImageLeftBinding) object, fieldId);
            case 1 :
                return onChangeTitleBarImageLeft((LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when fieldId is 0 and returns true so a rebind is requested; other field ids
     * change nothing.
     */
    private boolean onChangeEmptyDataLayout(TitlebarImageLeftBinding EmptyDataLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when fieldId is 0 and returns true; any other field id is ignored.
     */
    private boolean onChangeTitleBarImageLeft(LayoutEmptydataExhibitonBinding TitleBarImageLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is not examined, so both included bindings are passed to executeBindingsOn(...) on every
        // pass.
        executeBindingsOn(titleBar);
        // Runs titleBar's pending bindings first, then emptyDataLayout's.
        executeBindingsOn(emptyDataLayout);
    }
}
