/*
 * Concrete binding for the sales home page: it maps twelve slots, five of them bindings of layouts
 * included inside an inner ConstraintLayout, and carries those nested bindings through its own
 * life. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to
 * the five nested bindings, and a change reported by a nested binding sets that binding's own bit
 * in mDirtyFlags. On the first pass four views get numbered click listeners whose clicks call back
 * into onItemClick and reach the SalesHomePageFragment held at that moment.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;

public class FragmentSalesHomePageBindingImpl extends FragmentSalesHomePageBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds the five includes named in the string array, and their bindings
        // go to slots 6 to 10 in the same order: head 6, info 7, evaluate 8, share 9, bottom
        // buttons 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            1,
            new String[] {"fragment_sales_home_page_head", "fragment_sales_home_page_info", "fragment_sales_home_page_evaluate", "fragment_sales_home_page_share", "fragment_sales_home_page_bottom_buttons"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.fragment_sales_home_page_head, R.layout.fragment_sales_home_page_info, R.layout.fragment_sales_home_page_evaluate, R.layout.fragment_sales_home_page_share, R.layout.fragment_sales_home_page_bottom_buttons});
        sViewsWithIds = new SparseIntArray();
        // title_layout takes slot 11, the last of the twelve, and is passed on as rootLayout.
        sViewsWithIds.put(R.id.title_layout, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 1, the container of the five includes, kept here because the base class has no field
     * for it; slot 0 is the root FrameLayout.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallbackIconImageClick;
    private final View.OnClickListener mCallbackImageButtonClick;
    private final View.OnClickListener mCallbackImageViewClick;
    private final View.OnClickListener mCallbackTitleTextClick;
    // bits 0-4: included layouts changed, bit 5: fragment changed, bit 6: click listeners still to be bound
    private long mDirtyFlags = -1L;
    public FragmentSalesHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSalesHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per nested binding, give the ids 0 to 4 that onFieldChange
        // switches on.
        super(bindingComponent, root, 5
            , (com.melvitra.kcwc.databinding.SalesHomePageBottomButtonsBinding) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.melvitra.kcwc.databinding.SalesHomePageEvaluateBinding) bindings[8]
            , (com.melvitra.kcwc.databinding.SalesHomePageHeadBinding) bindings[6]
            , (com.melvitra.kcwc.databinding.SalesHomePageInfoBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.databinding.SalesHomePageShareBinding) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackIconImageClick = new PositionClickListener(this, 4);
        mCallbackImageButtonClick = new PositionClickListener(this, 2);
        mCallbackImageViewClick = new PositionClickListener(this, 3);
        mCallbackTitleTextClick = new PositionClickListener(this, 1);
        // Runs last because it touches the nested bindings, which must already be stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the -1 from the initialiser with the listener bit alone, so after
                // construction the flags read 0x40.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated too, so each rebinds all its views on the next pass;
        // the order matches executeBindings.
        headLayout.invalidateAll();
        infoLayout.invalidateAll();
        evaluateLayout.invalidateAll();
        shareLayout.invalidateAll();
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True on this binding's own bits first, then on the first nested binding with work; false
        // only when all six have none.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        if (evaluateLayout.hasPendingBindings()) {
            return true;
        }
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the fragment; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (50 == variableId) {
            setFragment((SalesHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SalesHomePageFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 5 marks the fragment; executeBindings needs no step for it because clicks read
            // the fragment when they happen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner goes to each nested binding so all of them follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
        evaluateLayout.setLifecycleOwner(lifecycleOwner);
        shareLayout.setLifecycleOwner(lifecycleOwner);
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which nested binding reported, 0 head, 1 evaluate, 2 bottom buttons,
        // 3 share, 4 info, and each cast depends on that pairing; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadLayout((com.melvitra.kcwc.databinding.SalesHomePageHeadBinding) object, fieldId);
            case 1 :
                return onChangeEvaluateLayout((com.melvitra.kcwc.databinding.SalesHomePageEvaluateBinding) object, fieldId);
            case 2 :
                return onChangeBottomButtonsLayout((com.melvitra.kcwc.databinding.SalesHomePageBottomButtonsBinding) object, fieldId);
            case 3 :
                return onChangeShareLayout((com.melvitra.kcwc.databinding.SalesHomePageShareBinding) object, fieldId);
            case 4 :
                return onChangeInfoLayout((com.melvitra.kcwc.databinding.SalesHomePageInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadLayout(com.melvitra.kcwc.databinding.SalesHomePageHeadBinding HeadLayout, int fieldId) {
        // Only fieldId 0 sets the head bit and returns true; any other field id leaves the flags
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvaluateLayout(com.melvitra.kcwc.databinding.SalesHomePageEvaluateBinding EvaluateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomButtonsLayout(com.melvitra.kcwc.databinding.SalesHomePageBottomButtonsBinding BottomButtonsLayout, int fieldId) {
        // Same pattern as the head; the bits per nested binding are 0x1 head, 0x2 evaluate, 0x4
        // bottom buttons, 0x8 share, 0x10 info.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLayout(com.melvitra.kcwc.databinding.SalesHomePageShareBinding ShareLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoLayout(com.melvitra.kcwc.databinding.SalesHomePageInfoBinding InfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then zero in one locked step; e.g. flags 0x21 after setFragment and a head
        // change drop to 0 here, and because 0x21 & 0x40 is 0 the listeners stay as they are.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SalesHomePageFragment fragment = this.fragment;
        if ((dirtyFlags & 0x40L) != 0) {
            this.iconImage.setOnClickListener(mCallbackIconImageClick);
            this.titleText.setOnClickListener(mCallbackTitleTextClick);
            this.imageView.setOnClickListener(mCallbackImageViewClick);
            this.actionButton.setOnClickListener(mCallbackImageButtonClick);
        }
        // Every pass also runs the nested bindings, in the same order as invalidateAll, whichever
        // bits were set.
        executeBindingsOn(headLayout);
        executeBindingsOn(infoLayout);
        executeBindingsOn(evaluateLayout);
        executeBindingsOn(shareLayout);
        executeBindingsOn(bottomButtons);
    }

    /**
     * Reads the fragment once and checks for null in each case, so with no fragment a click does
     * nothing: 1 closeDialog, 2 shareSale, 3 pickImages, 4 openUserPage; any other number matches
     * no case.
     */
    public final void onItemClick(int viewId, View view) {
        boolean fragmentJavaLangObjectNull = false;
        SalesHomePageFragment fragment = this.fragment;
        switch(viewId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.closeDialog();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.shareSale();
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.pickImages();
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openUserPage();
                }
                break;
            }
        }
    }
}
