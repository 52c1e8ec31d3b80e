/*
 * Concrete binding for a salesman-side list item that maps fifteen view slots, attaches six click
 * listeners and forwards each click to a SalesManSideItemViewHolder method, doing nothing while no
 * holder is set. The constructor hands thirteen views to SalesManSideItemBinding, keeps the card
 * and inner ConstraintLayout itself, builds PositionClickListener objects with source ids 1 to 6
 * and invalidates. In mDirtyFlags, 0x4 means a full invalidate, 0x2 a new holder and 0x1 a change
 * in the nested head binding; executeBindings attaches listeners on 0x4 and always runs
 * userHeadInclude's bindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesManSideItemViewHolder;
import com.melvitra.kcwc.listener.PositionClickListener;

public class SubscribeSalesSideItemBinding extends SalesManSideItemBinding
    implements PositionClickListener.Callback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 hosts a user_head_icon include whose binding is stored in slot 7 of the
        // fifteen-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            1, new String[] {"user_head_icon"},
            new int[] {7},
            new int[] {R.layout.user_head_icon});
        // Ids map to slots 8 to 14, while slots 0 to 6 are located by layout tags and have their
        // tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.div0, 8);
        sViewsWithIds.put(R.id.order_num, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.serve_class, 11);
        sViewsWithIds.put(R.id.car_type, 12);
        sViewsWithIds.put(R.id.subscribe_time, 13);
        sViewsWithIds.put(R.id.remark, 14);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayout;
    private final View.OnClickListener editClickListener;

    private final View.OnClickListener deleteClickListener;

    private final View.OnClickListener callClickListener;

    private final View.OnClickListener avatarClickListener;


    private final View.OnClickListener orderClickListener;

    private final View.OnClickListener cardClickListener;

    private long mDirtyFlags = -1L;

    public SubscribeSalesSideItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SubscribeSalesSideItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // One observable slot is reserved for the nested head binding. The arguments are purely
        // positional, so slot 12 becomes nameText and slot 2 becomes remarkText, and any reorder
        // must match the parent constructor.
        super(bindingComponent, root, 1,
            (ImageView) bindings[4] 
            , (TextView) bindings[12] 
            , (TextView) bindings[6] 
            , (View) bindings[3] 
            , (View) bindings[8] 
            , (ImageView) bindings[5] 
            , (TextView) bindings[9] 
            , (TextView) bindings[14] 
            , (TextView) bindings[11] 
            , (TextView) bindings[2] 
            , (TextView) bindings[13] 
            , (UserHeadIconBinding) bindings[7] 
            , (TextView) bindings[10] 
            );
        this.avatarView.setTag(null);
        this.phoneText.setTag(null);
        this.topDivider.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.arrowView.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);

        // The source ids chosen here decide which holder method runs: 1 detail, 2 call, 3 send
        // message, 4 avatar, 5 status, 6 delete.
        this.editClickListener = new PositionClickListener(this, 3);
        this.deleteClickListener = new PositionClickListener(this, 6);
        this.callClickListener = new PositionClickListener(this, 2);
        this.avatarClickListener = new PositionClickListener(this, 4);

        this.orderClickListener = new PositionClickListener(this, 5);
        this.cardClickListener = new PositionClickListener(this, 1);
        // Called after every listener exists, because the first pass attaches them.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 or 0x2 bit in favour of the full-invalidate
            // bit, and the nested binding is invalidated too.
            mDirtyFlags = 0x4L;
        }
        userHeadInclude.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, since executeBindings runs it.
        if (userHeadInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is handled, and any other id returns false; a value of another type
        // throws ClassCastException.
        if (50 == variableId) {
            setItem((SalesManSideItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SalesManSideItemViewHolder item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 requests a pass but does not re-attach listeners, which read item when
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding on the same lifecycle owner as this one.
        userHeadInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested head binding, and other slots report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeUserHead((UserHeadIconBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeUserHead(UserHeadIconBinding UserHeadInclude, int fieldId) {
        switch (fieldId) {
            // Only property id 0 sets bit 0x1; returning true asks the base class to schedule a
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SalesManSideItemViewHolder item = this.item;
        // Trace of the wiring: avatarView runs onClickAvatar, phoneText onClickDelete, topDivider
        // onClickSendMsg, constraintLayout onClickDetail, arrowView onClickStatus and remarkText
        // onClickCallTell, because each gets the listener built with that source id.
        if ((dirtyFlags & 0x4L) != 0){
            this.avatarView.setOnClickListener(avatarClickListener);
            this.phoneText.setOnClickListener(deleteClickListener);
            this.topDivider.setOnClickListener(editClickListener);
            this.constraintLayout.setOnClickListener(cardClickListener);
            this.arrowView.setOnClickListener(orderClickListener);

            this.remarkText.setOnClickListener(callClickListener);
        }
        // The nested head binding executes in the same pass, whichever bits were set.
        executeBindingsOn(userHeadInclude);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case reads item afresh so the holder current at click time receives the call; an
        // unknown source id does nothing.
        switch(sourceId) {
            case 1: {
                SalesManSideItemViewHolder item = this.item;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClickDetail();
                }
                break;
            }
            case 2: {
                SalesManSideItemViewHolder item = this.item;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClickCallTell();
                }
                break;
            }
            case 3: {
                SalesManSideItemViewHolder item = this.item;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClickSendMsg();
                }
                break;
            }
            case 4: {
                SalesManSideItemViewHolder item = this.item;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClickAvatar();
                }
                break;
            }
            case 5: {
                SalesManSideItemViewHolder item = this.item;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClickStatus();
                }
                break;
            }
            case 6: {
                SalesManSideItemViewHolder item = this.item;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onClickDelete();
                }
                break;
            }
        }
    }
}
