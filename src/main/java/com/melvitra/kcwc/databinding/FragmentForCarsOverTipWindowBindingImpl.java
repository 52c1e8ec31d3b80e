/*
 * Wires three clickable views of the tip-window layout to the bound TipPopWindow. The constructor
 * maps 7 slots, passes slots 1 to 6 to the superclass and keeps slot 0 as the FrameLayout root. It
 * creates PositionClickListener objects numbered 1 to 3 and calls invalidateAll, so the next pass
 * sees flag 0x2 and attaches them. On a click, onItemClick switches on the number: contentText
 * opens the link, while showText and closeImage both dismiss the dialog. mDirtyFlags, guarded by
 * this object's monitor, is shared by the setter, invalidateAll and executeBindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.TipPopWindow;

public class FragmentForCarsOverTipWindowBindingImpl extends FragmentForCarsOverTipWindowBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are found by id. Slots 0 to 3 (root, contentText, showText, closeImage) are the
     * views whose tags the constructor clears. Slot 6, with id show_text, ends up in the
     * cancelText field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.des, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.show_text, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * The listener numbers match the switch in onItemClick: 1 calls openLink, and 2 and 3 both
     * call dismissDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentForCarsOverTipWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size and covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForCarsOverTipWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes showText, slot 1 contentText, slot 3 closeImage, slot 5 actionText and
        // slot 6 cancelText. A view of the wrong type in a slot throws ClassCastException at the
        // cast.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.showText.setTag(null);
        this.closeImage.setTag(null);
        this.contentText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Called after all three listeners exist, so the pass it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, the only bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction or a setter call until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id of the bound window variable
        if (50 == variableId) {
            setTipPopWindow((TipPopWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipPopWindow(@Nullable TipPopWindow TipPopWindow) {
        // Sets only bit 0x1, which executeBindings ignores. This works because onItemClick reads
        // mTipPopWindow when a click happens.
        this.mTipPopWindow = TipPopWindow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock so that a concurrent setter's bit is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.TipPopWindow tipPopWindow = mTipPopWindow;
        // Runs only for a full invalidation. For example, after setTipPopWindow alone the snapshot
        // is 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.showText.setOnClickListener(mCallback2);
            this.closeImage.setOnClickListener(mCallback3);
            this.contentText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int v, android.view.View callbackArg_0) {
        com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.TipPopWindow tipPopWindow = mTipPopWindow;
        // tipPopWindow != null
        boolean tipPopWindowJavaLangObjectNull = false;



        // The window is read once at entry, and a null window makes every case a no-op. Example:
        // tapping closeImage fires mCallback3, so v is 3 and dismissDialog runs, the same call as
        // for showText (v 2).
        switch(v) {
            case 3: {
                // tipPopWindow != null
                tipPopWindowJavaLangObjectNull = (tipPopWindow) != (null);
                if (tipPopWindowJavaLangObjectNull) {
                    // invoke method


                    tipPopWindow.dismissDialog();
                }
                break;
            }
            case 1: {
                // tipPopWindow != null
                tipPopWindowJavaLangObjectNull = (tipPopWindow) != (null);
                if (tipPopWindowJavaLangObjectNull) {
                    // invoke method


                    tipPopWindow.openLink();
                }
                break;
            }
            case 2: {
                // tipPopWindow != null
                tipPopWindowJavaLangObjectNull = (tipPopWindow) != (null);
                if (tipPopWindowJavaLangObjectNull) {
                    // invoke method


                    tipPopWindow.dismissDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
