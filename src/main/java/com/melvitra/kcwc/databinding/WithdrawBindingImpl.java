/*
 * Concrete binding for the withdraw screen, which maps fourteen slots and wires the left button to
 * close the bound WithdrawDialogFragment. Two of the slots hold the included ad-banner and
 * empty-data bindings. One dirty-flag word tracks four causes of change, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call on to both
 * child bindings. A change reported by a child arrives through onFieldChange, which sets that
 * child's bit. The single PositionClickListener is built once and attached only on a full refresh,
 * and onItemClick reads the fragment at click time.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public  class WithdrawBindingImpl extends com.melvitra.kcwc.databinding.WithdrawBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * IncludedLayouts(14) records that the root (slot 0) contains ad_banner_view in slot 2 and
     * layout_emptydata_exhibiton in slot 3. The id table places ten more views at slots 4 to 13.
     * leftButton has no id entry and takes slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static { sIncludes = new ViewDataBinding.IncludedLayouts(14); sIncludes.setIncludes(0, new java.lang.String[] {"ad_banner_view", "layout_emptydata_exhibiton"},new int[] {2, 3},new int[] {R.layout.ad_banner_view, R.layout.layout_emptydata_exhibiton}); sViewsWithIds = new SparseIntArray(); sViewsWithIds.put(R.id.title, 4); sViewsWithIds.put(R.id.one, 5); sViewsWithIds.put(R.id.one_line, 6); sViewsWithIds.put(R.id.time_icon, 7); sViewsWithIds.put(R.id.two_line, 8); sViewsWithIds.put(R.id.two, 9); sViewsWithIds.put(R.id.one_text, 10); sViewsWithIds.put(R.id.time_text_title, 11); sViewsWithIds.put(R.id.yuji, 12); sViewsWithIds.put(R.id.daozhang, 13); }
    // Listeners for withdrawFragment
    private final android.view.View.OnClickListener mWithdrawCallback;
    
    /**
     * 14 is the total slot count, with the root included.
     */
    public WithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)); }
    private WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as localFieldCount covers two observed fields, which onFieldChange treats
        // as field 0 for emptyData and field 1 for adBanner.
        super(bindingComponent, root, 2
            , (com.melvitra.kcwc.databinding.AdBannerViewBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.leftButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mWithdrawCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit here; bits 0x1, 0x2 and 0x4 each record one
                // cause of change.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated as well, so a full refresh also redraws the included layouts.
        adBanner.invalidateAll();
        emptyData.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the parent report pending work even when the parent's
        // own flags are zero.
        if (adBanner.hasPendingBindings()) {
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
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setWithdrawFragment((com.melvitra.kcwc.friend.carplay.roadbook.reward.withdrawdeposit.WithdrawDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawFragment(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.reward.withdrawdeposit.WithdrawDialogFragment withdrawFragment) {
        this.withdrawFragment = withdrawFragment;
        synchronized(this) {
            // Bit 0x4 marks the fragment as changed. executeBindings does not test it, because the
            // listener looks up the fragment only when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children, so they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        adBanner.setLifecycleOwner(lifecycleOwner);
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, field 0 reported with fieldId 0 sets bit 0x1 and returns true, and field 1
        // sets bit 0x2. Any other local field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyData((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
            case 1 :
                return onChangeAdBanner((com.melvitra.kcwc.databinding.AdBannerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyData(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding EmptyData, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdBanner(com.melvitra.kcwc.databinding.AdBannerViewBinding AdBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.melvitra.kcwc.friend.carplay.roadbook.reward.withdrawdeposit.WithdrawDialogFragment withdrawFragment = this.withdrawFragment;
        // The listener is attached only when the full-refresh bit 0x8 is set, as it is after
        // construction. Bits 0x1 to 0x4 alone skip this step.
        if ((dirtyFlags & 0x8L) != 0) {
                    this.leftButton.setOnClickListener(mWithdrawCallback);
        }
        // Both children are executed on every pass, whatever the flags, so their own pending
        // bindings run in the same pass.
        executeBindingsOn(adBanner);
        executeBindingsOn(emptyData);
    }
    // callback impls
    @Override
    public final void onItemClick(int className, android.view.View value) {
        // Every click ends here, whatever its number. With no fragment bound the click does
        // nothing; otherwise close() is called on the fragment.
        com.melvitra.kcwc.friend.carplay.roadbook.reward.withdrawdeposit.WithdrawDialogFragment withdrawFragment = this.withdrawFragment;
        boolean withdrawFragmentJavaLangObjectNull = false;
        withdrawFragmentJavaLangObjectNull = (withdrawFragment) != (null);
        if (withdrawFragmentJavaLangObjectNull) {
            withdrawFragment.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
