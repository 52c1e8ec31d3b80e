/*
 * Binds the activity_rim_map layout to a RimMapActivity through four numbered click listeners. The
 * constructor collects eleven views with mapBindings, clears the lookup tags on the four clickable
 * ones, creates the listeners and calls invalidateAll. The first executeBindings then attaches
 * listener 1 to endText, 2 to backIcon, 3 to startText and 4 to locateIcon. Each click returns
 * through onItemClick, which switches on that number and calls the matching activity method if an
 * activity is set. setActivity only stores the field and flags 0x1, so the listeners are attached
 * once and read the current activity on each click.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity;

public class ActivityRimMapBindingImpl extends ActivityRimMapBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 are found by id; slots 1 to 4 are the clickable views, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tripbook_map, 5);
        sViewsWithIds.put(R.id.scan_icon_root, 6);
        sViewsWithIds.put(R.id.scan_icon, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.bili_icon, 9);
        sViewsWithIds.put(R.id.bili, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityRimMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, numbered 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRimMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump: biliText is
        // slot 10, while endText is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[8]
            , (com.amap.api.maps.MapView) bindings[5]
            );
        // These four views were located by tag, so their tags are cleared now that the binding
        // holds them.
        this.backIcon.setTag(null);
        this.locateIcon.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Creation order does not matter; only the number given to each listener decides which
        // case of onItemClick it reaches.
        mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Leaves mDirtyFlags at 0x2, replacing the all-ones starting value, so the first pass
        // attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false, so the caller can report an unknown
        // variable.
        if (50 == variableId) {
            setActivity((RimMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable RimMapActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x1 is recorded, but executeBindings acts only on 0x2, so a new activity produces a
            // pass that attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this property are told first, then a rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen under one lock, so bits set by a concurrent setActivity go
            // into the next pass rather than vanishing.
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity activity = this.activity;

        // For example, after construction the flags are 0x2 and the four listeners are set. After
        // setActivity(a) they are 0x1; because 0x1 & 0x2 is 0, the pass only clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backIcon.setOnClickListener(mCallback2);
            this.locateIcon.setOnClickListener(mCallback4);
            this.startText.setOnClickListener(mCallback3);
            // endText gets listener 1 and startText gets listener 3, so any change to this pairing
            // must match the cases in onItemClick.
            this.endText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // A click with no activity set is ignored instead of failing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Listener 1 sits on endText, so tapping the end text calls openAddressSelect.
                    activity.openAddressSelect();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Listener 2 sits on backIcon, so tapping the back icon calls close on the
                    // activity.
                    activity.close();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Listener 3 sits on startText, so tapping the start text calls
                    // onLocateSearchClick.
                    activity.onLocateSearchClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Listener 4 sits on locateIcon, so tapping it calls onLocateClick.
                    activity.onLocateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
