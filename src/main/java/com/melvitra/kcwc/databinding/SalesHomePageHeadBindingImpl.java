/*
 * Concrete head binding. It maps five slots, with the root in 0, the title in 1, and the cover,
 * logo and caption by id in 2 to 4. It builds one click listener with id 1, which the first pass
 * attaches to the title, and a title click calls pickImages on the current fragment if one is set.
 * setFragment marks a dirty bit and requests a rebind, but executeBindings acts only on the
 * invalidateAll bit, so the listener is attached on the pass that follows invalidateAll and the
 * fragment is read at click time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;
import com.melvitra.kcwc.see.salsehomepage.model.AvatarHolder;

public class SalesHomePageHeadBindingImpl extends SalesHomePageHeadBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title has no id entry here; it takes slot 1 through its binding tag, which is why
        // the constructor clears that tag.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.cover, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.iv_brand_logo, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.up_pic_des, 4);
    }
    @NonNull
    private final ConstraintLayout containerLayout;
    @Nullable
    private final android.view.View.OnClickListener headClickListener;

    public SalesHomePageHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SalesHomePageHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        headClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 and 43 are the ids for headPresenter and fragment; an unknown id returns false.
        if (50 == variableId) {
            setHeadPresenter((AvatarHolder) variable);
        }
        else if (43 == variableId) {
            setFragment((SalesHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadPresenter(@Nullable AvatarHolder HeadPresenter) {
        // Stores the value only, with no dirty bit, notification or rebind.
        this.headPresenter = HeadPresenter;
    }
    @Override
    public void setFragment(@Nullable SalesHomePageFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is set, then notifyPropertyChanged runs with 43, the same id setVariable
            // uses for fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment fragment = this.fragment;
        // Only the invalidateAll bit sets the listener; the fragment bit alone leaves the views as
        // they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(headClickListener);
        }
    }

    /**
     * Every click takes the same branch, whatever sourceId is, and does nothing while fragment is
     * null.
     */
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment fragment = this.fragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.pickImages();
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll reduces this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}
