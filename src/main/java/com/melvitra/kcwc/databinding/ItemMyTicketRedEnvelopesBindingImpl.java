/*
 * Concrete binding for item_my_ticket_red_envelopes. It maps the ConstraintLayout root and twenty
 * id'd views into a 21-slot array and passes the casts to ItemMyTicketRedEnvelopesBinding's
 * constructor in its parameter order. No layout variable is held and no field is observed. The
 * single dirty flag, guarded by this object's monitor, is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which writes to no view.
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

public class ItemMyTicketRedEnvelopesBindingImpl extends ItemMyTicketRedEnvelopesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x1. Zero means no pass is
     * pending.
     */
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        // The root takes slot 0 and these ids take slots 1 to 20, which is why mapBindings is
        // asked for 21 slots. The constructor's casts depend on these indexes; for example, slot
        // 19 must be the ImageView stored as ivQrcode.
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

    public ItemMyTicketRedEnvelopesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from root first, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemMyTicketRedEnvelopesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order; for example, btnRule is passed third
        // but comes from slot 16. The observed-field count is 0.
        super(bindingComponent, root, 0, (SpecRectView) bindings[5], (SpecRectView) bindings[6], (TextView) bindings[16], (View) bindings[8], (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[20], (ImageView) bindings[19], (ImageView) bindings[7], (AutoWidthByHeightLayout) bindings[10], (View) bindings[2], (View) bindings[3], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[17]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is reset and the root is registered before the first pass is scheduled.
        setRootTag(root);
        
        // Comes after all field assignments, so the first scheduled pass runs on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the flag becomes exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept: every id is answered with true and its value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset share one lock with invalidateAll, so a request made after
        // the reset keeps the flag non-zero for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
