/*
 * Concrete binding for the punch management screen: it maps an eight-slot view array with no
 * included layouts, passes the views to its base class by position and wires two click listeners
 * to the screen's fragment. The fragment setter sets bit 0x1 and invalidateAll() sets 0x2.
 * executeBindings() clears both but acts only on 0x2, attaching the listeners. Clicks read the
 * fragment field when they happen: the header image opens staff choice and the back button closes,
 * provided a fragment has been set.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class PunchManageFragmentBindingImpl extends PunchManageFragmentBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id alone and placed into slots 3 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 6);
        sViewsWithIds.put(R.id.car_list_rv, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PunchManageFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the highest index 7 used by the cast arguments below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PunchManageFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position. 0 local fields matches onFieldChange(int, Object, int) always
        // returning false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            );
        // Clears binding tags on the header image, root and back button after mapping, then stores
        // this binding on root.
        this.headerImage.setTag(null);
        this.mContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        this.mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches both listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped. Then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, as there is no include to ask.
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
        // Id 50 is the only variable; other ids return false without side effects.
        if (50 == variableId) {
            setPunchManageFragment((com.melvitra.kcwc.friend.koi.manage.punch.PunchManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPunchManageFragment(@Nullable com.melvitra.kcwc.friend.koi.manage.punch.PunchManageFragment PunchManageFragment) {
        this.punchManageFragment = PunchManageFragment;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings() true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property id 50 are told the fragment changed.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.koi.manage.punch.PunchManageFragment punchManageFragment = this.punchManageFragment;
        // Listeners are attached only on a pass after invalidateAll(). Setting the fragment alone never
        // reattaches them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerImage.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read once per click; a null fragment turns the click into a no-op for both ids.
        com.melvitra.kcwc.friend.koi.manage.punch.PunchManageFragment punchManageFragment = this.punchManageFragment;
        // punchManageFragment != null
        boolean punchManageFragmentJavaLangObjectNull = false;
        // the id is the one passed to the PositionClickListener
        switch(callbackArg_0) {
            case 1: {
                punchManageFragmentJavaLangObjectNull = (punchManageFragment) != (null);
                if (punchManageFragmentJavaLangObjectNull) {
                    punchManageFragment.close();
                }
                break;
            }
            case 2: {
                punchManageFragmentJavaLangObjectNull = (punchManageFragment) != (null);
                if (punchManageFragmentJavaLangObjectNull) {
                    punchManageFragment.openChoiceStaff();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): punchManageFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
