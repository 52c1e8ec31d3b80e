/*
 * Binds the order detail layout to an OrderDetailFragment. The constructor maps nine views into an
 * array, hands them to the base class and creates two PositionClickListener objects with positions
 * 1 and 2. mDirtyFlags records what must be reapplied: setters and invalidateAll set bits under
 * the object lock and request a rebind, and executeBindings later copies and clears the bits.
 * Clicks come back through onItemClick, which reads the current fragment at click time and calls
 * closeDialog or onClickBuy on it.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class OrderDetailFragmentBindingImpl extends OrderDetailBinding implements PositionClickListener.Callback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 2 (the root and the two
     * buttons) are absent here and are found through their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.content_rv, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.orderWayList, 8);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // click listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener clickListener1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener clickListener2;

    public OrderDetailFragmentBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Nine slots: index 0 for the root plus eight child views, matching the highest index 8
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderDetailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.melvitra.kcwc.view.MyListView) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            );
        // The root is kept in this class rather than passed to the base constructor.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that were used to find these views during
        // mapping.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        // Sets only the invalidate-all bit, so the first executeBindings attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; 0x2 is the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the only variable this binding accepts; any other id returns false, so the
        // caller learns it was not handled.
        if (50 == variableId) {
            setOrderDetailFragment((com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetailFragment(@android.support.annotation.Nullable com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderDetailFragment OrderDetailFragment) {
        // The field is written before the flag is set under the lock, so a rebind that sees bit
        // 0x1 also sees the new fragment.
        this.fragment = OrderDetailFragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed, but executeBindings acts only on 0x2, so a
            // new fragment does not rewire listeners. Clicks still reach the new fragment because
            // onItemClick reads the field on each call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // leaves its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderDetailFragment fragment = this.fragment;
        // Example: construction leaves 0x2, and setOrderDetailFragment then makes it 0x3. 0x3 &
        // 0x2 is nonzero, so the listeners attach. A later setter alone gives 0x1, which skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(clickListener2);
            this.closeButton.setOnClickListener(clickListener1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderDetailFragment fragment = null;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Positions other than 1 and 2 match no case and do nothing; a null fragment is also
        // skipped without error.
        switch(callbackArg_0) {
            case 1: {
                fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.closeDialog();
                }
                break;
            }
            case 2: {
                fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickBuy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
