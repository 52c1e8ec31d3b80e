/*
 * Implements the row binding: it resolves 16 view slots, clears the binding tags on the tagged
 * views, and routes clicks from seven views to the bound PFItemViewHolder. Each listener is a
 * PositionClickListener built with this binding and an id from 1 to 7, and onItemClick switches on
 * that id to call one holder method. Listeners are attached in any pass where bit 0x2 is set,
 * first the one scheduled by the constructor's invalidateAll. They read the holder only when a
 * click arrives, so changing the holder needs no view updates.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.listener.PositionClickListener;

public class PrizeForwardListItemBindingImpl extends PrizeForwardListItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout resource ids to slots 8 to 15 of the bindings array; slots 0 to 7 are found
     * through binding tags. The name id fills slot 10, which becomes titleText, and status_show
     * fills slot 14, which becomes statusText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.right_line, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.cover, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.name, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time, 11);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.post_name, 12);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.cao_gao, 13);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.status_show, 14);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.status_reason, 15);
    }
    /**
     * Bit 0x1 marks a new holder and bit 0x2 a full invalidation. The initial -1 is overwritten
     * with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.melvitra.kcwc.view.MySwipeMenuLayout swipeMenuLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout contentLayout;
    // listeners
    private final android.view.View.OnClickListener editClickListener;
    private final android.view.View.OnClickListener withdrawClickListener;
    private final android.view.View.OnClickListener rebuildClickListener;
    private final android.view.View.OnClickListener payClickListener;
    private final android.view.View.OnClickListener detailClickListener;
    private final android.view.View.OnClickListener reviewApplyClickListener;
    private final android.view.View.OnClickListener deleteClickListener;

    public PrizeForwardListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest being statusReasonText's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PrizeForwardListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged slots: 0 swipeMenuLayout, 1 contentLayout, 2 editText, 3 timeText, 4 moreText, 5
        // deleteText, 6 statusShowText, 7 nameText. Id slots: 8 rightLine, 9 coverImage, 10
        // titleText, 11 timeLabelText, 12 postNameText, 13 caoGaoText, 14 statusText, 15
        // statusReasonText.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.view.XRTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[8]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags mapBindings used to locate slots 0 to 7.
        this.nameText.setTag(null);
        this.editText.setTag(null);
        this.swipeMenuLayout = (com.melvitra.kcwc.view.MySwipeMenuLayout) bindings[0];
        this.swipeMenuLayout.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.timeText.setTag(null);
        this.statusShowText.setTag(null);
        this.deleteText.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        editClickListener = new PositionClickListener(this, 2);
        withdrawClickListener = new PositionClickListener(this, 5);
        rebuildClickListener = new PositionClickListener(this, 6);
        payClickListener = new PositionClickListener(this, 3);
        detailClickListener = new PositionClickListener(this, 1);
        reviewApplyClickListener = new PositionClickListener(this, 4);
        deleteClickListener = new PositionClickListener(this, 7);
        // Runs after all seven listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone still attaches the
                // listeners.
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
        // Only id 50 is accepted. Other ids return false with no effect, and a non-null value of
        // another type fails the cast.
        if (50 == variableId) {
            setHolder((com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder Holder) {
        this.holder = Holder;
        synchronized(this) {
            // ORs so that a pending 0x2 from construction is kept; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock the setters use means a bit set just after this still
            // triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder Holder = this.holder;
        // Only bit 0x2 touches views; a pass after setHolder alone (flags 0x1) changes nothing on
        // screen.
        if ((dirtyFlags & 0x2L) != 0) {
            // Wiring by id: nameText 7 (onClickDelete), editText 2 (onClickEdit), contentLayout 1
            // (onClickDetail), timeText 3 (onClickPay), statusShowText 6 (onClickRebuild),
            // deleteText 5 (onClickWithdraw), moreText 4 (onClickReviewApply).
            this.nameText.setOnClickListener(deleteClickListener);
            this.editText.setOnClickListener(editClickListener);
            this.contentLayout.setOnClickListener(detailClickListener);
            this.timeText.setOnClickListener(payClickListener);
            this.statusShowText.setOnClickListener(rebuildClickListener);
            this.deleteText.setOnClickListener(withdrawClickListener);
            this.moreText.setOnClickListener(reviewApplyClickListener);
        }
    }
    // callback impls
    public final void onItemClick(int id, android.view.View view) {
            // Ids 1 to 7 call onClickDetail, onClickEdit, onClickPay, onClickReviewApply,
            // onClickWithdraw, onClickRebuild and onClickDelete in that order; any other id does
            // nothing.
            switch(id) {
                case 1: {
                    // Each case reads the holder at click time and drops the click while it is
                    // null.
                    com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder holder = this.holder;
                    // holder != null
                    boolean holderJavaLangObjectNull = false;



                    holderJavaLangObjectNull = (holder) != (null);
                    if (holderJavaLangObjectNull) {




                        holder.onClickDetail();
                    }
                    break;
                }
                case 2: {
                    com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder holder = this.holder;
                    // holder != null
                    boolean holderJavaLangObjectNull = false;



                    holderJavaLangObjectNull = (holder) != (null);
                    if (holderJavaLangObjectNull) {




                        holder.onClickEdit();
                    }
                    break;
                }
                case 3: {
                    com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder holder = this.holder;
                    // holder != null
                    boolean holderJavaLangObjectNull = false;



                    holderJavaLangObjectNull = (holder) != (null);
                    if (holderJavaLangObjectNull) {




                        holder.onClickPay();
                    }
                    break;
                }
                case 4: {
                    com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder holder = this.holder;
                    // holder != null
                    boolean holderJavaLangObjectNull = false;



                    holderJavaLangObjectNull = (holder) != (null);
                    if (holderJavaLangObjectNull) {




                        holder.onClickReviewApply();
                    }
                    break;
                }
                case 5: {
                    com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder holder = this.holder;
                    // holder != null
                    boolean holderJavaLangObjectNull = false;



                    holderJavaLangObjectNull = (holder) != (null);
                    if (holderJavaLangObjectNull) {




                        holder.onClickWithdraw();
                    }
                    break;
                }
                case 6: {
                    com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder holder = this.holder;
                    // holder != null
                    boolean holderJavaLangObjectNull = false;



                    holderJavaLangObjectNull = (holder) != (null);
                    if (holderJavaLangObjectNull) {




                        holder.onClickRebuild();
                    }
                    break;
                }
                case 7: {
                    com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder holder = this.holder;
                    // holder != null
                    boolean holderJavaLangObjectNull = false;



                    holderJavaLangObjectNull = (holder) != (null);
                    if (holderJavaLangObjectNull) {




                        holder.onClickDelete();
                    }
                    break;
                }
            }
    }
}
