/*
 * Fills PunchUserShowcQRBinding from the views of frag_punch_usershowqr. mapBindings collects
 * seven slots: two views by layout tag (the root RelativeLayout at 0 and a LinearLayout at 1) and
 * five by id at 2 to 6. The private constructor forwards five slots to the parent and keeps the
 * two tagged layouts itself. State is one dirty-flag word under this object's lock, which
 * executeBindings only clears.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class PunchUserShowcQRBindingImpl extends PunchUserShowcQRBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 2 to 6. titeInclude at slot 2 is found by id like any view, and because
        // sIncludes is null no binding is made for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titeInclude, 2);
        sViewsWithIds.put(R.id.punchqr_iv, 3);
        sViewsWithIds.put(R.id.punchqr_priceTv, 4);
        sViewsWithIds.put(R.id.punchqr_nameTv, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final LinearLayout mContainerLayout;

    public PunchUserShowcQRBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PunchUserShowcQRBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's order: 6 as container, 3 as qrIv, 5 as priceTv, 4 as nameTv and
        // 2 as titleInclude. So priceTv receives the view registered as punchqr_nameTv, and nameTv
        // receives the one registered as punchqr_priceTv.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[2]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Both tag-found layouts have their markers cleared here; setRootTag then stores this
        // binding on the root.
        this.mRootLayout.setTag(null);
        this.mContainerLayout = (LinearLayout) bindings[1];
        this.mContainerLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so one rebind pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, replacing the all-ones starting value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is handled; any other id returns false. For id 50, a value that is not a
        // PunchUserShowcQRFrag throws ClassCastException.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.punch.frag.PunchUserShowcQRFrag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.punch.frag.PunchUserShowcQRFrag Fragment) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. The copy is not read afterwards, so the pass updates no
        // view.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
