/*
 * Binds a chart_item root to its three text views and routes clicks on the root ConstraintLayout
 * to the current ChartItemViewHolder. The constructor maps four slots and builds one click
 * listener with this binding as its callback. Its invalidateAll then sets bit 0x2, and the first
 * executeBindings sees that bit and attaches the listener to the root. setItem only swaps the held
 * item and sets bit 0x1, so later clicks reach the new item without the listener being set again.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartItemViewHolder;

public class ChartItemBindingImpl extends ChartItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids bg, dian and text fill slots 1 to 3, which the constructor passes on as labelText,
        // valueText and unitText in that order.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.dian, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    /**
     * Bit 0x1 marks an item change and 0x2 a full rebind; all bits are set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ChartItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChartItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // This must come after mCallback1 is built, since the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the only bit executeBindings acts on.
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
        if (50 == variableId) {
            // Id 50 is the item, and a value of another type throws ClassCastException; other ids
            // return false.
            setItem((ChartItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChartItemViewHolder item) {
        this.mItem = item;
        // The bit is set under the lock that executeBindings uses to read and clear the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 50 changed before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.linechart.ChartItemViewHolder item = mItem;

        // Example: after construction the flags are 0x2, so the listener is attached. A later
        // setItem leaves only 0x1, and 0x1 & 0x2 is 0, so the listener stays as it was set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melvitra.kcwc.me.prizeforward.linechart.ChartItemViewHolder item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is copied to a local first so it cannot turn null between the check and the
        // call; with no item held, the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // The position and the clicked view are not passed on.
            item.onClickItem();
        }
    }
}
