/*
 * Wires four image buttons to a CarDiscoveryActions handler, giving each button a
 * PositionClickListener that carries a fixed position. The constructor maps the views, creates the
 * listeners and calls invalidateAll; the 0x2 dirty bit that call sets makes the first
 * executeBindings attach the listeners. onItemClick maps each position back to one handler method
 * and reads the handler at click time, so setHandler may be called before or after that first
 * pass. Setters and executeBindings share mDirtyFlags and touch it only under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.cardiscovery.detail.view.CarDiscoveryActions;
import com.melvitra.kcwc.listener.PositionClickListener;

public class CardDiscoveryDetailBindingImpl extends CarDiscoveryDetailThreeButtonBinding implements PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CardDiscoveryDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the layout, and the private constructor casts
        // those slots to the container and the four icons. With no id table, the views are found
        // only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardDiscoveryDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.buttonContainer.setTag(null);
        this.firstButtonIcon.setTag(null);
        this.secondButtonIcon.setTag(null);
        this.thirdButtonIcon.setTag(null);
        this.fourthButtonIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets bit 0x2 and requests a rebind, so the listeners are attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the only variable this binding accepts. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        if (50 == variableId) {
            setHandler((com.melvitra.kcwc.cardiscovery.detail.view.CarDiscoveryActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.CarDiscoveryActions Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 marks a handler change. executeBindings does not act on it, because the
            // listeners read this.handler when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor received a field count
        // of 0, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag that another thread sets
            // after this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.view.CarDiscoveryActions handler = this.handler;
        // Only the full-invalidate bit attaches listeners; flags of 0x1 alone skip this block. The
        // mapping is first icon to position 2 (dislike), second to 1 (like with points), third to
        // 4 (like) and fourth to 3 (buy).
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButtonIcon.setOnClickListener(mCallback2);
            this.secondButtonIcon.setOnClickListener(mCallback1);
            this.thirdButtonIcon.setOnClickListener(mCallback4);
            this.fourthButtonIcon.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        switch(callbackArg_0) {
            case 1: {
                // this.handler is read once, so the null check and the call see the same handler.
                // While no handler is set, clicks are ignored.
                CarDiscoveryActions handler = this.handler;
                if (handler != null) {
                    handler.onLikeWithPointsClick();
                }
                break;
            }
            case 2: {
                CarDiscoveryActions handler = this.handler;
                if (handler != null) {
                    handler.onDislikeClick();
                }
                break;
            }
            case 3: {
                CarDiscoveryActions handler = this.handler;
                if (handler != null) {
                    handler.onBuyClick();
                }
                break;
            }
            case 4: {
                CarDiscoveryActions handler = this.handler;
                if (handler != null) {
                    handler.onLikeClick();
                }
                break;
            }
            // A position outside 1 to 4 is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
