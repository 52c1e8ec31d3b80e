/*
 * Implements AuthWeiXinPayFragmentBinding. It places the layout's views from a 19-slot array into
 * the inherited fields and routes taps on the back button and the two pay buttons to the
 * AuthWeiXinPayFragment in mFragment. The constructor builds three PositionClickListener objects
 * numbered 1 to 3 and calls invalidateAll, and executeBindings attaches them on that first pass.
 * onItemClick reads mFragment when a tap arrives, so setFragment only stores the value and marks
 * bit 0x1. mDirtyFlags is read and written only under synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.AuthWeiXinPayFragment;

public class AuthWeiXinPayFragmentBindingImpl extends AuthWeiXinPayFragmentBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.title_line, 5);
        sViewsWithIds.put(R.id.head_tip0, 6);
        sViewsWithIds.put(R.id.number_head, 7);
        sViewsWithIds.put(R.id.number, 8);
        sViewsWithIds.put(R.id.name_head, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.name2, 11);
        sViewsWithIds.put(R.id.order_count_head, 12);
        sViewsWithIds.put(R.id.order_count, 13);
        sViewsWithIds.put(R.id.choose_pay, 14);
        sViewsWithIds.put(R.id.bg_normal, 15);
        sViewsWithIds.put(R.id.imageView2, 16);
        sViewsWithIds.put(R.id.weixin_pay, 17);
        sViewsWithIds.put(R.id.choose, 18);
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

    public AuthWeiXinPayFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 is the root ConstraintLayout, slots 1 to 3 are the back button and the
        // two pay buttons, and slots 4 to 18 are the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AuthWeiXinPayFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        this.firstPayButton.setTag(null);
        this.secondPayButton.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Numbers 1 to 3 match the cases of onItemClick: case 1 calls close, and cases 2 and 3
        // both call startPay.
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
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
        // Only id 50 is accepted; other ids return false. A non-null value that is not an
        // AuthWeiXinPayFragment throws ClassCastException in the cast.
        if (50 == variableId) {
            setFragment((AuthWeiXinPayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AuthWeiXinPayFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // A new fragment requests a pass that touches no view, because only bit 0x2 is tested.
            // Clicks read mFragment directly, so they pick up the new value anyway.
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
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // view updates sets a fresh bit and requests another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        AuthWeiXinPayFragment Fragment = mFragment;
        if ((dirtyFlags & 0x2L) != 0) {

            // firstPayButton gets listener 3 and secondPayButton gets listener 2. Both lead to
            // startPay, so the two buttons behave the same.
            this.firstPayButton.setOnClickListener(mCallback3);
            this.secondPayButton.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        AuthWeiXinPayFragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;



        // Every case does nothing when the captured fragment is null, so taps before setFragment
        // are dropped. A number outside 1 to 3 matches no case.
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




                    Fragment.startPay();
                }
                break;
            }
            case 3: {
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startPay();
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
