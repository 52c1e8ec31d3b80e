/*
 * Implements WeiXinAuthFragmentBinding. It fills the fifteen inherited view fields from a 16-slot
 * array and routes taps on four views to the WeiXinAuthDialogFragment in mFragment. The
 * constructor creates four PositionClickListener objects with numbers 1 to 4 and calls
 * invalidateAll, and the first executeBindings attaches them. onItemClick reads mFragment at tap
 * time and, by number, calls close, toggleAgreement, openRules or submitAuth. setFragment only
 * stores the fragment and marks bit 0x1 of mDirtyFlags, which each method touches only under
 * synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.WeiXinAuthDialogFragment;

public class WeiXinAuthFragmentBindingImpl extends WeiXinAuthFragmentBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar_text, 5);
        sViewsWithIds.put(R.id.title_line, 6);
        sViewsWithIds.put(R.id.head_tip0, 7);
        sViewsWithIds.put(R.id.name_div, 8);
        sViewsWithIds.put(R.id.name_head, 9);
        sViewsWithIds.put(R.id.name_edit, 10);
        sViewsWithIds.put(R.id.id_div, 11);
        sViewsWithIds.put(R.id.id_head, 12);
        sViewsWithIds.put(R.id.id_edit, 13);
        sViewsWithIds.put(R.id.agree_head, 14);
        sViewsWithIds.put(R.id.auth_des, 15);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public WeiXinAuthFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 is the root, slots 1 to 4 are the views whose tags are cleared and that
        // get listeners, and slots 5 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WeiXinAuthFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            );
        this.agreeHead.setTag(null);
        this.titleBarText.setTag(null);
        this.authDescription.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops bit 0x1, which has no effect because executeBindings never
                // tests that bit.
                mDirtyFlags = 0x2L;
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
        // Only id 50 is accepted; other ids return false. A non-null value of another type throws
        // ClassCastException in the cast.
        if (50 == variableId) {
            setFragment((WeiXinAuthDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable WeiXinAuthDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this pass updates no view; clicks
            // read mFragment directly.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter that runs during the
            // update mark a new bit and request another pass.
            mDirtyFlags = 0;
        }
        WeiXinAuthDialogFragment Fragment = mFragment;
        if ((dirtyFlags & 0x2L) != 0) {

            // Resulting routing: agreeHead leads to case 2 (toggleAgreement), titleBarText to case
            // 3 (openRules), authDescription to case 4 (submitAuth) and backButton to case 1
            // (close).
            this.agreeHead.setOnClickListener(mCallback1);
            this.titleBarText.setOnClickListener(mCallback2);
            this.authDescription.setOnClickListener(mCallback4);
            this.backButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        WeiXinAuthDialogFragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;



        // Each case first checks the captured fragment for null, so taps before setFragment do
        // nothing. A number outside 1 to 4 matches no case.
        switch(callbackArg_0) {
            case 1: {
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.close();
                }
                break;
            }
            case 2: {
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.toggleAgreement();
                }
                break;
            }
            case 3: {
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.openRules();
                }
                break;
            }
            case 4: {
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.submitAuth();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
