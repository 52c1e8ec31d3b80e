/*
 * Binds the pop-up message layout: it maps five views from the inflated root, holds one bound
 * window object and turns taps on two of those views into calls on that window. setPopWindow sets
 * flag 0x1 and schedules a rebind, while invalidateAll sets flag 0x2. executeBindings acts only on
 * 0x2, and when it does it attaches both click listeners. The listeners are built with this object
 * as their callback and with ids 1 and 2, which are the ids onItemClick switches on. Because the
 * window is read at tap time, taps made before any window is set do nothing.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class MsgSendPopWindowBindingImpl extends ShopContactUsEditBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps two layout ids to slots 3 and 4 of the five-slot array that mapBindings returns.
        // Slots 0 to 2 are not listed here.
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.text_edit, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MsgSendPopWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of five views, indexed as in the
        // private constructor's casts. The count 5 must stay one above the highest slot used, or
        // bindings[4] would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MsgSendPopWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this layout observes no objects, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, which leaves the views' tag
        // slot free for other use. setRootTag then stores this binding on root so it can be looked
        // up from the view.
        this.editText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Must come after both listeners are assigned, because it schedules the executeBindings
        // pass that attaches them under flag 0x2. It also replaces the all-ones start value of
        // mDirtyFlags with 0x2 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so a pending 0x1 is dropped. executeBindings never
                // tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a 0x1 left by setPopWindow, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted. For any other id nothing is stored, and false tells the
        // caller that this layout has no such variable.
        if (50 == variableId) {
            setPopWindow((com.melvitra.kcwc.see.shop.contactus.view.MsgSendPopWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopWindow(@Nullable com.melvitra.kcwc.see.shop.contactus.view.MsgSendPopWindow PopWindow) {
        this.popWindow = PopWindow;
        synchronized(this) {
            // Flag 0x1 alone changes no view. onItemClick reads this.popWindow at click time, so a new
            // pop-up window takes effect without rewiring.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the window property changed, then schedules a pass
        // that clears the flag.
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.shop.contactus.view.MsgSendPopWindow popWindow = this.popWindow;
        // Example: right after construction dirtyFlags is 0x2, so both listeners are set. After
        // setPopWindow alone dirtyFlags is 0x1, 0x1 & 0x2 is 0, and nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {

            // editText gets the id-2 listener, which leads to onClickCancel. titleText gets the
            // id-1 listener, which leads to onClickSend.
            this.editText.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // popWindow
        com.melvitra.kcwc.see.shop.contactus.view.MsgSendPopWindow popWindow = this.popWindow;
        // popWindow != null
        boolean popWindowJavaLangObjectNull = false;



        // Ids other than 1 and 2 fall through with no effect. A null window is skipped, so taps
        // made before setPopWindow is called are ignored.
        switch(viewId) {
            case 1: {
                // popWindow.onClickSend()
                popWindowJavaLangObjectNull = (popWindow) != (null);
                if (popWindowJavaLangObjectNull) {
                    popWindow.onClickSend();
                }
                break;
            }
            case 2: {
                // popWindow.onClickCancel()
                popWindowJavaLangObjectNull = (popWindow) != (null);
                if (popWindowJavaLangObjectNull) {
                    popWindow.onClickCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popWindow
        flag 1 (0x2L): null
    flag mapping end*/
}
