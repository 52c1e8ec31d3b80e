/*
 * Connects the prize-forward status layout to a PrizeDetailViewHolder: the constructor maps
 * seventeen slots, passes the views to the parent, creates six click listeners and marks
 * everything dirty. setDetail stores the holder, sets bit 0x1 and requests a rebind, while
 * executeBindings attaches the listeners only when bit 0x2 is set, which invalidateAll does. The
 * numbers the listeners are built with match the cases onItemClick switches on, and each case
 * calls one method on the holder read at click time. A holder set after the listeners were
 * attached is therefore the one clicks reach, without another full rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.prizeforward.detail.PrizeDetailViewHolder;

public class FragmentPrizeForwardDetailStatusBindingImpl extends FragmentPrizeForwardDetailStatusBinding implements PositionClickListener.Callback {

    /**
     * No included layouts, so mapBindings needs only the ID map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 16 are views found by ID; slots 1 to 6 are the clickable views, whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_line, 7);
        sViewsWithIds.put(R.id.right_line, 8);
        sViewsWithIds.put(R.id.div1, 9);
        sViewsWithIds.put(R.id.order_title_more, 10);
        sViewsWithIds.put(R.id.activity_status_title, 11);
        sViewsWithIds.put(R.id.activity_status_content, 12);
        sViewsWithIds.put(R.id.wait_pay, 13);
        sViewsWithIds.put(R.id.pay_barrier, 14);
        sViewsWithIds.put(R.id.reason_stop, 15);
        sViewsWithIds.put(R.id.tip, 16);
    }
    /**
     * Bit 0x1 means detail changed and 0x2 means rebind everything; -1 keeps every bit set until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * The listeners are created once per binding, so re-attaching them on a later full rebind
     * reuses the same objects.
     */
    @Nullable
    private final android.view.View.OnClickListener payButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener orderContentClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmContentClickListener;
    @Nullable
    private final android.view.View.OnClickListener stopButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener waitingTitleClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelContentClickListener;

    public FragmentPrizeForwardDetailStatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 plus indices up to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentPrizeForwardDetailStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.melvitra.kcwc.view.CustomTextView) bindings[6]
                , (android.view.View) bindings[9]
                , (android.support.constraint.Guideline) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.support.constraint.Barrier) bindings[14]
                , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
                , (android.support.constraint.Guideline) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (com.melvitra.kcwc.view.CustomTextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.orderContent.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.waitingTitle.setTag(null);
        this.cancelContent.setTag(null);
        this.confirmContent.setTag(null);
        this.stopButton.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // listeners
        payButtonClickListener = new PositionClickListener(this, 5);
        orderContentClickListener = new PositionClickListener(this, 6);
        confirmContentClickListener = new PositionClickListener(this, 3);
        stopButtonClickListener = new PositionClickListener(this, 4);
        waitingTitleClickListener = new PositionClickListener(this, 1);
        cancelContentClickListener = new PositionClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 instead of OR-ing, so an earlier 0x1 is cleared;
            // executeBindings tests only 0x2.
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
        // 50 is the one variable ID this binding accepts; any other ID returns false so the caller
        // knows it was not applied.
        if (50 == variableId) {
            // A non-null value of another type throws ClassCastException here; null is stored as
            // is.
            setDetail((PrizeDetailViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable PrizeDetailViewHolder Detail) {
        this.detail = Detail;
        synchronized (this) {
            // With the constructor's flags still pending this gives 0x2 | 0x1 = 0x3, and the
            // listeners are attached on that pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the detail property it changed, then schedules executeBindings.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setDetail arriving mid-pass sets a bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.detail.PrizeDetailViewHolder Detail = this.detail;
        // Listeners are attached only on a full rebind; a pass started by setDetail alone, with
        // flags 0x1, leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.orderContent.setOnClickListener(orderContentClickListener);
            this.waitingTitle.setOnClickListener(waitingTitleClickListener);
            this.cancelContent.setOnClickListener(cancelContentClickListener);
            this.confirmContent.setOnClickListener(confirmContentClickListener);
            this.stopButton.setOnClickListener(stopButtonClickListener);
            this.payButton.setOnClickListener(payButtonClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the holder once, so a concurrent setDetail cannot change it between the null check
        // and the call.
        com.melvitra.kcwc.me.prizeforward.detail.PrizeDetailViewHolder Detail = this.detail;
        // localize variables for thread safety
        // Detail != null
        boolean participantDetailsNotNull = false;
        // Detail != null
        boolean detailJavaLangObjectNull = false;
        // Detail != null
        boolean participantListNotNull = false;
        // Detail != null
        boolean refundNotNull = false;
        // Detail != null
        boolean grantNotNull = false;

        // Each case matches one listener number from the constructor; an unknown position does
        // nothing, and every case skips its call while no holder is set.
        switch (position) {
            case 1: {

                // Position 1 comes from waitingTitle.
                participantListNotNull = (Detail) != (null);
                if (participantListNotNull) {

                    Detail.viewRank();
                }
                break;
            }
            case 2: {

                grantNotNull = (Detail) != (null);
                if (grantNotNull) {

                    Detail.onAwardClick();
                }
                break;
            }
            case 3: {

                refundNotNull = (Detail) != (null);
                if (refundNotNull) {

                    Detail.onRefundClick();
                }
                break;
            }
            case 4: {

                // Position 4 comes from stopButton.
                detailJavaLangObjectNull = (Detail) != (null);
                if (detailJavaLangObjectNull) {

                    Detail.viewWinner50();
                }
                break;
            }
            case 5: {

                // Position 5 comes from payButton.
                participantDetailsNotNull = (Detail) != (null);
                if (participantDetailsNotNull) {

                    Detail.viewWinner();
                }
                break;
            }
            case 6: {

                // Position 6 comes from orderContent.
                detailJavaLangObjectNull = (Detail) != (null);
                if (detailJavaLangObjectNull) {

                    Detail.onRefundBalanceClick();
                }
                break;
            }
        }
    }
}
