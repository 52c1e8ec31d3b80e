/*
 * Locates the ten views of the top layout by id and makes the whole root clickable for the head
 * holder. mDirtyFlags uses 0x2 for a full invalidation and 0x1 when setHead stores a new holder.
 * executeBindings takes and clears the flags and attaches mCallback to the root only when 0x2 was
 * set. onItemClick, the Callback this class supplies to that listener, calls onHeaderClick on the
 * current holder. With no includes and no observed fields, onFieldChange always returns false.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PunchRecordTopBindingImpl extends PunchRecordTopBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull

    private final ConstraintLayout mRootLayout;
    @Nullable

    private final android.view.View.OnClickListener mCallback;

    private long mDirtyFlags = -1;


    static {
        // There are no included layouts, so every non-root view comes from the id map in slots 1
        // to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_bg, 1);
        sViewsWithIds.put(R.id.store_icon, 2);
        sViewsWithIds.put(R.id.org_name, 3);
        sViewsWithIds.put(R.id.more_type, 4);
        sViewsWithIds.put(R.id.div, 5);
        sViewsWithIds.put(R.id.punch_num, 6);
        sViewsWithIds.put(R.id.punch_des, 7);
        sViewsWithIds.put(R.id.expense_num, 8);
        sViewsWithIds.put(R.id.expense_des, 9);
    }


    public PunchRecordTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private PunchRecordTopBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Zero local fields, since nothing is observed; this matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0, (android.view.View) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2]
        );

        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, then tags the root with this binding.
        this.mRootLayout.setTag(null);

        setRootTag(root);

        // The listener is built with this binding as its Callback and the number 1.
        this.mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, the bit executeBindings tests before attaching
            // the listener.
            mDirtyFlags = 0x2L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {


            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;


        if (50 == variableId) {
            setHead((com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHead(@Nullable com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder Head) {

        this.head = Head;


        synchronized (this) {
            // Sets bit 0x1 and notifies property 50 so observers of head can react. The rebind
            // that follows leaves the listener alone because 0x2 is clear.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so updates made during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder head = this.head;



        // The click listener only needs to be attached on the first full binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mRootLayout.setOnClickListener(mCallback);
        }
    }


    @Override
    public final void onItemClick(int copy, android.view.View callbackArg_0) {
        final com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder head = this.head;


        boolean headPresentNhead = false;



        // The holder is read once into a final local. A null holder, as before any setHead call,
        // makes the click a no-op.
        headPresentNhead = (head) != (null);
        if (headPresentNhead) {




            head.onHeaderClick();
        }
    }


}
