/*
 * Binds the punch record fragment layout: it locates its views, wires the back button to the
 * fragment and keeps the titleBar binding in step with its own state. mDirtyFlags records pending
 * work: 0x4 is set by invalidateAll, 0x2 by setFragment, and 0x1 when the month select binding
 * reports field 0 changed. executeBindings takes and clears those bits under the lock, sets
 * mCallback on backButton only when 0x4 was set, then runs titleBar's pending bindings.
 * onItemClick, the Callback this class supplies to that listener, calls close() on the fragment if
 * one is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PunchRecordFragmentBindingImpl extends PunchRecordFragmentBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull

    private final ConstraintLayout mRootLayout;
    @Nullable

    private final android.view.View.OnClickListener mCallback;

    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work.
     */
    private long mDirtyFlags = -1;


    static {
        // The array has 7 slots: the root at 0 holds the month_select include, whose binding goes
        // in slot 2, and slots 3 to 6 are found by id. Slot 1 is filled without an id entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"month_select"}, new int[]{2}, new int[]{R.layout.month_select});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 5);
        sViewsWithIds.put(R.id.car_list_rv, 6);
    }


    public PunchRecordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private PunchRecordFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Passes 1 as the local field count, giving one observed slot, which onFieldChange treats
        // as the month select binding.
        super(bindingComponent, root, 1, (android.support.v7.widget.RecyclerView) bindings[6], (com.melvitra.kcwc.databinding.MonthSelectBinding) bindings[2], (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[5], (android.widget.ImageButton) bindings[1], (android.widget.TextView) bindings[3], (android.support.constraint.Guideline) bindings[4]
        );

        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the back button after lookup, then tags the root with
        // this binding so it can later be found from the view.
        this.mRootLayout.setTag(null);

        this.backButton.setTag(null);

        setRootTag(root);

        this.mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);

        // Marks a full rebind, so the first executeBindings pass attaches the click listener.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x4 alone.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {


            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in titleBar also counts, so a caller waiting for bindings to settle
        // includes the child binding.
        if (titleBar.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;


        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.friend.koi.manage.punch.record.PunchRecordFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.friend.koi.manage.punch.record.PunchRecordFragment Fragment) {

        this.fragment = Fragment;


        synchronized (this) {
            // Sets bit 0x2 and notifies observers of property 50 before scheduling a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);

        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the month select binding. Any other slot returns false, meaning no rebind
            // is needed.
            case 0:
                return onChangeMonthSelect((com.melvitra.kcwc.databinding.MonthSelectBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMonthSelect(com.melvitra.kcwc.databinding.MonthSelectBinding MonthSelect, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so changes made during this pass land
            // in a fresh set and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.koi.manage.punch.record.PunchRecordFragment fragment = this.fragment;



        // The click listener only needs to be attached on the first full binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback);
        }
        executeBindingsOn(titleBar);
    }


    @Override
    public final void onItemClick(int copy, android.view.View callbackArg_0) {
        final com.melvitra.kcwc.friend.koi.manage.punch.record.PunchRecordFragment fragment = this.fragment;


        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read once into a final local, so a concurrent setFragment cannot swap it
        // between the check and the call. If no fragment is set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.close();
        }
    }


}
