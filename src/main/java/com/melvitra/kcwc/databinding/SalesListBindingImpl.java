/*
 * Concrete binding for the sales list layout. It fills five view slots, keeps the bound view
 * holder, and routes taps on two text views to the holder's expand and collapse methods.
 * invalidateAll sets flag 0x2, and the executeBindings pass for that flag attaches both listeners.
 * setViewHolder sets flag 0x1, which triggers a rebind that changes no view. onItemClick reads
 * mViewHolder at tap time, so a new holder applies immediately and a null holder makes taps do
 * nothing.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class SalesListBindingImpl extends SalesListBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.title takes slot 3 and R.id.rv takes slot 4. The constructor passes slot 3 as
        // mFooterText and slot 4 as mRecyclerView.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SalesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SalesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes mTitleText and slot 1 becomes mTitleView. Swapping these casts would swap
        // which view collapses and which expands.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mTitleText.setTag(null);
        this.mRootLayout.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Runs last so that both listeners exist before the scheduled pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. executeBindings never
                // tests that bit anyway.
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
        // Only variable id 50 is accepted. For any other id the holder is left unchanged and false
        // is returned.
        if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // This bit only makes hasPendingBindings report true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            // The flags are taken and cleared in one locked step, so a concurrent setter's bit
            // survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder viewHolder = mViewHolder;
        // Example: the first pass after construction carries 0x2 and wires the listeners. A later
        // pass after setViewHolder carries only 0x1, 0x1 & 0x2 is 0, and nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {

            // mTitleText gets the id-2 listener, which leads to collapse. mTitleView gets the id-1
            // listener, which leads to expand.
            this.mTitleText.setOnClickListener(mCallback2);
            this.mTitleView.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        // Unknown ids do nothing, and a null holder turns both cases into no-ops.
        switch(viewId) {
            case 1: {
                // viewHolder.expand()
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.expand();
                }
                break;
            }
            case 2: {
                // viewHolder.collapse()
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.collapse();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
