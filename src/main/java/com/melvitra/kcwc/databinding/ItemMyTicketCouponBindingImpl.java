/*
 * Concrete binding for item_my_ticket_coupon. It resolves the ConstraintLayout root and twenty
 * id'd views into a 21-slot array and hands them, cast, to ItemMyTicketCouponBinding's
 * constructor. The binding holds no layout variables and watches no observable fields. The only
 * state it keeps is a dirty flag, guarded by this object's monitor: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoWidthByHeightLayout;
import com.melvitra.kcwc.view.SpecRectView;

public class ItemMyTicketCouponBindingImpl extends ItemMyTicketCouponBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Begins at -1, all bits set, until the constructor's invalidateAll replaces it with 0x1. Zero
     * means no pass is pending.
     */
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        // Slot 0 belongs to the root, so these twenty ids occupy slots 1 to 20 and mapBindings is
        // asked for 21 slots. The constructor's casts rely on this mapping; for example, slot 16
        // must be the TextView that becomes btnRule.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.line3, 3);
        sViewsWithIds.put(R.id.tv_appointment_label, 4);
        sViewsWithIds.put(R.id.bg_ticket_left, 5);
        sViewsWithIds.put(R.id.bg_ticket_right, 6);
        sViewsWithIds.put(R.id.iv_ticket_status, 7);
        sViewsWithIds.put(R.id.dashline, 8);
        sViewsWithIds.put(R.id.tv_org, 9);
        sViewsWithIds.put(R.id.layout_logo, 10);
        sViewsWithIds.put(R.id.iv_logo, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_type, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.btn_rule, 16);
        sViewsWithIds.put(R.id.tv_use_date, 17);
        sViewsWithIds.put(R.id.tv_ticket_sn, 18);
        sViewsWithIds.put(R.id.iv_qrcode, 19);
        sViewsWithIds.put(R.id.iv_pre_sale_label, 20);
    }

    public ItemMyTicketCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the slot array from root first, then delegates to the private constructor with the
        // result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemMyTicketCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ItemMyTicketCouponBinding, not the slot order.
        // For example, bgTicketLeft comes first from slot 5, and tvUseDate comes last from slot
        // 17. A count of 0 observed fields is passed up.
        super(bindingComponent, root, 0, (SpecRectView) bindings[5], (SpecRectView) bindings[6], (TextView) bindings[16], (View) bindings[8], (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[20], (ImageView) bindings[19], (ImageView) bindings[7], (AutoWidthByHeightLayout) bindings[10], (View) bindings[2], (View) bindings[3], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[17]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is reset and the root is registered before the first pass is requested.
        setRootTag(root);
        
        // Called only after every final field is set, so the scheduled first pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any earlier bits are replaced by 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every variable id is answered with true and its value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock as invalidateAll means a concurrent request
        // after the reset leaves a non-zero flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
