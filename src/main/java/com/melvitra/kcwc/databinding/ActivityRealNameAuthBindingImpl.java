/*
 * Concrete binding for activity_real_name_auth that wires the back and next views to the bound
 * RealNameAuthActivity and drives the included item binding alongside its own. mapBindings fills 8
 * slots: 0 is the root, 1 the back button, 2 the next text, 3 the included item binding, and 4 to
 * 7 come from the id table. Flag bits are 0x1 for a change in the included binding, 0x2 for a new
 * activity and 0x4 for invalidateAll. executeBindings attaches both click listeners only when 0x4
 * is set and always runs the included binding's pending work. Clicks read the activity when they
 * happen, so setting it later needs no listener change.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.RealNameAuthActivity;

/**
 * Implements the click callback so both buttons route through onItemClick, keyed
 * by source id.
 */
public class ActivityRealNameAuthBindingImpl extends ActivityRealNameAuthBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include table sized for the 8 binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at index 0, and its ActivityRealNameAuthItemBinding for
        // activity_real_name_auth_item lands in slot 3.
        sIncludes.setIncludes(0, new String[] {"activity_real_name_auth_item"},
            new int[] {3}, new int[] {R.layout.activity_real_name_auth_item});
        // Slots 1 and 2 are absent here; the constructor clears tags on those two views because
        // mapBindings finds them by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.title_line, 5);
        sViewsWithIds.put(R.id.head_tip0, 6);
        sViewsWithIds.put(R.id.head_tip1, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    /**
     * Handles the next view; mBackClickListener above handles the back button.
     */
    @Nullable
    private final android.view.View.OnClickListener mNextClickListener;

    public ActivityRealNameAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, two tagged views, one include and four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // routes to onChangeItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[5]
            , (com.melvitra.kcwc.databinding.ActivityRealNameAuthItemBinding) bindings[3]
            );
        // Root tag cleared once mapBindings no longer needs it.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two clickable views also had their lookup tags cleared.
        this.tvNext.setTag(null);
        this.titleBarBack.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mNextClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings tests before attaching listeners, so invalidating
                // reattaches them.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both rebind in the next pass.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still has unapplied changes.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is handled; other ids return false, and a wrong object type throws
        // ClassCastException.
        if (50 == variableId) {
            setRealNameAuthActivity((RealNameAuthActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealNameAuthActivity(@Nullable RealNameAuthActivity RealNameAuthActivity) {
        this.realNameAuthActivity = RealNameAuthActivity;
        synchronized(this) {
            // Sets only 0x2, which executeBindings does not test, so listeners are not reattached;
            // the next click reads the new activity.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of property 50 on this binding that the value changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the only local field, and it carries the included item binding.
            case 0 :
                return onChangeItem((com.melvitra.kcwc.databinding.ActivityRealNameAuthItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ActivityRealNameAuthItemBinding ItemBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1 and returns true; any other id is ignored.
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
        com.melvitra.kcwc.pay.realnameauth.RealNameAuthActivity realNameAuthActivity = this.realNameAuthActivity;
        // Example: after construction the flags hold 0x4, so both listeners are set; a later
        // setRealNameAuthActivity leaves 0x2, 0x2 & 0x4 is 0, and the listeners stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvNext.setOnClickListener(mNextClickListener);
            this.titleBarBack.setOnClickListener(mBackClickListener);
        }
        // The included binding's pending work runs in the same pass, after this binding's own
        // work.
        executeBindingsOn(includedItem);
    }
    // Click callback: source 1 is the back button, source 2 the next button
    public final void onItemClick(int sourceId , android.view.View callbackArg0) {
        // Copied to a local once so the null check and the call see the same reference even if the
        // field changes in between.
        com.melvitra.kcwc.pay.realnameauth.RealNameAuthActivity realNameAuthActivity = this.realNameAuthActivity;
        boolean activityNotNull = false;
        boolean callExit = false;
        boolean callNextClicked = false;



        // An unknown source id matches no case and calls nothing.
        switch(sourceId) {
            case 1: {
                // A null activity turns the back click into a no-op instead of throwing.
                activityNotNull = (realNameAuthActivity) != (null);
                if (activityNotNull) {

                    callExit = true;
                }

                if (callExit) {
                    realNameAuthActivity.exit();
                }
                break;
            }
            case 2: {
                // Same null guard for the next click.
                activityNotNull = (realNameAuthActivity) != (null);
                if (activityNotNull) {

                    callNextClicked = true;
                }

                if (callNextClicked) {
                    realNameAuthActivity.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
