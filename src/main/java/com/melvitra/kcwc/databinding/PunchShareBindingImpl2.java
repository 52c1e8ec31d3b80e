/*
 * Fills PunchShareBinding2 with the views of frag_punch_share in one walk of the view tree.
 * mapBindings collects sixteen slots: two views are found by layout tags (the root at slot 0 and
 * slot 1) and fourteen by view id. The private constructor casts the slots and forwards them to
 * the abstract parent. State is one dirty-flag word under this object's lock. setFragment only
 * stores a reference and executeBindings only clears the flags, so binding updates no view.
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
import com.melvitra.kcwc.view.AutoHeightByWidthRelativeLayout;
import com.melvitra.kcwc.view.AvatarBadgeMsgView;
import com.melvitra.kcwc.view.OvalImageView;

public class PunchShareBindingImpl2 extends PunchShareBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 2 to 15, leaving 0 and 1 for the tagged views, so the array size of 16 is
        // the highest slot plus one. Example: R.id.price lands in slot 10, which the constructor
        // casts to TextView and passes on as priceTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.punchshare_screenShotLayout, 2);
        sViewsWithIds.put(R.id.punchshare_coverLayout, 3);
        sViewsWithIds.put(R.id.punchshare_coverIV, 4);
        sViewsWithIds.put(R.id.punchshare_avatarIv, 5);
        sViewsWithIds.put(R.id.punchshare_nameTv, 6);
        sViewsWithIds.put(R.id.punchshare_addressTv, 7);
        sViewsWithIds.put(R.id.punchshare_timeTv, 8);
        sViewsWithIds.put(R.id.punchshare_contentTv, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.punchshare_logoIv, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.biliTextView, 13);
        sViewsWithIds.put(R.id.punchshare_qriv, 14);
        sViewsWithIds.put(R.id.fragment_container, 15);
    }

    public PunchShareBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs mapBindings before the delegating constructor, so every slot is filled once the
        // casts begin.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PunchShareBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: slot 13 (biliTextView) first, then 15,
        // 10, 7 and so on. The root in slot 0 becomes screenShotLayout and slot 1 becomes
        // coverContainer. Slot 9, registered under punchshare_contentTv, is cast to RelativeLayout
        // as contentLayout, so that view must be a RelativeLayout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (FrameLayout) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (AvatarBadgeMsgView) bindings[5]
                , (RelativeLayout) bindings[9]
                , (OvalImageView) bindings[4]
                , (AutoHeightByWidthRelativeLayout) bindings[3]
                , (ImageView) bindings[11]
                , (TextView) bindings[6]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[12]);
        // The two tag-found views have their layout tags cleared after lookup; setRootTag then
        // stores this binding on the root.
        this.screenShotLayout.setTag(null);
        this.coverContainer.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first rebind pass runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with 0x2; it is assigned, not OR-ed, so earlier
            // bits are dropped.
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
        // PunchShareFrag2 throws ClassCastException.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.punch.frag.PunchShareFrag2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.punch.frag.PunchShareFrag2 Fragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind, so nothing in
        // the views reacts to the change.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags atomically under the lock. The copy is not read after this,
        // so the pass ends with no view work.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
