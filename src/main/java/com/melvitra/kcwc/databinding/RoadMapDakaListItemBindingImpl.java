/*
 * Concrete binding for the list-item layout, which includes user_head_icon. The static block
 * describes that include and the id-to-slot map, and the constructor unpacks seven slots into
 * views and the child binding. Dirty flags are guarded by the instance lock. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the included
 * userHeadIcon binding, so parent and child are refreshed together. Changes the child reports
 * arrive through onFieldChange as local field 0.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadMapDakaListItemBindingImpl extends com.melvitra.kcwc.databinding.RoadMapDakaListItemBinding {

    // Sparse Includes elements
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots for mapBindings; setIncludes says the view in slot 0, the root, contains one
        // include tagged user_head_icon, whose binding goes into slot 1 and whose layout is
        // R.layout.user_head_icon.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] {"user_head_icon"}, new int[] {1}, new int[] {R.layout.user_head_icon});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped slots 2 to 6 must match the casts in the private constructor; for example
        // R.id.lower is slot 6, which becomes lowerText.
        sViewsWithIds.put(R.id.order_icon, 2);
        sViewsWithIds.put(R.id.order_num, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.daka_times, 5);
        sViewsWithIds.put(R.id.lower, 6);
    }
    // Views elements
    @NonNull
    private final ConstraintLayout itemLayout;
    // -1 marks every binding as dirty
    private long mDirtyFlags = -1L;

    public RoadMapDakaListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private RoadMapDakaListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included head-icon binding, the id
        // that onFieldChange handles.
        super (bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.itemLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag, which mapBindings used to locate it.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-invalidate bit 0x8 and also invalidates the included binding, so both
            // rebind.
            mDirtyFlags = 0x8L;
        }
        this.userHeadIcon.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item counts as pending while the child head icon still has work, even when this
        // binding's own flags are zero.
        if (this.userHeadIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 3 goes to the model and id 50 to the holder; any other id returns false.
            if (3 == variableId) {
                setModel((com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.PunchItem) variable);
            }
            else if (50 == variableId) {
                setHolder((com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView.PunchListItemHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setModel(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.PunchItem Model) {
        // Only stores the model; no dirty bit is set and no rebind is requested here.
        this.mModel = Model;
    }
    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView.PunchListItemHolder Holder) {
        this.mHolder = Holder;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included head icon.
        userHeadIcon.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int switchingId) {
        switch (localFieldId) {
            // Field 0 is the included userHeadIcon; its property changes are routed to
            // onChangeUserHeadIcon.
            case 0 :
                return onChangeUserHeadIcon((com.melvitra.kcwc.databinding.UserHeadIconBinding) observable, switchingId);
        }
        return false;
    }
    private boolean onChangeUserHeadIcon(UserHeadIconBinding UserHeadIcon, int fieldId) {
        // Returning true tells the framework that the change affects this binding and needs a
        // rebind; any other field id returns false.
        switch (fieldId) {
            // 0: every property of the included binding changed
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no view values of its own; the pass only flushes the included
        // head-icon binding, which runs its own pending bindings.
        executeBindingsOn(this.userHeadIcon);
    }

}
