/*
 * Completes MyRewardBinding for a screen with a back button, a right-hand title action, a
 * refreshable list and two included layouts: the reward info header and an empty-data view. Both
 * taps go through PositionClickListener instances, which call onItemClick with ids 1 or 2.
 * onItemClick then forwards to the stored fragment only if one has been set. Four dirty bits are
 * used: 0x1 for a change in the empty-data include, 0x2 for a change in the reward info include,
 * 0x4 for a new fragment, and 0x8 for a full invalidate. Only the full-invalidate bit attaches the
 * listeners.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDialogFragment;
import com.melvitra.kcwc.listener.PositionClickListener;

public class MyRewardWithInfoBinding extends MyRewardBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 matches the slot count. Entry 0, the root, holds two includes: the reward
        // info layout in slot 3 and the empty-data layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {
                "fragment_my_reward_info", "layout_emptydata_exhibiton"
        }, new int[] {
                3, 4
        }, new int[] {
                com.melvitra.kcwc.R.layout.fragment_my_reward_info,
                com.melvitra.kcwc.R.layout.layout_emptydata_exhibiton
        });
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by id. Slots 1 and 2 (back button and right text) and slot 0 (the
        // root) come from binding tags, which is why those views have their tags cleared.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title_bar_text, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.rl_modulename_refresh, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.rv, 8);
    }

    // listeners
    @Nullable
    private final View.OnClickListener mBackClickListener;

    /**
     * Both listeners are built once in the constructor with this binding as callback. The
     * positions 1 and 2 they carry select the branch in onItemClick.
     */
    @Nullable
    private final View.OnClickListener mRightClickListener;

    public MyRewardWithInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, two tagged views, two includes and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyRewardWithInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 makes emptyBinding local field 0 and rewardInfo local field 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[4]
                , (com.melvitra.kcwc.databinding.MyRewardInfoBinding) bindings[3]
                , (BGARefreshLayout) bindings[7]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (android.support.constraint.ConstraintLayout) bindings[5]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                );
        // These three views were located by binding tag, so the tags are cleared once the fields
        // hold them.
        this.contentLayout.setTag(null);
        this.backButton.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass attaches them.
        mBackClickListener = new PositionClickListener(this, 1);
        mRightClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidate bit. executeBindings attaches the click listeners only
            // when this bit is set.
            mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated as well so their next passes are not skipped.
        rewardInfo.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either include counts as pending for this binding too.
        if (rewardInfo.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 sets the fragment; any other id returns false to report it was not handled.
        if (50 == variableId) {
            setMyRewardFragment((com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyRewardFragment(@Nullable MyRewardDialogFragment myRewardFragment) {
        // The field is written before the flag and the notification, so observers and the next
        // pass see the new fragment.
        this.myRewardFragment = myRewardFragment;
        synchronized (this) {
            // 0x4 records the new fragment. Because click handling reads the field at tap time, no
            // listener needs to be reattached for this bit.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged(50) informs registered property callbacks, and requestRebind
        // schedules the pass that clears 0x4.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to both includes so they observe with the same lifecycle as this
        // binding.
        this.rewardInfo.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the empty-data include and case 1 the reward info include, matching the order
        // fixed by localFieldCount 2.
        switch (localFieldId) {
        case 0:
            return onEmptyBindingChanged((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
        case 1:
            return onRewardInfoChanged((com.melvitra.kcwc.databinding.MyRewardInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onEmptyBindingChanged(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding emptyBinding,
            int fieldId) {
        // Field id 0 from the empty-data include sets 0x1 and returns true, which requests a
        // rebind. Other ids change nothing.
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    private boolean onRewardInfoChanged(com.melvitra.kcwc.databinding.MyRewardInfoBinding rewardInfo, int fieldId) {
        switch (fieldId) {
        // Field id 0 from the reward info include sets 0x2 and returns true. Any other id returns
        // false.
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
        com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDialogFragment myRewardFragment = this.myRewardFragment;
        // Listeners are set only on a full invalidate. For example, the constructor leaves flags
        // at 0x8, so the first pass attaches both. A later setMyRewardFragment leaves flags at
        // 0x4, and the pass skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mBackClickListener);
            this.rightText.setOnClickListener(mRightClickListener);
        }
        // Both includes run their own pending work as part of this pass, so their views update
        // together with this binding.
        executeBindingsOn(this.rewardInfo);
        executeBindingsOn(this.emptyBinding);
    }

    /**
     * 1. back button <br>
     * 2. right-hand title text <br>
     */
    @Override
    public final void onItemClick(int id, View view) {
        boolean isNotNull = false;
        switch (id) {
        case 1:
            // A tap that arrives before any fragment is set does nothing, instead of calling into
            // null.
            isNotNull = myRewardFragment != null;
            if (isNotNull) {
                myRewardFragment.dismissDialog();
            }
            break;
        case 2:
            isNotNull = myRewardFragment != null;
            if (isNotNull) {
                // The right-hand text forwards to the fragment's withdraw action, again only when
                // a fragment is present.
                myRewardFragment.onWithdrawClick();
            }
            break;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
