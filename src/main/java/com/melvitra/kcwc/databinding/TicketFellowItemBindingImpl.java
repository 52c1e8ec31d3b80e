/*
 * Binds the activity_ticketfellow_item layout, which embeds two user_head_icon bindings, and keeps
 * this binding and both children in step. Child changes arrive through onFieldChange: local field
 * 0 is myHeadIcon and sets bit 0x1, local field 1 is userHeadIcon and sets bit 0x2. invalidateAll
 * sets bit 0x8 and invalidates both children. executeBindings clears the flags and runs each
 * child's pending bindings, userHeadIcon first, then myHeadIcon.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.manage.track.TFItemViewHolder;

public class TicketFellowItemBindingImpl extends TicketFellowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // 19 slots. The root in slot 0 holds both includes, whose bindings land in slots 1 and 2.
        // The constructor passes slot 2 as myHeadIcon and slot 1 as userHeadIcon.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, 
            new String[] {"user_head_icon", "user_head_icon"},
            new int[] {1, 2},
            new int[] {R.layout.user_head_icon, R.layout.user_head_icon});
        viewIdMap = new SparseIntArray();
        // Slots 3 to 18 are found by id.
        viewIdMap.put(R.id.user_group, 3);
        viewIdMap.put(R.id.my_group, 4);
        viewIdMap.put(R.id.tip, 5);
        viewIdMap.put(R.id.time_bottom, 6);
        viewIdMap.put(R.id.user_name, 7);
        viewIdMap.put(R.id.my_name, 8);
        viewIdMap.put(R.id.title_top, 9);
        viewIdMap.put(R.id.number_bottom, 10);
        viewIdMap.put(R.id.my_bg, 11);
        viewIdMap.put(R.id.user_bg, 12);
        viewIdMap.put(R.id.msg_title, 13);
        viewIdMap.put(R.id.left_line, 14);
        viewIdMap.put(R.id.right_line, 15);
        viewIdMap.put(R.id.title_div, 16);
        viewIdMap.put(R.id.msg_content, 17);
        viewIdMap.put(R.id.number, 18);
    }
    // dirty flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TicketFellowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 19, includedLayouts, viewIdMap));
    }
    private TicketFellowItemBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Local field count 2 gives ids 0 and 1, which onFieldChange routes to myHeadIcon and
        // userHeadIcon.
        super(bindingComponent, root_, 2
            , (Guideline) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (View) bindings[11]
            , (Group) bindings[4]
            , (UserHeadIconBinding) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (View) bindings[10]
            , (Guideline) bindings[15]
            , (View) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[16]
            , (View) bindings[9]
            , (View) bindings[12]
            , (Group) bindings[3]
            , (UserHeadIconBinding) bindings[1]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);
        // Called last. It replaces the initial -1 with 0x8 and invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Both children are invalidated, so a full rebind also redraws the two head icons.
        userHeadIcon.invalidateAll();
        myHeadIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding or either child has pending work, checked in that order.
        if (userHeadIcon.hasPendingBindings()) {
            return true;
        }
        if (myHeadIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setHolder((TFItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable TFItemViewHolder Holder) {
        // Only stores the holder, with no dirty bit, notify or rebind.
        this.holder = Holder;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        userHeadIcon.setLifecycleOwner(lifecycleOwner);
        myHeadIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in myHeadIcon arrives as localFieldId 0 and, with fieldId 0, sets 0x1. A change
        // in userHeadIcon is localFieldId 1 and sets 0x2. Any other combination returns false.
        switch (localFieldId) {
            case 0 :
                return onMyHeadIconChanged((UserHeadIconBinding) object, fieldId);
            case 1 :
                return onUserHeadIconChanged((UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMyHeadIconChanged(UserHeadIconBinding MyHeadIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUserHeadIconChanged(UserHeadIconBinding UserHeadIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps any bit set mid-pass for the next pass. Both children
            // are handed to executeBindingsOn on every pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(userHeadIcon);
        executeBindingsOn(myHeadIcon);
    }
}
