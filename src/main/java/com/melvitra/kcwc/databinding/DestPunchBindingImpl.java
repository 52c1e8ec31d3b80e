/*
 * Concrete binding for the destination punch screen. It maps five slots: the root at 0, the title
 * bar include at 1, the description at 2, the list at 3 and the exit button at 4. It observes one
 * local field, the title bar binding, as local field 0; a change to it with fieldId 0 sets dirty
 * bit 0x1. executeBindings clears the flags and only runs the title bar's pending bindings. The
 * activity variable is stored and can be read back, but this pass does not push it into any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.act.DestPunchActivity;

public class DestPunchBindingImpl extends DestPunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes titlebar_leftx_centertitle, whose binding goes into slot 1;
        // the count 5 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[] {"titlebar_leftx_centertitle"},
            new int[] {1},
            new int[] {R.layout.titlebar_leftx_centertitle});
        // The three ids map to slots 2 to 4, which the constructor passes to the superclass as the
        // description, the list and the exit button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.destpuch_desc, 2);
        sViewsWithIds.put(R.id.destpuch_changebRv, 3);
        sViewsWithIds.put(R.id.destpuch_exitbtn, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DestPunchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DestPunchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the title bar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.databinding.TitlebarLeftxCenterTitleBinding) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh, kept separate from the 0x1 bit that onChangeTitleBar
                // sets.
                mDirtyFlags = 0x4L;
        }
        // The title bar keeps its own dirty state, so it is invalidated as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work counts here, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 50 is routed to setDestPunchActivity; any other id returns false.
            case 50:
                setDestPunchActivity((DestPunchActivity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
        }

    @Override
    public void setDestPunchActivity(@Nullable DestPunchActivity destPunchActivity) {
        // Only stores the reference for getDestPunchActivity; it sets no dirty bit and sends no
        // notification.
        this.destPunchActivity = destPunchActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar, so both follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar binding; any other field id returns false and is
            // ignored.
            case 0 :
                return onChangeTitleBar((com.melvitra.kcwc.databinding.TitlebarLeftxCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melvitra.kcwc.databinding.TitlebarLeftxCenterTitleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change to the whole object; returning true tells the base
            // class to request a rebind, while any other fieldId returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags to zero makes hasPendingBindings depend only on the title bar
            // until the next change.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this binding's own pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
