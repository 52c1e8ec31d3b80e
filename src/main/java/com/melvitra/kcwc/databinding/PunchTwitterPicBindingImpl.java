/*
 * Fills PunchTwitterPicBinding from the views of frag_punch_twitterpic. mapBindings collects six
 * slots: the root RelativeLayout by its tag at 0 and five views by id at 1 to 5. The private
 * constructor casts the slots, clears the root's tag and stores this binding on it. One dirty-flag
 * word under the object's lock tracks pending work, which executeBindings only clears.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoHeightByWidthRelativeLayout;

public class PunchTwitterPicBindingImpl extends PunchTwitterPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 5 after the root. Example: punchshare_addressTv goes into slot 5,
        // which the constructor casts to TextView and passes as titleTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.punchshare_coverLayout, 1);
        sViewsWithIds.put(R.id.punchshare_coverIV, 2);
        sViewsWithIds.put(R.id.punchshare_nameTv, 3);
        sViewsWithIds.put(R.id.punchshare_timeTv, 4);
        sViewsWithIds.put(R.id.punchshare_addressTv, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    public PunchTwitterPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the highest slot plus one; any smaller size would drop slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PunchTwitterPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's order: 5 as titleTv, 2 as picIv, 1 as picContainer, 3 as nameTv
        // and 4 as timeTv.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (AutoHeightByWidthRelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker that located the root before setRootTag attaches this binding
        // to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so one rebind pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, so this replaces the all-ones starting value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is recognised; any other id returns false. For id 50, a value of the wrong
        // type throws ClassCastException.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.punch.frag.PunchTwitterPicFrag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.punch.frag.PunchTwitterPicFrag Fragment) {
        // Stores only; no dirty bit or rebind follows.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock. The copy is unused, so the pass changes no view.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
