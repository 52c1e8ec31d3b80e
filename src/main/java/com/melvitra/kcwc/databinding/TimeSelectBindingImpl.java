/*
 * Concrete binding for the time-select layout. The constructor maps 18 slots, clears the binding
 * tags on the root and five clickable views, creates five position-numbered click callbacks and
 * forces a full rebind. The dirty mask uses 0x2 for a full rebind and 0x1 for a presenter change;
 * executeBindings attaches all five listeners only when the 0x2 bit is set. Each click lands in
 * onItemClick, whose switch on the callback position picks a presenter action. Because the
 * presenter is read at click time, a replaced presenter needs no listener re-attaching.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Serves as the callback for all five PositionClickListener instances and tells them apart only by
 * position.
 */
public class TimeSelectBindingImpl extends TimeSelectBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped slots run from 6 to 17. Slot 0 is the root, and slots 1 to 5 are the clickable
     * views, found by binding tag rather than id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_label, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_class_content, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_class_content_arrows, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.show_time_around_bg, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.start_time, 11);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.start_time_arrows, 12);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.zhi, 13);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.end_time, 14);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.end_time_arrows, 15);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_group, 16);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.week_group, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;
    /**
     * One listener per clickable view. The position number inside each listener, not the field
     * suffix, picks the action; mCallback1 carries position 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public TimeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, five tagged views and twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TimeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the super constructor's parameter order. For example,
        // title receives slot 14 and confirmButton receives slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[2]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.support.constraint.Group) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.Group) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on every tagged slot, root included, after mapping has used them.
        this.divider.setTag(null);
        this.startTime.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.endTime.setTag(null);
        this.zhi.setTag(null);
        this.confirmButton.setTag(null);
        // Records this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Each listener pairs this binding with a fixed position number, which onItemClick's
        // switch uses to choose the action.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 5);
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback5 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Runs after all callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of adding to it, so a pending 0x1 bit is dropped.
                // Nothing is lost, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is handled and other ids return false. A value that is not a
        // PrizeTimeSelectViewHolder fails the cast.
        if (50 == variableId) {
            setPresenter((com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter) {
        // The field is written before flagging, so the scheduled pass sees the new presenter.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 50 that setVariable accepts.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting the flags share one lock, so a bit that a setter sets during
            // this pass survives for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter = this.presenter;
        // A presenter change alone sets only 0x1 and skips this block. Listeners are attached once
        // after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // Traced from the constructor: divider gets position 3 (showEndPicker), startTime gets
            // 4 (shiftRangeBack), endTime gets 5 (shiftRangeForward), zhi gets 2 (showStartPicker)
            // and confirmButton gets 1 (showTimePopup).
            this.divider.setOnClickListener(this.mCallback4);
            this.startTime.setOnClickListener(this.mCallback1);
            this.endTime.setOnClickListener(this.mCallback2);
            this.zhi.setOnClickListener(this.mCallback3);
            this.confirmButton.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The view argument is not used; position alone decides, and any position outside 1 to 5
        // does nothing.
        switch(position) {
            case 1: {
                com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter1 = this.presenter;
                // Each case reads the presenter at click time and does nothing when it is null,
                // for instance before setPresenter or after setPresenter(null).
                boolean presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {
                    presenter1.showTimePopup();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter2 = this.presenter;
                boolean presenterJavaLangObjectNull2 = (presenter2) != (null);
                if (presenterJavaLangObjectNull2) {
                    presenter2.showStartPicker();
                }
                break;
            }
            case 3: {
                com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter3 = this.presenter;
                boolean presenterJavaLangObjectNull3 = (presenter3) != (null);
                if (presenterJavaLangObjectNull3) {
                    presenter3.showEndPicker();
                }
                break;
            }
            case 4: {
                com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter4 = this.presenter;
                boolean presenterJavaLangObjectNull4 = (presenter4) != (null);
                if (presenterJavaLangObjectNull4) {
                    presenter4.shiftRangeBack();
                }
                break;
            }
            case 5: {
                com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter5 = this.presenter;
                boolean presenterJavaLangObjectNull5 = (presenter5) != (null);
                if (presenterJavaLangObjectNull5) {
                    presenter5.shiftRangeForward();
                }
                break;
            }
        }
    }

    // 0x1L: bound variable changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
