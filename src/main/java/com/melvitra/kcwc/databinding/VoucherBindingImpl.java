/*
 * Connects the voucher section's use button to a VoucherList. The constructor gathers four views,
 * makes one PositionClickListener and calls invalidateAll, whose flag 0x2 makes the first
 * executeBindings set that listener on useButton. setVoucherList can be reached directly, through
 * setHolder or through setVariable with id 50. It stores the list, marks flag 0x1, notifies
 * property 50 and requests a rebind. A tap calls onMoreClicked on the list stored at that moment,
 * or does nothing when none is stored.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.view.VoucherList;

public class VoucherBindingImpl extends VoucherBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is slot 2 and the recycler slot 3; slot 1, the use button, is not found
        // through this table.
        sViewsWithIds.put(R.id.voucher_title, 2);
        sViewsWithIds.put(R.id.voucher_rv, 3);
    }

    public VoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 4 slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
              , (TextView)bindings[1]
              , (RecyclerView)bindings[3]
              , (TextView)bindings[2]
              );
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Clears the button's tag once mapBindings has read it into slot 1.
        this.useButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new PositionClickListener(this, 1);
        // The callback is built just before this, so it exists when the first pass attaches it;
        // onItemClick ignores its number 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Replaces any pending 0x1 with 0x2, the flag that attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if(50 == variableId)
        {
            // A value under id 50 that is not a VoucherList fails the cast.
            setVoucherList((VoucherList)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoucherList(@Nullable VoucherList VoucherList)
    {
        this.mVoucherList = VoucherList;
        synchronized(this)
        {
            // executeBindings tests only 0x2, so this flag leads to a pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together under the lock, so a concurrent invalidateAll is not
            // lost.
            mDirtyFlags = 0;
        }
        VoucherList voucherList = mVoucherList;
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and the
            // listener is set; after setVoucherList they are 0x1, 0x1 & 0x2 is 0, and the listener
            // is not set again.
            this.useButton.setOnClickListener(mCallback54);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // voucherList != null
        boolean voucherListJavaLangObjectNull = false;
        // voucherList
        VoucherList voucherList = mVoucherList;


        voucherListJavaLangObjectNull = (voucherList) != (null);
        if (voucherListJavaLangObjectNull) {


            voucherList.onMoreClicked();
        }
    }
    // dirly flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voucherList
        flag 1 (0x2L): null
    flag mapping end*/
}
