/*
 * Builds the fragment_redpackone binding, whose FrameLayout root holds a LinearLayout that
 * includes three child layouts, and keeps those children in step with it. The constructor maps
 * seven slots and passes them up with a local field count of 3 for the three children. It then
 * clears the two layouts' tags and invalidates everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to pwdLayout, contentLayout and
 * declareLayout, in that order. Child changes come in through onFieldChange and set one bit each
 * in mDirtyFlags. Setters and the binding pass share these flags under synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.open.RedpackOneTopView;
import com.melvitra.kcwc.redpacknew.open.RedpackOneUnOpenFragment;

public class RedpackOneFragmentBindingImpl extends RedpackOneFragmentBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(7);
        // The includes sit inside slot 1 (the LinearLayout) and land in slots 2, 3 and 4 as child
        // bindings for the password, content and declare layouts.
        includes.setIncludes(1, new String[] {"fragment_redpackone_pwdlayout", "fragment_redpackone_content", "fragment_redpackone_declare"}, new int[] {2, 3, 4}, new int[] {R.layout.fragment_redpackone_pwdlayout, R.layout.fragment_redpackone_content, R.layout.fragment_redpackone_declare});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.over_top_info, 5);
        viewsWithIds.put(R.id.title_bar_back, 6);
    }
    /**
     * Bits: 0x1 means content changed, 0x2 declare changed, 0x4 password changed, and 0x10 a full
     * invalidation. -1 keeps everything pending until the constructor runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RedpackOneFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private RedpackOneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the FrameLayout root, passed up as frameContainer, while rootLayout is the
        // LinearLayout in slot 1.
        super(bindingComponent, root, 3
            , (RedpackOneContentBinding) bindings[3]
            , (RedpackOneDeclareBinding) bindings[4]
            , (FrameLayout) bindings[0]
            , (RedpackOneTopView) bindings[5]
            , (RedpackOnePwdLayoutBinding) bindings[2]
            , (ImageButton) bindings[6]
            );
        this.frameContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, so earlier child-change bits are dropped; the
                // children are then invalidated directly.
                mDirtyFlags = 0x10L;
        }
        pwdLayout.invalidateAll();
        contentLayout.invalidateAll();
        declareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock, then each child; the check stops at the
        // first one with pending work.
        if (pwdLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (declareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setFragment((RedpackOneUnOpenFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable RedpackOneUnOpenFragment Fragment) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.fragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so lifecycle-aware data observed by the includes follows
        // this binding's owner.
        pwdLayout.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
        declareLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for contentLayout, declareLayout and pwdLayout, and any
        // other id returns false. For example, contentLayout reporting field 0 arrives as (0,
        // contentLayout, 0), sets bit 0x1 and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeContentLayout((RedpackOneContentBinding) object, fieldId);
            case 1 :
                return onChangeDeclareLayout((RedpackOneDeclareBinding) object, fieldId);
            case 2 :
                return onChangePwdLayout((RedpackOnePwdLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(RedpackOneContentBinding ContentLayout, int fieldId) {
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
    private boolean onChangeDeclareLayout(RedpackOneDeclareBinding DeclareLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePwdLayout(RedpackOnePwdLayoutBinding PwdLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; other ids leave the flags unchanged and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change that arrives during the pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The children run after this binding's flags are cleared, in the same order used by
        // invalidateAll.
        executeBindingsOn(pwdLayout);
        executeBindingsOn(contentLayout);
        executeBindingsOn(declareLayout);
    }
}
