/*
 * Connects the car-friend row of the car discovery detail page to a CarFriendViewHolder.
 * setViewHolder stores the holder, sets dirty flag 0x1 and requests a rebind. executeBindings then
 * reads the holder and either points the row's click listener at it or clears that listener. One
 * OnClickListenerImpl is created on first use and re-pointed at each new holder, so rebinding does
 * not allocate a new listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for activity_car_discovey_detail_car_friend. A click on the row (the root
 * linearLayout) joins the car circle through viewHolder.onJoinClick().
 */
public class ActivityCarDiscoveryDetailCarFriendBindingImpl extends ActivityCarDiscoveryDetailCarFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the id views, and slot 0 is the root row, which the constructor casts
        // into linearLayout.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // listeners
    private OnClickListenerImpl mViewHolderOnJoinClickAndroidViewViewOnClickListener;

    public ActivityCarDiscoveryDetailCarFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCarDiscoveryDetailCarFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation flag, kept apart from 0x1 for the holder, so the 0x3
            // mask in executeBindings catches either one.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewHolder is accepted. Any other id returns false, so callers know this layout
        // does not use that variable.
        if (BR.viewHolder == variableId) {
            setViewHolder((com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            // OR keeps a still-pending full invalidation (0x2) alongside the holder change.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding learn that the holder changed before the
        // rebind runs.
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder viewHolder = this.viewHolder;
        android.view.View.OnClickListener viewHolderOnJoinClick = null;

        // Runs when the holder changed or everything was invalidated. Example: after
        // setViewHolder(h) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the shared listener is
        // re-pointed at h. After setViewHolder(null) the local listener stays null, and
        // setOnClickListener(null) removes the row's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewHolder != null) {
                // read viewHolder::onJoinClick
                viewHolderOnJoinClick = (((mViewHolderOnJoinClickAndroidViewViewOnClickListener == null) ? (mViewHolderOnJoinClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewHolderOnJoinClickAndroidViewViewOnClickListener).setValue(viewHolder));
            }
            this.linearLayout.setOnClickListener(viewHolderOnJoinClick);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder value;

        public OnClickListenerImpl setValue(com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller pass the result straight to
            // setOnClickListener, so the row is never left with a listener that has no holder
            // behind it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setValue only with a non-null holder.
            this.value.onJoinClick();
        }
    }
}
