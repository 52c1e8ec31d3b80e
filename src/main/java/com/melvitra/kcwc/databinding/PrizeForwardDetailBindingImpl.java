/*
 * Binds the prize-forward detail top-info layout to a DetailViewHolder: the constructor maps
 * nineteen slots, hands the views to the parent, builds one click listener and marks everything
 * dirty. setData stores the holder in the inherited mData, sets bit 0x1 and requests a rebind,
 * while executeBindings attaches the listener to hintText only when bit 0x2 is set. A click on
 * hintText ends in onItemClick, which calls onItemClick on whatever holder is current at that
 * moment, so a holder set later still receives clicks without a full rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.prizeforward.detail.DetailViewHolder;

public class PrizeForwardDetailBindingImpl extends FragmentPrizeForwardDetailOverTopInfoBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 18 are views found by ID; slot 1 is left for the view the layout marks with a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_line, 2);
        sViewsWithIds.put(R.id.right_line, 3);
        sViewsWithIds.put(R.id.zhuan_fa_class_title, 4);
        sViewsWithIds.put(R.id.zhuan_fa_class_content, 5);
        sViewsWithIds.put(R.id.div0, 6);
        sViewsWithIds.put(R.id.zhuan_fa_url_more, 7);
        sViewsWithIds.put(R.id.url_group, 8);
        sViewsWithIds.put(R.id.div1, 9);
        sViewsWithIds.put(R.id.time_title, 10);
        sViewsWithIds.put(R.id.time_title_content, 11);
        sViewsWithIds.put(R.id.jijiangfangsi_title, 12);
        sViewsWithIds.put(R.id.jijiangfangsi_title_content, 13);
        sViewsWithIds.put(R.id.huo_dong_yu_suan_title, 14);
        sViewsWithIds.put(R.id.huo_dong_yu_suan_title_content, 15);
        sViewsWithIds.put(R.id.zui_di_zhuan_fa_title, 16);
        sViewsWithIds.put(R.id.zui_di_zhuan_fa_title_content, 17);
        sViewsWithIds.put(R.id.div2, 18);
    }
    /**
     * Bit 0x1 means data changed and 0x2 means rebind everything; -1 keeps every bit set until
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * The only listener, built with number 1; onItemClick does not switch on the position, since
     * this is its sole source.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public PrizeForwardDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 and indices up to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PrizeForwardDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; arguments follow the parent constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.support.constraint.Guideline) bindings[2]
                , (android.support.constraint.Guideline) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.support.constraint.Group) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that mapBindings used to locate this view.
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, so an earlier 0x1 is cleared; executeBindings tests
            // only 0x2.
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
        // 50 is the one accepted variable ID; any other ID returns false.
        if (50 == variableId) {
            // A non-null value of another type throws ClassCastException here.
            setData((DetailViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable DetailViewHolder Data) {
        // Writes the inherited field that the click handler reads.
        this.mData = Data;
        synchronized (this) {
            // With the constructor's flags still pending this gives 0x3, and the listener is
            // attached on that pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the property it changed, then schedules executeBindings.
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
            // Snapshot and clear under the lock, so a setData arriving mid-pass sets a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.detail.DetailViewHolder mData = this.mData;
        // The listener is attached only on a full rebind; a pass started by setData alone, with
        // flags 0x1, leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hintText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the holder once, so a concurrent setData cannot change it between the null check
        // and the call.
        com.melvitra.kcwc.me.prizeforward.detail.DetailViewHolder mData = this.mData;
        // localize variables for thread safety
        // mData != null
        boolean mDataJavaLangObjectNull = false;

        mDataJavaLangObjectNull = (mData) != (null);
        // Clicks before any holder is set do nothing.
        if (mDataJavaLangObjectNull) {

            mData.onItemClick();
        }
    }
}
