/*
 * Binds the activity_reward layout to a RewardDesActivity through two numbered click listeners.
 * The constructor finds the views, creates the listeners and marks the binding dirty, and the
 * first executeBindings attaches listener 1 to the back button and listener 2 to the title. Clicks
 * come back through onItemClick, which reads the activity current at that moment, so setActivity
 * only stores the field and flags a rebind and never rewires the listeners. mDirtyFlags is the
 * state shared between the setters and executeBindings and is only touched inside
 * synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDesActivity;

public class ActivityRewardBindingImpl extends ActivityRewardBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array mapBindings returns: slots 3 and 4 are found by id,
        // slot 0 is the root, and slots 1 and 2 hold the title and back button.
        sViewsWithIds.put(R.id.rl_modulename_refresh, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRewardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRewardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // These views were located by tag, so their tags are cleared once the binding holds them.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.backButton.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the flag that reattaches listeners, and 0x1
                // drives no view update here.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (50 == variableId) {
            setActivity((RewardDesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable RewardDesActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings ignores it, so the listeners stay as they were
            // and just see the new activity on the next click.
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
            // Flags are copied and cleared under one lock, so bits set by a setter during the pass
            // schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDesActivity activity = this.activity;

        // For example, construction leaves 0x2, so the listeners are set once. A later setActivity
        // leaves 0x1; because 0x1 & 0x2 is 0, nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDesActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // With no activity set, a click does nothing instead of failing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDesActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Listener 2 is on titleView, so tapping the title calls onClickMyReward.
                    activity.onClickMyReward();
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
