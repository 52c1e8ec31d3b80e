/*
 * Concrete binding for the pat base layout. The root layout itself hosts five includes, so the
 * constructor maps nine slots, passes five child bindings and three views to
 * ActivityPatBaseBinding, keeps the root, and requests a first pass. One dirty-bit long, guarded
 * by this object's monitor, collects bits 0x1 to 0x10 from the five change handlers and 0x40 from
 * invalidateAll. executeBindings clears it and runs each child's pending bindings. Every cascade
 * over the children (invalidate, pending check, lifecycle owner, execution) uses the same order:
 * title bar, head, tag, body count, empty data.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.patcommon.BasePatActivity;

public class ActivityPatBaseBindingImpl extends ActivityPatBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The includes are attached at slot 0, the root: titlebar_pat to 1, the head to 2, the tag
        // row to 3, the body count to 4 and the empty-data layout to 5.
        INCLUDES.setIncludes(0, 
            new String[] {"titlebar_pat", "activity_pat_base_head", "activity_pat_base_tag", "pat_body_count", "layout_emptydata_exhibiton"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.titlebar_pat, R.layout.activity_pat_base_head, R.layout.activity_pat_base_tag, R.layout.pat_body_count, R.layout.layout_emptydata_exhibiton});
        SPARSE_VIEWS_WITH_IDS = new SparseIntArray();
        // The remaining IDs take slots 6 to 8, which the constructor casts to the refresh layout,
        // recycler view and add button.
        SPARSE_VIEWS_WITH_IDS.put(R.id.rl_modulename_refresh, 6);
        SPARSE_VIEWS_WITH_IDS.put(R.id.rv, 7);
        SPARSE_VIEWS_WITH_IDS.put(R.id.action_add, 8);
    }
    /**
     * All bits start set, so the binding reads as pending until the constructor's invalidateAll
     * narrows them to 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ActivityPatBaseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, five includes and three ID views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEWS_WITH_IDS));
    }
    private ActivityPatBaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, one per include, numbered 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (com.melvitra.kcwc.databinding.PatBodyCountBinding) bindings[4]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[5]
            , (com.melvitra.kcwc.databinding.PatHeadBinding) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.melvitra.kcwc.databinding.PatTagBinding) bindings[3]
            , (com.melvitra.kcwc.databinding.TitlebarPatBinding) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's marker tag that mapBindings relied on.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x40, a bit no change handler uses, and drops any bits left from
                // earlier changes.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        headLayout.invalidateAll();
        tagLayout.invalidateAll();
        patBodyCount.invalidateAll();
        emptyData.invalidateAll();
        // Schedules a pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are polled only after this binding's own flags read clear. The first
        // include with pending work returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (tagLayout.hasPendingBindings()) {
            return true;
        }
        if (patBodyCount.hasPendingBindings()) {
            return true;
        }
        if (emptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the only id stored. Any other id returns false, and the value is cast without a
        // check.
        if (50 == variableId) {
            setActivity((BasePatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable BasePatActivity Activity) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.activity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child receives the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
        tagLayout.setLifecycleOwner(lifecycleOwner);
        patBodyCount.setLifecycleOwner(lifecycleOwner);
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids follow a different order from the cascades: 0 head, 1 body count, 2 tag, 3
        // empty data, 4 title bar.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadLayout((com.melvitra.kcwc.databinding.PatHeadBinding) object, fieldId);
            case 1 :
                return onChangePatBodyCount((com.melvitra.kcwc.databinding.PatBodyCountBinding) object, fieldId);
            case 2 :
                return onChangeTagLayout((com.melvitra.kcwc.databinding.PatTagBinding) object, fieldId);
            case 3 :
                return onChangeEmptyData((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.melvitra.kcwc.databinding.TitlebarPatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadLayout(com.melvitra.kcwc.databinding.PatHeadBinding HeadLayout, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the head sets bit 0x1 and asks for a rebind. For example, a pending
            // 0x40 becomes 0x41.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePatBodyCount(com.melvitra.kcwc.databinding.PatBodyCountBinding PatBodyCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x2 marks a body count change.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTagLayout(com.melvitra.kcwc.databinding.PatTagBinding TagLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x4 marks a tag row change.
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmptyData(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding EmptyData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x8 marks an empty-data change.
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melvitra.kcwc.databinding.TitlebarPatBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x10 marks a title bar change. If all five change before a pass, the
                        // flags read 0x1F, plus 0x40 if the binding was also invalidated.
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes raised while the children run are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child executes its own pending bindings now, inside this pass, rather than on its
        // own schedule.
        executeBindingsOn(titleBar);
        executeBindingsOn(headLayout);
        executeBindingsOn(tagLayout);
        executeBindingsOn(patBodyCount);
        executeBindingsOn(emptyData);
    }
}
