/*
 * Binds a layout whose root ConstraintLayout holds an icon ImageView and title and star TextViews,
 * and turns clicks on the icon into toggle() on a OneTextSwitchViewHolder. setHolder marks bit 0x1
 * and requests a rebind, but executeBindings acts only on bit 0x2, which invalidateAll sets, and
 * then installs the click listener. The listener reads the holder when the click happens, so a new
 * holder takes effect without a binding pass. mDirtyFlags is shared between the setters and
 * executeBindings under synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class OneTextSwitchViewBindingImpl extends OnTextSwitchBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Title and star carry no binding tag; these entries place them in slots 2 and 3, which
        // the constructor passes on as the two TextViews.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.star, 3);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public OneTextSwitchViewBindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        // Four slots: 0 the tagged root, 1 the tagged icon, 2 the title and 3 the star from the id
        // table.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private OneTextSwitchViewBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // bindings[3], the star view, is passed before bindings[2], the title view; swapping them
        // would hand each view to the other's parameter.
        super(component, view, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        // iconImage is assigned by the base constructor, so it can be used right after super;
        // clearing its tag removes the marker mapBindings relied on.
        this.iconImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so bind(view) returns this instance.
        setRootTag(view);
        // listeners
        mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Must run after mCallback is assigned, because the pass it schedules installs that
        // listener on the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit and the only bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts false, so any id other than 50 is reported as not handled.
        boolean returnVal = false;
        switch (variableId) {
            case 50:
                setHolder((com.melvitra.kcwc.common.OneTextSwitchViewHolder) variable);

                returnVal = true;
                break;
            default:
        }
        return returnVal;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.common.OneTextSwitchViewHolder Holder) {
        this.holder = Holder;
        synchronized (this) {
            // Bit 0x1 is recorded, but executeBindings checks only 0x2, so this request changes no
            // view; the click path picks up the new holder by itself.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id that setVariable routes to setHolder.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.melvitra.kcwc.common.OneTextSwitchViewHolder holder = this.holder;

        // Example: after construction the flags are 0x2 and the listener is installed; after only
        // setHolder they are 0x1, 0x1 & 0x2 is 0, and the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconImage.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Reads the holder when the click happens; a null holder makes the click do nothing, and
        // position and the view argument are ignored.
        com.melvitra.kcwc.common.OneTextSwitchViewHolder holder = this.holder;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder != null
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {
            holder.toggle();
        }
    }
    // dirty flag: 0x1 holder changed, 0x2 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
