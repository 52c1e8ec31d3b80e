/*
 * Implements the evaluation section binding with a single click path. The constructor maps an
 * 11-slot array, passes the slots to the base class, and creates one PositionClickListener with
 * this binding as its callback. invalidateAll then sets the full-rebind bit, and executeBindings
 * attaches the listener to evaluateExtra only when that bit is set. A click reaches onItemClick,
 * which reads mViewModel at that moment and asks it to open the evaluation list when it is
 * non-null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.view.ShopHomeEvaluateViewHolder;

public class FragmentShopHomeNoCarEvaluateBindingImpl extends FragmentShopHomeNoCarEvaluateBinding implements PositionClickListener.Callback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots for views found by resource id. Slot 0 is the root and slot 1 (evaluateExtra) is
        // found by its binding tag, so neither appears here; the id div fills slot 3, which
        // becomes the divider field.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.div, 3);
        sViewsWithIds.put(R.id.evaluate_point, 4);
        sViewsWithIds.put(R.id.evaluate_desc, 5);
        sViewsWithIds.put(R.id.evaluate_point_items, 6);
        sViewsWithIds.put(R.id.tags, 7);
        sViewsWithIds.put(R.id.msg_word, 8);
        sViewsWithIds.put(R.id.rank, 9);
        sViewsWithIds.put(R.id.rv, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;
    /**
     * Built once in the constructor and attached on the first full rebind; it is never replaced
     * afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    
    /**
     * 11 slots: 0 for the root ConstraintLayout, 1 for the tagged evaluateExtra view, and 2 to 10
     * for the id-mapped views.
     */
    public FragmentShopHomeNoCarEvaluateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShopHomeNoCarEvaluateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The slot order follows the base constructor's parameters, so
        // slot 1 becomes evaluateExtra and slot 2 becomes title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The tag that located evaluateExtra is cleared once the view is mapped.
        this.evaluateExtra.setTag(null);
        setRootTag(root);
        // onItemClick never reads the id, so this listener opens the evaluation list whatever
        // number it carries.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Replaces the all-ones field initializer and any pending 0x1 with the single full-rebind bit,
     * then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * True while any dirty bit remains set, for example after setViewModel leaves 0x1, until
     * executeBindings clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        /**
         * Only variable id 50 is accepted, cast to ShopHomeEvaluateViewHolder. Other ids return
         * false and leave the model as it was.
         */
        @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (50 == variableId) {
                setViewModel((ShopHomeEvaluateViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopHomeEvaluateViewHolder viewModel) {
        // Only bit 0x1 is raised, and executeBindings() ignores it. The listener reads mViewModel when clicked,
        // so a new model needs no rewiring.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

 
    /**
     * No observable fields are registered (the constructor passes 0), so this always reports that
     * no change occurred.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so bits set during this pass carry over to the
     * next one. Only the 0x2 bit from invalidateAll leads to any view work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.shop.shophome.view.ShopHomeEvaluateViewHolder viewModel = mViewModel;
        // the listener is attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.evaluateExtra.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View clickedView) {
        // The callback id and the clicked view are both ignored. A click that arrives while no
        // model is set is dropped.
        com.melvitra.kcwc.see.shop.shophome.view.ShopHomeEvaluateViewHolder viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openEvaluationList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
