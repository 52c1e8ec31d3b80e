/*
 * Concrete binding for the road-promise layout. It maps the inflated tree into an array, hands
 * three views to the parent and drives one included titlebar binding. The static tables tell
 * mapBindings which slot each view lands in. The private constructor reads those slots, tags the
 * root and calls invalidateAll to schedule the first pass. Dirty state lives in mDirtyFlags under
 * the lock on this. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the included titlebar binding.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadPromisePreseeActivity;

public class ActivityRoadPromisePreseeBindingImpl extends ActivityRoadPromisePreseeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root LinearLayout, 1 the included titlebar binding, and 2 to 4 the
        // id-mapped views below. setIncludes(0, ...) means the include sits inside the slot-0 view
        // and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layouts = new String[1];
        int[] indexes = new int[1];
        layouts[0] = "titlebar_leftx_centertitle";
        indexes[0] = 1;
        sIncludes.setIncludes(0, layouts, indexes, new int[]{R.layout.titlebar_leftx_centertitle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roadpromise_titleTV, 2);
        sViewsWithIds.put(R.id.roadpromise_contentTV, 3);
        sViewsWithIds.put(R.id.roadpromise_rv, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts at -1 so everything reads dirty until the constructor's invalidateAll sets it to 2.
     * Any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final TitlebarLeftxCenterTitleBinding mboundView1;

    public ActivityRoadPromisePreseeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRoadPromisePreseeBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Argument order differs from slot order: bindings[3] (roadpromise_contentTV) becomes
        // contentText, bindings[4] recyclerView and bindings[2] titleText. If the layout changes a
        // view's type, that cast throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        this.mboundView1 = (TitlebarLeftxCenterTitleBinding) bindings[1];
        // Marks the titlebar binding as contained by this one, so its rebinding is coordinated
        // from here.
        setContainedBinding(mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag then records this binding on root
        // so later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock that executeBindings uses to read and clear the flags, so the two never
        // interleave on mDirtyFlags.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // A full invalidate also covers the included titlebar.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the titlebar counts as pending for the whole layout.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is recognised, and its value is cast to RoadPromisePreseeActivity,
        // so another type throws ClassCastException. Every other id returns false.
        if (50 == variableId) {
            setActivity((RoadPromisePreseeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(
            @Nullable RoadPromisePreseeActivity activity) {
        // Only stores the reference for getActivity; no dirty bit is set and no rebind is
        // requested.
        this.activity = activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included titlebar follows the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field whose change could mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so an invalidate arriving during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass's only work is the titlebar's pending bindings; no view of this layout receives
        // a value here.
        executeBindingsOn(mboundView1);
    }

}
