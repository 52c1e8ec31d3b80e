/*
 * Turns taps on the left and right texts into calls on the bound ChoosePopWindow. The constructor
 * builds two PositionClickListener instances once, with positions 1 and 2 and this binding as
 * their callback. onItemClick reads popWindow at tap time and calls cancel or confirm.
 * executeBindings attaches the listeners only when invalidateAll's full-refresh bit is set.
 * setPopWindow raises bit 0x1, notifies property 50 and requests a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

public class ChoosePopWindowBindingImpl extends ChoosePopWindowBinding implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 3 to 6, while the root and the two texts fill slots 0 to 2, for 7 slots
        // in all.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bg, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.div0, 5);
        sViewsWithIds.put(R.id.div2, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener cancelListener;
    @Nullable
    private final View.OnClickListener confirmListener;

    public ChoosePopWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private ChoosePopWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The arguments follow the superclass's order: slots 5, 6,
        // 1, 2, 4 and 3.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            );
        // Lookup tags on the three mapped views are cleared; setRootTag then stores this binding
        // on root.
        this.leftText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new PositionClickListener(this, 1);
        // Both listeners are built once and reused across rebinds. Each carries the position that
        // onItemClick switches on: 1 for cancel, 2 for confirm.
        confirmListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, so the next executeBindings reattaches both click
                // listeners.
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
        if (50 == variableId) {
            // Any id other than 50 returns false.
            setPopWindow((ChoosePopWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopWindow(@Nullable ChoosePopWindow popWindow) {
        this.popWindow = popWindow;
        synchronized(this) {
            // Raises only 0x1, so the listeners are not reattached; they read popWindow when a tap
            // happens, not when binding runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 50 so that observers of this binding learn of the change, then
        // requests a rebind.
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
            mDirtyFlags = 0;
        }
        // The local copy is taken, but only the 0x2 branch below changes any view.
        ChoosePopWindow popWindow = this.popWindow;
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, the constructor's invalidateAll sets 0x2, so the first pass reaches
            // here and wires both texts; a later setPopWindow sets only 0x1, so this branch is
            // skipped.
            this.leftText.setOnClickListener(cancelListener);
            this.rightText.setOnClickListener(confirmListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        ChoosePopWindow popWindow = this.popWindow;
        // popWindow != null
        boolean popWindowJavaLangObjectNull = false;



        // The null check is done once on the local copy; with a null window, every tap is ignored.
        popWindowJavaLangObjectNull = (popWindow) != (null);
        // A position other than 1 or 2 matches no case and does nothing.
        switch(position) {
            case 1: {
                if (popWindowJavaLangObjectNull) {



                    // Reached from the left text's listener, which was built with position 1.
                    popWindow.cancel();
                }
                break;
            }
            case 2: {
                if (popWindowJavaLangObjectNull) {



                    // Reached from the right text's listener, which was built with position 2.
                    popWindow.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popWindow
        flag 1 (0x2L): null
    flag mapping end*/
}
