/*
 * Connects a RewardPopup handler to the reward pop layout. The only view work is putting one click
 * listener on hintText, and a click then calls showMyReward() on whatever handler is set at that
 * moment. A handler arrives through setRewardHandler(), or through setVariable() with id 50, and
 * is read at click time rather than copied into any view. mDirtyFlags is shared by
 * invalidateAll(), setRewardHandler(), hasPendingBindings() and executeBindings(), each touching
 * it under the instance lock. executeBindings() acts on a snapshot of the flags that it takes and
 * clears in one step.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class RoadRewardPopBindingImpl extends RewardPopWindonBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.testttttt, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.bottom_tip, 6);
        sViewsWithIds.put(R.id.close, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;
    // 0x1: rewardHandler changed, 0x2: full rebind pending
    private long mDirtyFlags = -1;

    public RoadRewardPopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RoadRewardPopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.hintText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // One listener instance is shared. It is attached in executeBindings() only when bit 0x2 is set.
        mOnClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // The -1 start has every bit set. invalidateAll() narrows it to 0x2 and requests the first
        // pass, and that pass attaches the listener.
        invalidateAll();
    }

    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // true while any binding is still dirty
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
        // Any id other than 50 returns false and leaves the binding untouched.
        if (50 == variableId) {
            setRewardHandler((com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardHandler(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardPopup RewardHandler) {
        this.rewardHandler = RewardHandler;
        synchronized(this) {
            // Only 0x1 is added, so the next pass skips setOnClickListener. The listener already
            // attached reads the new handler on the next click, so nothing needs reattaching.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardPopup rewardHandler = this.rewardHandler;
        // Example: right after construction the flags are 0x2, so this pass attaches the listener.
        // After a lone setRewardHandler() call the flags are 0x1, and the body is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hintText.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardPopup rewardHandler = this.rewardHandler;
        boolean rewardHandlerJavaLangObjectNull = false;

        // Position and view are ignored. With no handler set, or after setting null, a click does
        // nothing.
        rewardHandlerJavaLangObjectNull = (rewardHandler) != (null);
        if (rewardHandlerJavaLangObjectNull) {
            rewardHandler.showMyReward();
        }
    }
}
