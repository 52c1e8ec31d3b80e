/*
 * Binds a layout with a title view, a subtitle view, a recycler list and some fixed views to an
 * ExhibitorListHolder. Clicks on the title turn into hideAll calls on that holder, and clicks on
 * the subtitle into showAll calls. The constructor resolves views by index from mapBindings,
 * builds two click listeners with ids 1 and 2, and marks everything dirty; executeBindings then
 * attaches the listeners. setHolder only swaps the holder reference, and onItemClick reads it
 * afresh on each click. mDirtyFlags is shared between setters and executeBindings and is only read
 * or written inside synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class DiscountItemBinding2 extends com.melvitra.kcwc.databinding.ExhibitionDiscountOrgsBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id fill slots 3 to 7 of the bindings array. Slots 0 to 2 (root,
        // subtitle, title) are located by their layout tags instead, which is why the constructor
        // asks mapBindings for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 3);
        sViewsWithIds.put(R.id.no_tag, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.top_div, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DiscountItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiscountItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags on the tag-located views removes the markers mapBindings used to find
        // them; setRootTag then links the root view to this binding.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Runs last, after both listeners exist, so the first executeBindings pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped and only the
                // all-bindings bit that executeBindings tests is left.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is handled; any other id returns false without touching state, and a
        // value of the wrong type fails at the cast.
        if (50 == variableId) {
            setHolder((com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitorListHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitorListHolder discountHandler) {
        this.holder = discountHandler;
        synchronized(this) {
            // Flag 0x1 marks a new handler. executeBindings ignores it because the click paths
            // read holder at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 50, the same id setVariable accepts, then schedules a rebind.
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
            // Snapshots and clears the flags under the lock, so a setter running during the pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitorListHolder discountHandler = this.holder;

        // Example: after construction the flags are 0x2, so the first pass attaches both
        // listeners. A later setHolder leaves only 0x1, so this block is skipped and the listeners
        // already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setOnClickListener(mCallback1);
            this.subtitleView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {

        // Id 2 belongs to the subtitle listener and calls showAll; id 1 belongs to the title
        // listener and calls hideAll. With no holder set, the click does nothing.
        switch(callbackId) {
            case 2: {
                boolean discountHandlerJavaLangObjectNull = false;

            com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitorListHolder discountHandler = this.holder;

                discountHandlerJavaLangObjectNull = (discountHandler) != (null);
                if (discountHandlerJavaLangObjectNull) {
                    discountHandler.showAll();
                }


                break;
            }
            case 1: {
                boolean discountHandlerJavaLangObjectNull = false;

            com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitorListHolder discountHandler = this.holder;

                discountHandlerJavaLangObjectNull = (discountHandler) != (null);
                if (discountHandlerJavaLangObjectNull) {
                    discountHandler.hideAll();
                }


                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountHandler
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
