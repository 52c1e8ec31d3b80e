/*
 * Wires the store car report layout to a StoreCarReportFragment. The constructor locates every
 * view, creates two click listeners and marks the binding dirty, and executeBindings later
 * attaches those listeners to the back button and the submit view. Clicks come back through
 * onItemClick, which reads the current fragment at click time and calls closeDialog or
 * submitReport, doing nothing while no fragment is set. mDirtyFlags is the shared state:
 * invalidateAll and setFragment change it under the object lock, and executeBindings snapshots and
 * clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.orgcar.report.StoreCarReportFragment;
import com.melvitra.kcwc.view.CustomTextView;

public class FragmentStoreCarReportBindingImpl extends FragmentStoreCarReportBinding implements PositionClickListener.Callback {    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills. Slots 3 to 14 come
        // from this table, slot 0 is the root, and slots 1 and 2 (back button and submit) are not
        // listed and are located through their tags. For example, R.id.pic_rv lands in slot 13,
        // which the constructor passes on as picRv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.left_line, 5);
        sViewsWithIds.put(R.id.title_name, 6);
        sViewsWithIds.put(R.id.info_bg, 7);
        sViewsWithIds.put(R.id.cover, 8);
        sViewsWithIds.put(R.id.car_name, 9);
        sViewsWithIds.put(R.id.org_des, 10);
        sViewsWithIds.put(R.id.content_rv, 11);
        sViewsWithIds.put(R.id.add_pic_title, 12);
        sViewsWithIds.put(R.id.pic_rv, 13);
        sViewsWithIds.put(R.id.report_des, 14);
        }
    
    // bit 0x1: fragment changed, bit 0x2: click listeners need to be bound
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener submitListener;
    @Nullable
    private final View.OnClickListener backListener;

    public FragmentStoreCarReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen views, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
        }
    private FragmentStoreCarReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects, in its parameter order; slot
        // 2 goes in as textView15 (stored as submit) and slot 1 as titlebarImageLeft (stored as
        // backButton). The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[11]
            , (SimpleDraweeView) bindings[8]
            , (CustomTextView) bindings[7]
            , (Guideline) bindings[5]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (ImageButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (Guideline) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the root, submit and back button are cleared because they were only needed to
        // find those views; setRootTag then ties this binding to its root view.
        this.rootLayout.setTag(null);
        this.submit.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        this.submitListener = new PositionClickListener(this, 2);
        // The second argument is the id onItemClick switches on: 2 leads to submitReport and 1 to
        // closeDialog.
        this.backListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing, leaving only 0x2 so the next
                // executeBindings attaches both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from construction or a setFragment call until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted and routed to setFragment; any other id leaves the
        // binding untouched and returns false. A value that is not a StoreCarReportFragment throws
        // ClassCastException at the cast.
        if (50 == variableId) {
            setFragment((StoreCarReportFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable StoreCarReportFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets 0x1, then notifies under id 50 and requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setFragment on another thread either
            // lands before the snapshot or sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreCarReportFragment mFragment = this.mFragment;
        // Listeners are attached only when 0x2 is set, so flags of 0x1 alone leave them as they
        // were. Clicks still reach a newly set fragment because onItemClick reads mFragment when
        // the click arrives. Flags of 0x3 attach the listeners on that pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submit.setOnClickListener(this.submitListener);
            this.backButton.setOnClickListener(this.backListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Any id other than 1 or 2 falls to default and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                StoreCarReportFragment fragment = mFragment;
                boolean fragmentNotNull = false;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                StoreCarReportFragment fragment = mFragment;
                boolean fragmentNotNull = false;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.submitReport();
                }
                break;
            }
            default:
                break;
        }
    }
}
